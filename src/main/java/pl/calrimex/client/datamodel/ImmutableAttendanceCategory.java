/*
 * Holds one attendance category as an immutable value of seven attributes and offers several ways
 * to create it: a validating Builder, copy-on-change with* methods, copyOf for other
 * AttendanceCategory implementations, and JSON reading. Jackson fills a Json holder through its
 * annotated setters. fromJson passes every value that was actually present into a Builder, and
 * build() rejects the result unless all six required attributes were set; colorRGB alone is
 * optional. Three JSON keys differ from the accessor names: "Short" is shortName, "IsPresenceKind"
 * is presenceKind and "Order" is priority.
 */
package pl.calrimex.client.datamodel;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;

import java.util.List;

public final class ImmutableAttendanceCategory extends AttendanceCategory {
  private final String id;
  private final String name;
  /**
   * This is the only attribute that may be null, so equals, hashCode, toString and the Builder
   * each treat it as optional.
   */
  @Nullable private final String colorRGB;
  private final String shortName;
  private final boolean standard;
  private final boolean presenceKind;
  private final int priority;

  /**
   * Stores its arguments without any checks, so every caller must already have rejected null for
   * id, name and shortName, as build() and the with* methods do.
   */
  private ImmutableAttendanceCategory(
      String id,
      String name,
      @Nullable String colorRGB,
      String shortName,
      boolean standard,
      boolean presenceKind,
      int priority) {
    this.id = id;
    this.name = name;
    this.colorRGB = colorRGB;
    this.shortName = shortName;
    this.standard = standard;
    this.presenceKind = presenceKind;
    this.priority = priority;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("colorRGB")
  @Nullable
  @Override
  public String colorRGB() {
    return colorRGB;
  }

  /**
   * The JSON key is "Short", so shortName is written under that name, and the Builder and Json
   * setters read it back from the same key.
   */
  @JsonProperty("Short")
  @Override
  public String shortName() {
    return shortName;
  }

  @JsonProperty("standard")
  @Override
  public boolean standard() {
    return standard;
  }

  @JsonProperty("IsPresenceKind")
  @Override
  public boolean presenceKind() {
    return presenceKind;
  }

  @JsonProperty("Order")
  @Override
  public int priority() {
    return priority;
  }

  /**
   * Returns this unchanged when the value equals the current id, so a call that changes nothing
   * allocates nothing. A null argument fails the equals test and then makes checkNotNull throw
   * NullPointerException.
   */
  public final ImmutableAttendanceCategory withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableAttendanceCategory(newValue, this.name, this.colorRGB, this.shortName, this.standard, this.presenceKind, this.priority);
  }

