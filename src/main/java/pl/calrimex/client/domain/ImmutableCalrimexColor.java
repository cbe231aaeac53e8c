/*
 * Implements CalrimexColor as an immutable value with required id, name and rawColor strings;
 * rawColor travels under the JSON property name RGB. Jackson binds input into the nested Json
 * holder through its setters. The delegating creator fromJson then moves the non-null fields into
 * a Builder, whose build() rejects any missing attribute. The Builder can also be filled from any
 * Identifiable, which supplies only id, or from a CalrimexColor, which supplies all three. Every
 * construction path rejects nulls, so equals, hashCode and the with methods use the fields without
 * null checks.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Immutable implementation of {@link pl.calrimex.client.domain.CalrimexColor}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCalrimexColor.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableCalrimexColor extends CalrimexColor {
  private final String id;
  private final String name;
  // Stores the colour text exactly as received under the RGB key. No parsing or format check is
  // done here.
  private final String rawColor;

  private ImmutableCalrimexColor(String id, String name, String rawColor) {
    this.id = id;
    this.name = name;
    this.rawColor = rawColor;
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
   * @return The value of the {@code rawColor} attribute
   */
  @JsonProperty("RGB")
  @Override
  public String rawColor() {
    return rawColor;
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexColor#id() id}
   * attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexColor withId(String value) {
    // An equal id returns this. A null value is unequal to the stored one, so it reaches
    // checkNotNull and throws NullPointerException.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableCalrimexColor(newValue, this.name, this.rawColor);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexColor#name() name}
   * attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexColor withName(String value) {
    // Same rule for name: an equal value returns this, null throws, and anything else yields a
    // copy with only name replaced.
    if (this.name.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "name");
    return new ImmutableCalrimexColor(this.id, newValue, this.rawColor);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexColor#rawColor() rawColor}
   * attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for rawColor
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexColor withRawColor(String value) {
    // An equal rawColor returns this and null throws NullPointerException. id and name are carried
    // over to the copy.
    if (this.rawColor.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "rawColor");
    return new ImmutableCalrimexColor(this.id, this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCalrimexColor} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCalrimexColor
        && equalTo((ImmutableCalrimexColor) another);
  }

  private boolean equalTo(ImmutableCalrimexColor another) {
    // All three strings are compared with equals, so colours with the same RGB text but different
    // names are not equal.
    return id.equals(another.id)
        && name.equals(another.name)
        && rawColor.equals(another.rawColor);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code rawColor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds id, name and rawColor in that order as h = 33 * h + hash, starting at 5381. After id,
    // h is 177573 plus id's hash.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + rawColor.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CalrimexColor} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues has nothing to drop here because every field is non-null, so all three
    // attributes always print.
    return MoreObjects.toStringHelper("CalrimexColor")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("rawColor", rawColor)
        .toString();
  }

  // Jackson binds the full JSON object into Json first, then hands it to this creator to build the
  // immutable value.
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableCalrimexColor fromJson(Json json) {
    Builder builder = ImmutableCalrimexColor.builder();
    // Only non-null fields are forwarded. A field left null keeps its init bit set, so build()
    // throws IllegalStateException naming the missing attributes.
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.rawColor != null) {
      builder.rawColor(json.rawColor);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CalrimexColor} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CalrimexColor instance
   */
  public static ImmutableCalrimexColor copyOf(CalrimexColor instance) {
    // An existing ImmutableCalrimexColor is returned unchanged. Other implementations are copied
    // through the Builder.
    if (instance instanceof ImmutableCalrimexColor) {
      return (ImmutableCalrimexColor) instance;
    }
    return ImmutableCalrimexColor.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCalrimexColor ImmutableCalrimexColor}.
   * @return A new ImmutableCalrimexColor builder
   */
  public static ImmutableCalrimexColor.Builder builder() {
    return new ImmutableCalrimexColor.Builder();
  }

  /**
   * Builds instances of {@link ImmutableCalrimexColor ImmutableCalrimexColor}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_RAW_COLOR = 0x4L;
    /**
     * All three bits start set. Example: after id() and rawColor() only 0x2 remains, so build()
     * reports [name].
     */
    private long initBits = 0x7L;

    private String id;
    private String name;
    private String rawColor;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // Rejects null, then shares the private from(Object) path. An Identifiable that is not a
      // CalrimexColor provides only id.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CalrimexColor} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CalrimexColor instance) {
      // Rejects null, then shares the private from(Object) path with the Identifiable overload, so
      // both copy in one pass.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // A local mask of attributes copied during this call. It makes id assigned exactly once,
      // even when the object matches both branches.
      long bits = 0;
      // The Identifiable branch runs first here, so for a CalrimexColor the id comes from this view,
      // and the later branch finds the bit set and skips it.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof CalrimexColor) {
        CalrimexColor instance = (CalrimexColor) object;
        // A null name or rawColor from the source throws NullPointerException here, after id may
        // already have been set on the builder.
        name(instance.name());
        rawColor(instance.rawColor());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link CalrimexColor#id() id} attribute.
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
     * Initializes the value for the {@link CalrimexColor#name() name} attribute.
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
     * Initializes the value for the {@link CalrimexColor#rawColor() rawColor} attribute.
     * @param rawColor The value for rawColor 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("RGB")
    public final Builder rawColor(String rawColor) {
      // Named RGB for Jackson, matching the accessor and the Json holder setter, so reading and
      // writing use the same key.
      this.rawColor = Preconditions.checkNotNull(rawColor, "rawColor");
      initBits &= ~INIT_BIT_RAW_COLOR;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCalrimexColor ImmutableCalrimexColor}.
     * @return An immutable instance of CalrimexColor
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCalrimexColor build() {
      // A nonzero mask means some required attribute was never set. The message lists the missing
      // ones.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCalrimexColor(id, name, rawColor);
    }

    private String formatRequiredAttributesMessage() {
      // Collects unset attribute names in declaration order. For example, only name missing gives
      // a message ending with [name].
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_RAW_COLOR) != 0) attributes.add("rawColor");
      return "Cannot build CalrimexColor, some of required attributes are not set " + attributes;
    }
  }

  // A mutable holder that Jackson fills only through the annotated setters, with field
  // auto-detection off. It extends CalrimexColor so it can serve as the delegate type for fromJson.
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  @SuppressWarnings("all")
  static final class Json extends CalrimexColor {
    String id;
    String name;
    String rawColor;

    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }

    @JsonProperty("RGB")
    public void setRawColor(String rawColor) {
      this.rawColor = rawColor;
    }

    /**
     * These accessors always throw UnsupportedOperationException. fromJson reads the holder's
     * fields directly.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public String name() { throw new UnsupportedOperationException(); }

    @Override
    public String rawColor() { throw new UnsupportedOperationException(); }
  }
}
