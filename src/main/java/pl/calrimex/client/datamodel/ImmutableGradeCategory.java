/*
 * Holds a grade category as an immutable value with an id, an optional integer weight, a name and
 * a color. It offers a validating Builder, copy-on-change with* methods, copyOf and JSON reading.
 * Jackson binds the JSON object to the Json holder, fromJson forwards each non-null value into a
 * Builder, and build() throws IllegalStateException unless id, name and color were all given. The
 * "color" property carries IdDeserializer on the accessor, the Builder setter and the Json setter
 * alike.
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

import java.util.List;

import pl.calrimex.client.api.IdDeserializer;

public final class ImmutableGradeCategory extends GradeCategory {
  private final String id;
  /**
   * weight is the only optional attribute, and it is boxed so that absence is null rather than a
   * default number.
   */
  @Nullable private final Integer weight;
  private final String name;
  private final String color;

  /**
   * Performs no checks, so callers must make sure id, name and color are non-null.
   */
  private ImmutableGradeCategory(String id, @Nullable Integer weight, String name, String color) {
    this.id = id;
    this.weight = weight;
    this.name = name;
    this.color = color;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("weight")
  @Nullable
  @Override
  public Integer weight() {
    return weight;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * IdDeserializer is declared here and again on both color setters, so every place that binds
   * "color" names the same deserializer.
   */
  @JsonProperty("color")
  @JsonDeserialize(
      using = IdDeserializer.class
  )
  @Override
  public String color() {
    return color;
  }

  /**
   * Returns this when the id is unchanged. A null value fails equals and then makes checkNotNull
   * throw NullPointerException.
   */
  public final ImmutableGradeCategory withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableGradeCategory(newValue, this.weight, this.name, this.color);
  }

  /**
   * Passing null clears the weight, and Objects.equal makes a null-to-null call return this.
   */
  public final ImmutableGradeCategory withWeight(@Nullable Integer value) {
    if (Objects.equal(this.weight, value)) return this;
    return new ImmutableGradeCategory(this.id, value, this.name, this.color);
  }

  public final ImmutableGradeCategory withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "name");
    return new ImmutableGradeCategory(this.id, this.weight, newValue, this.color);
  }

  public final ImmutableGradeCategory withColor(String value) {
    if (this.color.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "color");
    return new ImmutableGradeCategory(this.id, this.weight, this.name, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only another ImmutableGradeCategory can be equal, so other GradeCategory implementations
    // need copyOf before comparing.
    return another instanceof ImmutableGradeCategory
        && equalTo((ImmutableGradeCategory) another);
  }

  private boolean equalTo(ImmutableGradeCategory another) {
    return id.equals(another.id)
        && Objects.equal(weight, another.weight)
        && name.equals(another.name)
        && color.equals(another.color);
  }

  @Override
  public int hashCode() {
    // Uses the same h = h * 33 + next scheme as ImmutableAttendanceCategory, and Objects.hashCode
    // accepts a null weight without failing.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(weight);
    h += (h << 5) + name.hashCode();
    h += (h << 5) + color.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // omitNullValues leaves a null weight out of the text.
    return MoreObjects.toStringHelper("GradeCategory")
        .omitNullValues()
        .add("id", id)
        .add("weight", weight)
        .add("name", name)
        .add("color", color)
        .toString();
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableGradeCategory fromJson(Json json) {
    // A missing id, name or color leaves its bit set, so build() lists it, while a missing weight
    // simply stays null.
    GradeCategory.Builder builder = new GradeCategory.Builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.weight != null) {
      builder.weight(json.weight);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.color != null) {
      builder.color(json.color);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link GradeCategory} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GradeCategory instance
   */
  public static ImmutableGradeCategory copyOf(GradeCategory instance) {
    // Values of this class are shared as they are, and others are copied through their accessors.
    if (instance instanceof ImmutableGradeCategory) {
      return (ImmutableGradeCategory) instance;
    }
    return new GradeCategory.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableGradeCategory ImmutableGradeCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   * <pre>
   * ImmutableGradeCategory.Builder builder = new GradeCategory.Builder();
   * </pre>
   */
  public static class Builder {
    /**
     * Bits exist only for the three required attributes; weight has none.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_COLOR = 0x4L;
    /**
     * 0x7 marks id, name and color as missing until their setters clear them. For example, setting
     * only id and name leaves 0x4, and build() reports [color].
     */
    private long initBits = 0x7;

    private String id;
    private Integer weight;
    private String name;
    private String color;

    /**
     * GradeCategory Builder.
     * <pre>
     * new GradeCategory.Builder()
     * </pre>
     */
    public Builder() {
      // Refuses direct use unless the object is a GradeCategory.Builder, which the casts in every
      // setter's return depend on.
      if (!(this instanceof GradeCategory.Builder)) {
        throw new UnsupportedOperationException("Use: new GradeCategory.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final GradeCategory.Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (GradeCategory.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code GradeCategory} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final GradeCategory.Builder from(GradeCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (GradeCategory.Builder) this;
    }

    private void from(Object object) {
      // The local bits make sure id is read only once when the object is both Identifiable and
      // GradeCategory.
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof GradeCategory) {
        GradeCategory instance = (GradeCategory) object;
        name(instance.name());
        // A null weight is skipped, keeping any weight the builder already had.
        @Nullable Integer weightValue = instance.weight();
        if (weightValue != null) {
          weight(weightValue);
        }
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        color(instance.color());
      }
    }

    /**
     * Initializes the value for the {@link GradeCategory#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final GradeCategory.Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (GradeCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link GradeCategory#weight() weight} attribute.
     * @param weight The value for weight (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("weight")
    public final GradeCategory.Builder weight(@Nullable Integer weight) {
      // There is no init bit because weight is optional, and passing null clears an earlier value.
      this.weight = weight;
      return (GradeCategory.Builder)this;
    }

    /**
     * Initializes the value for the {@link GradeCategory#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    public final GradeCategory.Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return (GradeCategory.Builder) this;
    }

    /**
     * Initializes the value for the {@link GradeCategory#color() color} attribute.
     * @param color The value for color 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonDeserialize(
        using = IdDeserializer.class
    )
    @JsonProperty("color")
    public final GradeCategory.Builder color(String color) {
      // A null color throws before its bit is cleared, so it still counts as missing.
      this.color = Preconditions.checkNotNull(color, "color");
      initBits &= ~INIT_BIT_COLOR;
      return (GradeCategory.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableGradeCategory ImmutableGradeCategory}.
     * @return An immutable instance of GradeCategory
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableGradeCategory build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableGradeCategory(id, weight, name, color);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_COLOR) != 0) attributes.add("color");
      return "Cannot build GradeCategory, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Jackson binds only through the annotated setters because field auto-detection is off, and
   * fromJson reads the fields directly.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends GradeCategory {
    String id;
    /**
     * Boxed so that fromJson can tell a missing or null weight apart from a number.
     */
    Integer weight;
    String name;
    String color;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("weight")
    public void setWeight(@Nullable Integer weight) {
      this.weight = weight;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonDeserialize(
        using = IdDeserializer.class
    )
    @JsonProperty("color")
    public void setColor(String color) {
      this.color = color;
    }
    /**
     * The accessors throw UnsupportedOperationException because Json only carries bound values
     * into fromJson.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public Integer weight() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String color() { throw new UnsupportedOperationException(); }
  }
}
