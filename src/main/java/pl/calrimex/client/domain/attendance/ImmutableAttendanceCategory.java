package pl.calrimex.client.domain.attendance;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.domain.Identifiable;

/**
 * Immutable value for an attendance category. The four required attributes are non-null whenever
 * the instance comes from the Builder, and colorRGB is an Optional that defaults to absent. Each
 * with-method returns a copy, or this when the value is unchanged.
 */
@SuppressWarnings({"all"})
public final class ImmutableAttendanceCategory extends AttendanceCategory {
  private final String id;
  private final String name;
  private final Optional<String> colorRGB;
  private final String shortName;
  private final Boolean presenceKind;

  private ImmutableAttendanceCategory(
      String id,
      String name,
      Optional<String> colorRGB,
      String shortName,
      Boolean presenceKind) {
    this.id = id;
    this.name = name;
    this.colorRGB = colorRGB;
    this.shortName = shortName;
    this.presenceKind = presenceKind;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code colorRGB} attribute
   */
  @JsonProperty("colorRGB")
  @Override
  public Optional<String> colorRGB() {
    return colorRGB;
  }

  /**
   * @return The value of the {@code shortName} attribute
   */
  @JsonProperty("Short")
  @Override
  public String shortName() {
    return shortName;
  }

  /**
   * @return The value of the {@code presenceKind} attribute
   */
  @JsonProperty("IsPresenceKind")
  @Override
  public Boolean presenceKind() {
    return presenceKind;
  }

