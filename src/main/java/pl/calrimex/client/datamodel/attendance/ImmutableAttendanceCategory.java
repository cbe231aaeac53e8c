/*
 * Holds one attendance category as an unmodifiable value: id, name, an optional RGB colour, a
 * short name and a presence flag. It is written to and read from JSON whose keys include "Short"
 * and "IsPresenceKind". Instances come from the nested Builder, which tracks the four required
 * fields in a bit mask and refuses to build until all are set; only the colour may stay absent.
 * Jackson fills the nested Json holder, and fromJson copies its non-null fields into a Builder.
 * The with-methods return this when nothing changes and a fresh copy otherwise, so no instance is
 * ever modified.
 */
package pl.calrimex.client.datamodel.attendance;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.datamodel.Identifiable;

@SuppressWarnings({"all"})
public final class ImmutableAttendanceCategory
  extends AttendanceCategory {
  // The constructor is private and is reached only from build and the with-methods, which
  // null-check id, name, shortName and presenceKind first. That is why equals, hashCode and the
  // with-methods can call methods on these fields without guarding against null.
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

  @Override
  @JsonProperty("id")
  public String id() {
    return id;
  }

  @Override
  @JsonProperty("name")
  public String name() {
    return name;
  }

  @Override
  @JsonProperty("colorRGB")
  public Optional<String> colorRGB() {
    return colorRGB;
  }

  @Override
  @JsonProperty("Short")
  public String shortName() {
    return shortName;
  }

  @Override
  @JsonProperty("IsPresenceKind")
  public Boolean presenceKind() {
    return presenceKind;
  }

  // Comparing first means an unchanged value returns this without allocating. A null argument
  // fails the equals test, and checkNotNull then throws NullPointerException with the message
  // "id". withName, withShortName and withPresenceKind follow the same pattern.
  public final ImmutableAttendanceCategory withId(String value) {
    ImmutableAttendanceCategory thisInstance = this;
    if (!this.id.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "id");
      thisInstance = new ImmutableAttendanceCategory(newValue, this.name, this.colorRGB, this.shortName, this.presenceKind);
    }
    return thisInstance;
  }

  public final ImmutableAttendanceCategory withName(String value) {
    ImmutableAttendanceCategory thisInstance = this;
    if (!this.name.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "name");
      thisInstance = new ImmutableAttendanceCategory(this.id, newValue, this.colorRGB, this.shortName, this.presenceKind);
    }
    return thisInstance;
  }

  // Optional.of throws NullPointerException on null, so this overload can only set a present
  // colour. Clearing the colour goes through the Optional overload below with an absent value.
  public final ImmutableAttendanceCategory withColorRGB(String value) {
    Optional<String> newValue = Optional.of(value);
    return this.colorRGB.equals(newValue) ? this : new ImmutableAttendanceCategory(this.id, this.name, newValue, this.shortName, this.presenceKind);
  }

  public final ImmutableAttendanceCategory withColorRGB(Optional<String> optional) {
    Optional<String> value = optional;
    return this.colorRGB.equals(value) ? this : new ImmutableAttendanceCategory(this.id, this.name, value, this.shortName, this.presenceKind);
  }

  public final ImmutableAttendanceCategory withShortName(String value) {
    ImmutableAttendanceCategory thisInstance = this;
    if (!this.shortName.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "shortName");
      thisInstance = new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, newValue, this.presenceKind);
    }
    return thisInstance;
  }

  public final ImmutableAttendanceCategory withPresenceKind(Boolean value) {
    ImmutableAttendanceCategory thisInstance = this;
    if (!this.presenceKind.equals(value)) {
      Boolean newValue = Preconditions.checkNotNull(value, "presenceKind");
      thisInstance = new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, this.shortName, newValue);
    }
    return thisInstance;
  }

  // Only another ImmutableAttendanceCategory can be equal, so a different AttendanceCategory
  // subclass with the same values compares false. Pass such values through copyOf before comparing
  // them.
  @Override
  public boolean equals(Object another) {
    return this == another
        || another instanceof ImmutableAttendanceCategory
        && equalTo((ImmutableAttendanceCategory) another);
  }

  // All five fields take part. Two absent colours are equal, and presenceKind is compared by
  // Boolean.equals, so two distinct Boolean objects holding true match.
  private boolean equalTo(ImmutableAttendanceCategory another) {
    return id.equals(another.id)
        && name.equals(another.name)
        && colorRGB.equals(another.colorRGB)
        && shortName.equals(another.shortName)
        && presenceKind.equals(another.presenceKind);
  }

  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + fieldHash, since h + (h << 5) equals 33h, and int overflow
    // wraps silently. Starting from 5381, a first field hash of 0 gives 5381 * 33 = 177573. The
    // same five fields as equalTo are used, so equal instances always hash alike.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + colorRGB.hashCode();
    h += (h << 5) + shortName.hashCode();
    h += (h << 5) + presenceKind.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The output is labelled AttendanceCategory rather than the class name. Because omitNullValues
    // is on, an absent colour (turned into null by orNull) is left out entirely rather than
    // printed as null.
    return MoreObjects.toStringHelper("AttendanceCategory")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("colorRGB", colorRGB.orNull())
        .add("shortName", shortName)
        .add("presenceKind", presenceKind)
        .toString();
  }

  /**
   * Used by Jackson to build an instance from its JSON representation.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  @SuppressWarnings("ALL")
  static ImmutableAttendanceCategory fromJson(ImmutableAttendanceCategory.Json json) {
    // Each JSON field is passed on only when non-null. A key missing from the input therefore
    // leaves its init bit set, and build throws IllegalStateException naming it, instead of a
    // setter throwing NullPointerException. The colour starts as absent in Json, so its null check
    // only matters if the setter itself received null.
    ImmutableAttendanceCategory.Builder builder = ImmutableAttendanceCategory.builder();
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
    // Already-immutable instances are returned unchanged, so repeated copyOf calls allocate
    // nothing. Any other subclass is read through its accessors, and a null required value there
    // makes the Builder throw NullPointerException.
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
  public static ImmutableAttendanceCategory.Builder builder() {
    return new ImmutableAttendanceCategory.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * There is one bit per required field; the optional colorRGB has none. initBits starts at 0xf
     * with all four bits set, each required setter clears its own bit, and build succeeds only at
     * 0. For example, after id and name are set, initBits is 0xf & ~0x1 & ~0x2 = 0xc, so the error
     * lists shortName and presenceKind.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_SHORT_NAME = 0x4L;
    private static final long INIT_BIT_PRESENCE_KIND = 0x8L;
    private long initBits = 0xfL;

    private String id;
    private String name;
    private Optional<String> colorRGB = Optional.absent();
    private String shortName;
    private Boolean presenceKind;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AttendanceCategory} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAttendanceCategory.Builder from(AttendanceCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAttendanceCategory.Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (ImmutableAttendanceCategory.Builder) this;
    }

    private void from(Object object) {
      // bits is local and starts at 0 on every call. Its only job is to stop id being copied twice
      // within one call when the object is both an AttendanceCategory and an Identifiable. The
      // AttendanceCategory branch runs first, so its id is the one kept.
      long bits = 0;
      if (object instanceof AttendanceCategory) {
        AttendanceCategory instance = (AttendanceCategory) object;
        name(instance.name());
        presenceKind(instance.presenceKind());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        shortName(instance.shortName());
        Optional<String> colorRGBOptional = instance.colorRGB();
        if (colorRGBOptional.isPresent()) {
          colorRGB(colorRGBOptional);
        }
      }
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final ImmutableAttendanceCategory.Builder id(String id) {
      // Calling a setter again just overwrites the value, and clearing an already-cleared bit
      // changes nothing. Setters may therefore run in any order and more than once.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    public final ImmutableAttendanceCategory.Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Initializes the optional value {@link AttendanceCategory#colorRGB() colorRGB} to colorRGB.
     * @param colorRGB The value for colorRGB
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAttendanceCategory.Builder colorRGB(String colorRGB) {
      // A null argument throws NullPointerException from Optional.of. To reset the colour to
      // absent, use the Optional overload.
      this.colorRGB = Optional.of(colorRGB);
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Initializes the optional value {@link AttendanceCategory#colorRGB() colorRGB} to colorRGB.
     * @param colorRGB The value for colorRGB
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("colorRGB")
    public final ImmutableAttendanceCategory.Builder colorRGB(Optional<String> colorRGB) {
      this.colorRGB = colorRGB;
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#shortName() shortName} attribute.
     * @param shortName The value for shortName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Short")
    public final ImmutableAttendanceCategory.Builder shortName(String shortName) {
      this.shortName = Preconditions.checkNotNull(shortName, "shortName");
      initBits &= ~INIT_BIT_SHORT_NAME;
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#presenceKind() presenceKind} attribute.
     * @param presenceKind The value for presenceKind 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsPresenceKind")
    public final ImmutableAttendanceCategory.Builder presenceKind(Boolean presenceKind) {
      this.presenceKind = Preconditions.checkNotNull(presenceKind, "presenceKind");
      initBits &= ~INIT_BIT_PRESENCE_KIND;
      return (ImmutableAttendanceCategory.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
     * @return An immutable instance of AttendanceCategory
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAttendanceCategory build() {
      // A nonzero mask means at least one required setter was never called.
      // formatRequiredAttributesMessage names every missing field in bit order: id, name,
      // shortName, presenceKind.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAttendanceCategory(id, name, colorRGB, shortName, presenceKind);
    }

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
   * JSON representation for {@link AttendanceCategory} abstract value type.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends AttendanceCategory {
    /**
     * Field auto-detection is turned off, so these package-private fields are filled only through
     * the annotated setters, and fromJson reads them directly. A null means the key did not appear
     * in the input.
     */
    String id;
    String name;
    Optional<String> colorRGB = Optional.absent();
    String shortName;
    Boolean presenceKind;

    Json() {
    }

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
     * fromJson reads the fields directly and never these accessors; any call to them throws
     * UnsupportedOperationException.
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