  public final ImmutableAttendanceCategory withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "name");
    return new ImmutableAttendanceCategory(this.id, newValue, this.colorRGB, this.shortName, this.standard, this.presenceKind, this.priority);
  }

  /**
   * Unlike the required attributes, null is accepted here, and Objects.equal makes a null-to-null
   * call return this.
   */
  public final ImmutableAttendanceCategory withColorRGB(@Nullable String value) {
    if (Objects.equal(this.colorRGB, value)) return this;
    return new ImmutableAttendanceCategory(this.id, this.name, value, this.shortName, this.standard, this.presenceKind, this.priority);
  }

  public final ImmutableAttendanceCategory withShortName(String value) {
    if (this.shortName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "shortName");
    return new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, newValue, this.standard, this.presenceKind, this.priority);
  }

  /**
   * Primitive attributes compare with ==, so a copy is made only when the value really changes.
   */
  public final ImmutableAttendanceCategory withStandard(boolean value) {
    if (this.standard == value) return this;
    return new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, this.shortName, value, this.presenceKind, this.priority);
  }

  public final ImmutableAttendanceCategory withPresenceKind(boolean value) {
    if (this.presenceKind == value) return this;
    return new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, this.shortName, this.standard, value, this.priority);
  }

  public final ImmutableAttendanceCategory withPriority(int value) {
    if (this.priority == value) return this;
    return new ImmutableAttendanceCategory(this.id, this.name, this.colorRGB, this.shortName, this.standard, this.presenceKind, value);
  }

  @Override
  public boolean equals(Object another) {
    // Equality requires the other object to be this exact class, so a different AttendanceCategory
    // implementation with identical values is not equal; pass it through copyOf before comparing.
    if (this == another) return true;
    return another instanceof ImmutableAttendanceCategory
        && equalTo((ImmutableAttendanceCategory) another);
  }

  private boolean equalTo(ImmutableAttendanceCategory another) {
    // Compares all seven attributes, and colorRGB goes through Objects.equal because it alone may
    // be null.
    return id.equals(another.id)
        && name.equals(another.name)
        && Objects.equal(colorRGB, another.colorRGB)
        && shortName.equals(another.shortName)
        && standard == another.standard
        && presenceKind == another.presenceKind
        && priority == another.priority;
  }

  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next, because (h << 5) + h is 33h. Starting from 5381, the
    // first step gives 177573 + id.hashCode(), and int overflow simply wraps. Every attribute
    // compared in equalTo is mixed in, so equal objects get equal hashes.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(colorRGB);
    h += (h << 5) + shortName.hashCode();
    h += (h << 5) + Booleans.hashCode(standard);
    h += (h << 5) + Booleans.hashCode(presenceKind);
    // priority is an int and is added directly, without any hash call.
    h += (h << 5) + priority;
    return h;
  }

  @Override
  public String toString() {
    // omitNullValues drops colorRGB from the text when it is null, and the label is
    // AttendanceCategory, not the class name.
    return MoreObjects.toStringHelper("AttendanceCategory")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("colorRGB", colorRGB)
        .add("shortName", shortName)
        .add("standard", standard)
        .add("presenceKind", presenceKind)
        .add("priority", priority)
        .toString();
  }

  /**
   * In delegating mode Jackson first binds the whole JSON object to Json, then calls this to turn
   * it into a checked instance.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAttendanceCategory fromJson(Json json) {
    AttendanceCategory.Builder builder = new AttendanceCategory.Builder();
    // String attributes are passed on only when not null. A missing or null key leaves its Builder
    // bit set, so build() throws IllegalStateException naming that attribute.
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
    // A primitive cannot show absence, so the IsSet flags recorded by the Json setters decide
    // instead. Without them a missing "standard" key would quietly become false instead of failing
    // build().
    if (json.standardIsSet) {
      builder.standard(json.standard);
    }
    if (json.presenceKindIsSet) {
      builder.presenceKind(json.presenceKind);
    }
    if (json.priorityIsSet) {
      builder.priority(json.priority);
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
    // Values of this class cannot change, so they are returned as they are; any other
    // implementation is read through its accessors into a new Builder.
    if (instance instanceof ImmutableAttendanceCategory) {
      return (ImmutableAttendanceCategory) instance;
    }
    return new AttendanceCategory.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   * <pre>
   * ImmutableAttendanceCategory.Builder builder = new AttendanceCategory.Builder();
   * </pre>
   */
  public static class Builder {
    /**
     * There is one bit per required attribute; colorRGB has none because it is optional.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_SHORT_NAME = 0x4L;
    private static final long INIT_BIT_STANDARD = 0x8L;
    private static final long INIT_BIT_PRESENCE_KIND = 0x10L;
    private static final long INIT_BIT_PRIORITY = 0x20L;
    /**
     * 0x3f sets all six bits, so every required attribute starts as missing; each setter clears
     * its bit, and build() demands zero.
     */
    private long initBits = 0x3f;

    private String id;
    private String name;
    private String colorRGB;
    private String shortName;
    private boolean standard;
    private boolean presenceKind;
    private int priority;

    /**
     * AttendanceCategory Builder.
     * <pre>
     * new AttendanceCategory.Builder()
     * </pre>
     */
    public Builder() {
      // Direct construction is refused unless the runtime object is an AttendanceCategory.Builder,
      // which the cast in every setter's return also requires.
      if (!(this instanceof AttendanceCategory.Builder)) {
        throw new UnsupportedOperationException("Use: new AttendanceCategory.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final AttendanceCategory.Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AttendanceCategory} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final AttendanceCategory.Builder from(AttendanceCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (AttendanceCategory.Builder) this;
    }

    private void from(Object object) {
      // bits is local and records whether id has been copied, so an object that is both
      // Identifiable and AttendanceCategory has id() read only once.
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
        // Values go through the public setters, so their null checks apply and their init bits are
        // cleared; calling from on a builder that already holds values overwrites them.
        standard(instance.standard());
        presenceKind(instance.presenceKind());
        name(instance.name());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        shortName(instance.shortName());
        priority(instance.priority());
        // colorRGB is copied only when non-null, so a null source value keeps whatever colorRGB
        // the builder already held.
        @Nullable String colorRGBValue = instance.colorRGB();
        if (colorRGBValue != null) {
          colorRGB(colorRGBValue);
        }
      }
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final AttendanceCategory.Builder id(String id) {
      // checkNotNull throws before initBits is touched, so a failed call leaves id still counted
      // as missing.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    public final AttendanceCategory.Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#colorRGB() colorRGB} attribute.
     * @param colorRGB The value for colorRGB (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("colorRGB")
    public final AttendanceCategory.Builder colorRGB(@Nullable String colorRGB) {
      // No init bit is cleared and null is allowed, so build() succeeds without this ever being
      // called, and colorRGB then stays null.
      this.colorRGB = colorRGB;
      return (AttendanceCategory.Builder)this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#shortName() shortName} attribute.
     * @param shortName The value for shortName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Short")
    public final AttendanceCategory.Builder shortName(String shortName) {
      this.shortName = Preconditions.checkNotNull(shortName, "shortName");
      initBits &= ~INIT_BIT_SHORT_NAME;
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#standard() standard} attribute.
     * @param standard The value for standard 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("standard")
    public final AttendanceCategory.Builder standard(boolean standard) {
      this.standard = standard;
      initBits &= ~INIT_BIT_STANDARD;
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#presenceKind() presenceKind} attribute.
     * @param presenceKind The value for presenceKind 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsPresenceKind")
    public final AttendanceCategory.Builder presenceKind(boolean presenceKind) {
      this.presenceKind = presenceKind;
      initBits &= ~INIT_BIT_PRESENCE_KIND;
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link AttendanceCategory#priority() priority} attribute.
     * @param priority The value for priority 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Order")
    public final AttendanceCategory.Builder priority(int priority) {
      this.priority = priority;
      initBits &= ~INIT_BIT_PRIORITY;
      return (AttendanceCategory.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableAttendanceCategory ImmutableAttendanceCategory}.
     * @return An immutable instance of AttendanceCategory
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableAttendanceCategory build() {
      // For example, if every setter ran except priority, initBits is 0x20 and the message ends
      // with [priority].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAttendanceCategory(id, name, colorRGB, shortName, standard, presenceKind, priority);
    }

    /**
     * Lists the missing attributes in a fixed order by testing each bit still set in initBits.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_SHORT_NAME) != 0) attributes.add("shortName");
      if ((initBits & INIT_BIT_STANDARD) != 0) attributes.add("standard");
      if ((initBits & INIT_BIT_PRESENCE_KIND) != 0) attributes.add("presenceKind");
      if ((initBits & INIT_BIT_PRIORITY) != 0) attributes.add("priority");
      return "Cannot build AttendanceCategory, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Field auto-detection is off, so Jackson binds only through the annotated setters, which also
   * set the IsSet flags.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends AttendanceCategory {
    String id;
    String name;
    String colorRGB;
    String shortName;
    boolean standard;
    /**
     * Becomes true once setStandard runs, telling fromJson the key was present even when its value
     * equals the default false.
     */
    boolean standardIsSet;
    boolean presenceKind;
    boolean presenceKindIsSet;
    int priority;
    boolean priorityIsSet;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("colorRGB")
    public void setColorRGB(@Nullable String colorRGB) {
      this.colorRGB = colorRGB;
    }
    @JsonProperty("Short")
    public void setShortName(String shortName) {
      this.shortName = shortName;
    }
    @JsonProperty("standard")
    public void setStandard(boolean standard) {
      this.standard = standard;
      this.standardIsSet = true;
    }
    @JsonProperty("IsPresenceKind")
    public void setPresenceKind(boolean presenceKind) {
      this.presenceKind = presenceKind;
      this.presenceKindIsSet = true;
    }
    @JsonProperty("Order")
    public void setPriority(int priority) {
      this.priority = priority;
      this.priorityIsSet = true;
    }
    /**
     * The accessors throw UnsupportedOperationException because Json only carries bound values
     * into fromJson and must not be used as a real AttendanceCategory.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String colorRGB() { throw new UnsupportedOperationException(); }
    @Override
    public String shortName() { throw new UnsupportedOperationException(); }
    @Override
    public boolean standard() { throw new UnsupportedOperationException(); }
    @Override
    public boolean presenceKind() { throw new UnsupportedOperationException(); }
    @Override
    public int priority() { throw new UnsupportedOperationException(); }
  }
}
