package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

/**
 * Immutable grade category as read from the server; id and name are required, weight and colorId
 * may be absent but are never null.
 */
@SuppressWarnings({"all"})
public final class ImmutableGradeCategory extends GradeCategory {
  private final String id;
  private final Optional<Integer> weight;
  private final String name;
  private final Optional<String> colorId;

  private ImmutableGradeCategory(
      String id,
      Optional<Integer> weight,
      String name,
      Optional<String> colorId) {
    this.id = id;
    this.weight = weight;
    this.name = name;
    this.colorId = colorId;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  @JsonProperty("id")
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code weight} attribute
   */
  @Override
  @JsonProperty("weight")
  public Optional<Integer> weight() {
    return weight;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  @JsonProperty("name")
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code colorId} attribute
   */
  @Override
  @JsonProperty("Color")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  public Optional<String> colorId() {
    return colorId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeCategory#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A new ImmutableGradeCategory instance
   */
  public final ImmutableGradeCategory withId(String value) {
    ImmutableGradeCategory newVal = this;
    // A null value makes equals return false, so the checkNotNull below is what throws for it.
    if (!this.id.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "id");
      newVal = new ImmutableGradeCategory(newValue, this.weight, this.name, this.colorId);
    }
    return newVal;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeCategory#weight() weight} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for weight
   * @return A new ImmutableGradeCategory instance
   */
  public final ImmutableGradeCategory withWeight(int value) {
    Optional<Integer> newValue = Optional.of(value);
    return this.weight.equals(newValue) ? this : new ImmutableGradeCategory(this.id, newValue, this.name, this.colorId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link GradeCategory#weight() weight} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional The value for weight
   * @return A new ImmutableGradeCategory instance
   */
  public final ImmutableGradeCategory withWeight(Optional<Integer> optional) {
    Optional<Integer> value = optional;
    return this.weight.equals(value) ? this : new ImmutableGradeCategory(this.id, value, this.name, this.colorId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeCategory#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A new ImmutableGradeCategory instance
   */
  public final ImmutableGradeCategory withName(String value) {
    ImmutableGradeCategory newVal = this;
    if (!this.name.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "name");
      newVal = new ImmutableGradeCategory(this.id, this.weight, newValue, this.colorId);
    }
    return newVal;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeCategory#colorId() colorId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for colorId
   * @return A new ImmutableGradeCategory instance
   */
  public final ImmutableGradeCategory withColorId(String value) {
    // Optional.of throws on a null colorId; passing Optional.absent() through the other overload
    // is the way to clear it.
    Optional<String> newValue = Optional.of(value);
    return this.colorId.equals(newValue) ? this : new ImmutableGradeCategory(this.id, this.weight, this.name, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link GradeCategory#colorId() colorId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional The value for colorId
   * @return A new ImmutableGradeCategory instance
   */
  public final ImmutableGradeCategory withColorId(Optional<String> optional) {
    Optional<String> value = optional;
    return this.colorId.equals(value) ? this : new ImmutableGradeCategory(this.id, this.weight, this.name, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGradeCategory} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGradeCategory
        && equalTo((ImmutableGradeCategory) another);
  }

  private boolean equalTo(ImmutableGradeCategory another) {
    return id.equals(another.id)
        && weight.equals(another.weight)
        && name.equals(another.name)
        && colorId.equals(another.colorId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code weight}, {@code name}, {@code colorId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same 33-multiplier fold starting at 5381 as the other value types, over id, weight, name and
    // colorId in that order.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + weight.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + colorId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GradeCategory} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GradeCategory")
        .omitNullValues()
        .add("id", id)
        .add("weight", weight.orNull())
        .add("name", name)
        .add("colorId", colorId.orNull())
        .toString();
  }

  /**
   * Builds an instance from the values Jackson has read into a {@link Json} holder. Do not use!
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableGradeCategory fromJson(Json json) {
    ImmutableGradeCategory.Builder builder = ImmutableGradeCategory.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    // The holder starts weight and colorId as absent, so these checks only skip a value that a
    // setter explicitly set to null.
    if (json.weight != null) {
      builder.weight(json.weight);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.colorId != null) {
      builder.colorId(json.colorId);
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
    // The class is final and immutable, so an existing instance is returned as is instead of being
    // copied.
    if (instance instanceof ImmutableGradeCategory) {
      return (ImmutableGradeCategory) instance;
    }
    return ImmutableGradeCategory.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGradeCategory ImmutableGradeCategory}.
   * @return A new ImmutableGradeCategory builder
   */
  public static ImmutableGradeCategory.Builder builder() {
    return new ImmutableGradeCategory.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGradeCategory ImmutableGradeCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Bit 0x1 tracks id and 0x2 tracks name; initBits starts at 0x3 and build requires it to reach
     * zero.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private String id;
    private Optional<Integer> weight = Optional.absent();
    private String name;
    private Optional<String> colorId = Optional.absent();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseGradeCategory} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseGradeCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code GradeCategory} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(GradeCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The local bits make sure id is copied only once when the instance is both a
     * BaseGradeCategory and an Identifiable.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof BaseGradeCategory) {
        BaseGradeCategory instance = (BaseGradeCategory) object;
        name(instance.name());
        {
          Optional<Integer> weightOptional = instance.weight();
          // Absent optionals on the source do not overwrite values already set in the builder.
          if (weightOptional.isPresent()) {
            weight(weightOptional);
          }
        }
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        {
          Optional<String> colorIdOptional = instance.colorId();
          if (colorIdOptional.isPresent()) {
            colorId(colorIdOptional);
          }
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
     * Initializes the value for the {@link GradeCategory#id() id} attribute.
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
     * Initializes the optional value {@link GradeCategory#weight() weight} to weight.
     * @param weight The value for weight
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder weight(int weight) {
      this.weight = Optional.of(weight);
      return this;
    }

    /**
     * Initializes the optional value {@link GradeCategory#weight() weight} to weight.
     * @param weight The value for weight
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("weight")
    public final Builder weight(Optional<Integer> weight) {
      this.weight = weight;
      return this;
    }

    /**
     * Initializes the value for the {@link GradeCategory#name() name} attribute.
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
     * Initializes the optional value {@link GradeCategory#colorId() colorId} to colorId.
     * @param colorId The value for colorId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder colorId(String colorId) {
      this.colorId = Optional.of(colorId);
      return this;
    }

    /**
     * Initializes the optional value {@link GradeCategory#colorId() colorId} to colorId.
     * @param colorId The value for colorId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Color")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder colorId(Optional<String> colorId) {
      this.colorId = colorId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGradeCategory ImmutableGradeCategory}.
     * @return An immutable instance of GradeCategory
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGradeCategory build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableGradeCategory(id, weight, name, colorId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build GradeCategory, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  static final class Json extends GradeCategory {
    String id;
    Optional<Integer> weight = Optional.absent();
    String name;
    Optional<String> colorId = Optional.absent();
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("weight")
    public void setWeight(Optional<Integer> weight) {
      this.weight = weight;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("Color")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setColorId(Optional<String> colorId) {
      this.colorId = colorId;
    }
    /**
     * The holder exists only to carry parsed values; its accessors throw so it cannot be used as a
     * real GradeCategory.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> weight() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> colorId() { throw new UnsupportedOperationException(); }
  }
}