  /**
   * Copy the current immutable object with an updated value for the {@link AttendanceCategory#id() id} attribute.
   * @param value A new value for id (can not be null)
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAttendanceCategory withId(String value) {
    // The equality check runs before the null check. A null value fails equals and then throws in
    // checkNotNull, while an equal value returns this without allocating.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableAttendanceCategory(newValue, this.name, this.colorRGB, this.shortName, this.presenceKind);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link AttendanceCategory#name() name} attribute.
   * @param value A new value for name (can not be null)
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAttendanceCategory withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "name");
    return new ImmutableAttendanceCategory(this.id, newValue, this.colorRGB, this.shortName, this.presenceKind);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link AttendanceCategory#colorRGB() colorRGB} attribute.
   * @param value A new value for colorRGB
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAttendanceCategory withColorRGB(String value) {
    // Optional.of rejects null, so this overload cannot clear colorRGB. Use the Optional overload
    // with Optional.absent() to clear it.
    Optional<String> newValue = Optional.of(value);
    return this.colorRGB.equals(newValue) ? this : new ImmutableAttendanceCategory(this.id, this.name, newValue, this.shortName, this.presenceKind);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link AttendanceCategory#colorRGB() colorRGB} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for colorRGB
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAttendanceCategory withColorRGB(Optional<String> optional) {
    Optional<String> value = optional;
    // Returns this when the new Optional equals the current one, whether both are absent or both
    // hold the same string.
    return this.colorRGB.equals(value) ? this : new ImmutableAttendanceCategory(this.id, this.name, value, this.shortName, this.presenceKind);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link AttendanceCategory#shortName() shortName} attribute.
   * @param value A new value for shortName (can not be null)
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAttendanceCategory withShortName(String value) {
    if (this.shortName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "shortName");
    return new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, newValue, this.presenceKind);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link AttendanceCategory#presenceKind() presenceKind} attribute.
   * @param value A new value for presenceKind (can not be null)
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAttendanceCategory withPresenceKind(Boolean value) {
    // Boolean.equals compares by value, so passing a different Boolean instance with the same
    // value still returns this.
    if (this.presenceKind.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "presenceKind");
    return new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, this.shortName, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAttendanceCategory} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAttendanceCategory
        && equalTo((ImmutableAttendanceCategory) another);
  }

  // Compares all five attributes, including colorRGB as an Optional, so an absent color and a
  // present color are never equal.
  private boolean equalTo(ImmutableAttendanceCategory another) {
    return id.equals(another.id)
        && name.equals(another.name)
        && colorRGB.equals(another.colorRGB)
        && shortName.equals(another.shortName)
        && presenceKind.equals(another.presenceKind);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code colorRGB}, {@code shortName}, {@code presenceKind}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a djb2-style hash: each step computes h = h * 33 + fieldHash, because (h << 5) + h
    // equals 33h. The first step gives 5381 * 33 = 177573 plus the id hash. Overflow wraps
    // silently, which is fine for a hash. The field order matters, so changing it changes every
    // hash value.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + colorRGB.hashCode();
    h += (h << 5) + shortName.hashCode();
    h += (h << 5) + presenceKind.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AttendanceCategory} with non-null (present) attribute values.
   * Note that due to the "presence" of {@code colorRGB} attribute (which is wrapped by {@link Optional})
   * the returned string representation may not represent real underlying structure, but
   * seen in "natural" form - as if wrapping {@link Optional} wasn't used.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues combined with orNull drops an absent colorRGB from the output and prints a
    // present one as the bare string, not as Optional.of(...).
    return MoreObjects.toStringHelper("AttendanceCategory")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("colorRGB", colorRGB.orNull())
        .add("shortName", shortName)
        .add("presenceKind", presenceKind)
        .toString();
  }

  // Jackson first fills the mutable Json holder, then this method copies it into a Builder. Null
  // fields are skipped, so a missing required property surfaces as the builder's
  // IllegalStateException and not as a null check failure. A colorRGB that ends up null stays
  // absent.
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAttendanceCategory fromJson(Json json) {
    Builder builder = ImmutableAttendanceCategory.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.colorRGB != null) {
      builder.colorRGB(json.colorRGB);
    }
    if (json.shortName != null) {
      builder.shortName(json.shortName);
    }
    if (json.presenceKind != null) {
      builder.presenceKind(json.presenceKind);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AttendanceCategory} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AttendanceCategory instance
   */
  public static ImmutableAttendanceCategory copyOf(AttendanceCategory instance) {
    // Instances of this class cannot change, so they are returned as is rather than copied.
    if (instance instanceof ImmutableAttendanceCategory) {
      return (ImmutableAttendanceCategory) instance;
    }
    return ImmutableAttendanceCategory.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
   * <pre>
   * ImmutableAttendanceCategory.builder()
   *    .id(String) // required {@link AttendanceCategory#id() id}
   *    .name(String) // required {@link AttendanceCategory#name() name}
   *    .colorRGB(String) // optional {@link AttendanceCategory#colorRGB() colorRGB}
   *    .shortName(String) // required {@link AttendanceCategory#shortName() shortName}
   *    .presenceKind(Boolean) // required {@link AttendanceCategory#presenceKind() presenceKind}
   *    .build();
   * </pre>
   * @return A new ImmutableAttendanceCategory builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_SHORT_NAME = 0x4L;
    private static final long INIT_BIT_PRESENCE_KIND = 0x8L;
    /**
     * Each of the four low bits marks one required attribute that is still unset (0xf = id, name,
     * shortName, presenceKind). Each required setter clears its bit, and build() refuses to run
     * until all bits are zero. For example, setting only id and name leaves 0xC, so the error
     * lists shortName and presenceKind.
     */
    private long initBits = 0xfL;

    private String id;
    private String name;
    private Optional<String> colorRGB = Optional.absent();
    private String shortName;
    private Boolean presenceKind;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.domain.Identifiable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // Both public overloads funnel into the private from(Object), which copies whatever the
      // runtime type supports.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.domain.attendance.AttendanceCategory} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AttendanceCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Local bits make sure id is copied only once when the object is both Identifiable and
      // AttendanceCategory. Without them, the second branch would call id() again.
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof AttendanceCategory) {
        AttendanceCategory instance = (AttendanceCategory) object;
        name(instance.name());
        presenceKind(instance.presenceKind());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        shortName(instance.shortName());
        // colorRGB is copied only when present, so an absent source leaves whatever colorRGB the
        // builder already holds instead of clearing it.
        Optional<String> colorRGBOptional = instance.colorRGB();
        if (colorRGBOptional.isPresent()) {
          colorRGB(colorRGBOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    public final Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link AttendanceCategory#colorRGB() colorRGB} to colorRGB.
     * @param colorRGB The value for colorRGB
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder colorRGB(String colorRGB) {
      // Optional.of throws on null, so this overload never stores an absent value.
      this.colorRGB = Optional.of(colorRGB);
      return this;
    }

    /**
     * Initializes the optional value {@link AttendanceCategory#colorRGB() colorRGB} to colorRGB.
     * @param colorRGB The value for colorRGB
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("colorRGB")
    public final Builder colorRGB(Optional<String> colorRGB) {
      // Stores the given Optional as is. Jackson binds the colorRGB property through this
      // overload.
      this.colorRGB = colorRGB;
      return this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#shortName() shortName} attribute.
     * @param shortName The value for shortName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Short")
    public final Builder shortName(String shortName) {
      this.shortName = Preconditions.checkNotNull(shortName, "shortName");
      initBits &= ~INIT_BIT_SHORT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#presenceKind() presenceKind} attribute.
     * @param presenceKind The value for presenceKind 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsPresenceKind")
    public final Builder presenceKind(Boolean presenceKind) {
      this.presenceKind = Preconditions.checkNotNull(presenceKind, "presenceKind");
      initBits &= ~INIT_BIT_PRESENCE_KIND;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
     * @return An immutable instance of AttendanceCategory
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableAttendanceCategory build() {
      // Any bit still set means a required attribute was never supplied. The builder never falls
      // back to null for these.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAttendanceCategory(
          id,
          name,
          colorRGB,
          shortName,
          presenceKind);
    }

    /**
     * Lists the missing attributes in bit order, so the message names every unset one, not just
     * the first.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_SHORT_NAME) != 0) attributes.add("shortName");
      if ((initBits & INIT_BIT_PRESENCE_KIND) != 0) attributes.add("presenceKind");
      return "Cannot build AttendanceCategory, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Inner class for JSON deserialization.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  static final class Json extends AttendanceCategory {
    /**
     * Fields are plain holders written only through the annotated setters. Field auto-detection is
     * off, so Jackson ignores them directly.
     */
    String id;
    String name;
    Optional<String> colorRGB = Optional.absent();
    String shortName;
    Boolean presenceKind;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("colorRGB")
    public void setColorRGB(Optional<String> colorRGB) {
      this.colorRGB = colorRGB;
    }
    @JsonProperty("Short")
    public void setShortName(String shortName) {
      this.shortName = shortName;
    }
    @JsonProperty("IsPresenceKind")
    public void setPresenceKind(Boolean presenceKind) {
      this.presenceKind = presenceKind;
    }
    /**
     * The accessors throw because this class only carries parsed values into fromJson and is never
     * used as a real AttendanceCategory.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> colorRGB() { throw new UnsupportedOperationException(); }
    @Override
    public String shortName() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean presenceKind() { throw new UnsupportedOperationException(); }
  }
}
