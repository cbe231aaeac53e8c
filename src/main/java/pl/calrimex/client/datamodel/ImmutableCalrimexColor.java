/*
 * Holds a named colour entry (id, name and the raw colour string) as an immutable value. An
 * instance is produced only by a Builder that requires all three non-null attributes, or by withX
 * copies that preserve that rule. Jackson reads JSON into the mutable Json holder, mapping the key
 * RGB to rawColor, and fromJson passes the present fields on to the Builder. The Builder can also
 * be filled from any CalrimexColor or from anything Identifiable, which supplies only the id.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Instances never change; the withX methods return either this or a new copy.
 */
@SuppressWarnings({"all"})
public final class ImmutableCalrimexColor extends CalrimexColor {
  // All three are non-null whenever an object exists, which equalTo and hashCode rely on.
  private final String id;
  private final String name;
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
  @JsonProperty(value = "RGB")
  @Override
  public String rawColor() {
    // Stored and read under the JSON key RGB; the Json setter and the Builder setter use the same
    // key, so the three must change together.
    return rawColor;
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexColor withId(String value) {
    // equals runs first, so null makes it false and checkNotNull then throws NullPointerException
    // with message "id". An equal id returns this without allocating.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableCalrimexColor(newValue, this.name, this.rawColor);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexColor withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "name");
    return new ImmutableCalrimexColor(this.id, newValue, this.rawColor);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rawColor
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexColor withRawColor(String value) {
    if (this.rawColor.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "rawColor");
    return new ImmutableCalrimexColor(this.id, this.name, newValue);
  }

  // Only another ImmutableCalrimexColor can be equal; any other CalrimexColor subclass compares
  // unequal even with identical values.
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCalrimexColor
        && equalTo((ImmutableCalrimexColor) another);
  }

  // Covers the same three attributes that hashCode uses, keeping equal objects' hashes equal.
  private boolean equalTo(ImmutableCalrimexColor another) {
    return id.equals(another.id)
        && name.equals(another.name)
        && rawColor.equals(another.rawColor);
  }

  @Override
  public int hashCode() {
    // Computes h = 33 * h + x from 5381. Before id is mixed in, h is 177573. Overflow wraps
    // silently in int arithmetic.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + rawColor.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CalrimexColor} with attribute values.
   */
  @Override
  public String toString() {
    // The label is "CalrimexColor"; all fields are non-null, so none are dropped.
    return MoreObjects.toStringHelper("CalrimexColor")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("rawColor", rawColor)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends CalrimexColor {
    /**
     * Mutable staging target that Jackson fills only through the annotated setters, because field
     * auto-detection is off. A null field means the key was absent.
     */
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
    /**
     * The key is RGB, matching the rawColor accessor and the Builder.
     */
    @JsonProperty("RGB")
    public void setRawColor(String rawColor) {
      this.rawColor = rawColor;
    }
    /**
     * These accessors throw, so a Json object cannot serve as a real CalrimexColor; fromJson reads
     * its fields directly.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String rawColor() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCalrimexColor fromJson(Json json) {
    // Forwards only the non-null fields; each missing key leaves its bit set and build throws. For
    // example, JSON without RGB fails with [rawColor].
    Builder builder = ImmutableCalrimexColor.builder();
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
    // An ImmutableCalrimexColor is returned as the same object; any other CalrimexColor goes through
    // the Builder, where null fails with NullPointerException.
    if (instance instanceof ImmutableCalrimexColor) {
      return (ImmutableCalrimexColor) instance;
    }
    return ImmutableCalrimexColor.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCalrimexColor ImmutableCalrimexColor}.
   * <pre>
   * ImmutableCalrimexColor.builder()
   *    .id(String) // required {@link CalrimexColor#id() id}
   *    .name(String) // required {@link CalrimexColor#name() name}
   *    .rawColor(String) // required {@link CalrimexColor#rawColor() rawColor}
   *    .build();
   * </pre>
   * @return A new ImmutableCalrimexColor builder
   */
  public static ImmutableCalrimexColor.Builder builder() {
    return new ImmutableCalrimexColor.Builder();
  }

  /**
   * Builds instances of {@code CalrimexColor}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; the setters clear them through these constants.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_RAW_COLOR = 0x4L;
    /**
     * 0x7 marks all three attributes missing. After name(...) it is 0x5, and build still throws.
     */
    private long initBits = 0x7;

    private String id;
    private String name;
    private String rawColor;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CalrimexColor} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CalrimexColor instance) {
      // Rejects null, then copies through the shared private overload.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // An Identifiable that is not a CalrimexColor provides only id, so build fails unless name and
      // rawColor are set separately.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * bits is local and only guards id, so id is set once even when the object is both a
     * CalrimexColor and an Identifiable. name and rawColor are copied before id; if any accessor
     * returns null, the values already copied stay in the builder.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof CalrimexColor) {
        CalrimexColor instance = (CalrimexColor) object;
        name(instance.name());
        rawColor(instance.rawColor());
        // bits is still 0 here, so this branch always runs for a CalrimexColor.
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      // Skipped for id when the CalrimexColor branch already set it.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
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
      // The null check comes before assignment, so a rejected value leaves the field and bit
      // unchanged. Later calls overwrite the value.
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
      // Any remaining bit means a required setter was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCalrimexColor(id, name, rawColor);
    }

    /**
     * Lists missing attributes in declaration order. For example, initBits 0x6 gives [name,
     * rawColor].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_RAW_COLOR) != 0) attributes.add("rawColor");
      return "Cannot build CalrimexColor, some of required attributes are not set " + attributes;
    }
  }
}
