package pl.calrimex.client.domain.grade;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.domain.Identifiable;
import pl.calrimex.client.domain.CalrimexColor;

/**
 * Immutable value for a grade category with its resolved color; id and name are required and never
 * null, the optional attributes are never null but may be absent.
 */
@SuppressWarnings({"all"})
public final class ImmutableFullGradeCategory extends FullGradeCategory {
  private final Optional<CalrimexColor> color;
  private final String id;
  private final Optional<Integer> weight;
  private final String name;
  private final Optional<String> colorId;

  // Only the builder and the with-methods call this constructor, so the null and
  // required-attribute checks done there are the only ones.
  private ImmutableFullGradeCategory(
      Optional<CalrimexColor> color,
      String id,
      Optional<Integer> weight,
      String name,
      Optional<String> colorId) {
    this.color = color;
    this.id = id;
    this.weight = weight;
    this.name = name;
    this.colorId = colorId;
  }

  /**
   * @return The value of the {@code color} attribute
   */
  @Override
  public Optional<CalrimexColor> color() {
    return color;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code weight} attribute
   */
  @Override
  public Optional<Integer> weight() {
    return weight;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code colorId} attribute
   */
  @Override
  public Optional<String> colorId() {
    return colorId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullGradeCategory#color() color} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for color
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withColor(CalrimexColor value) {
    Optional<CalrimexColor> newValue = Optional.of(value);
    // Color is compared by reference, not equals, so an equal but distinct CalrimexColor still
    // produces a new instance.
    return this.color.isPresent() && this.color.get() == value
        ? this
        : new ImmutableFullGradeCategory(newValue, this.id, this.weight, this.name, this.colorId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FullGradeCategory#color() color} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional The value for color
   * @return A new ImmutableFullGradeCategory instance
   */
  @SuppressWarnings("unchecked") // safe covariant cast
  public final ImmutableFullGradeCategory withColor(Optional<? extends CalrimexColor> optional) {
    Optional<CalrimexColor> value = (Optional<CalrimexColor>) optional;
    // A new instance is made unless both sides are absent, or both are present and hold the same
    // reference.
    return (this.color.isPresent() || value.isPresent()) && (!this.color.isPresent() || !value.isPresent() || this.color.get() != value.get())
        ? new ImmutableFullGradeCategory(value, this.id, this.weight, this.name, this.colorId)
        : this;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullGradeCategory#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withId(String value) {
    ImmutableFullGradeCategory newVal = this;
    // A null value reaches equals first and returns false, so the checkNotNull below is what
    // rejects it with a NullPointerException.
    if (!this.id.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "id");
      newVal = new ImmutableFullGradeCategory(this.color, newValue, this.weight, this.name, this.colorId);
    }
    return newVal;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullGradeCategory#weight() weight} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for weight
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withWeight(int value) {
    // Optional.of autoboxes the int, and equals on the Optional compares the boxed Integer by
    // value, so an unchanged weight returns this.
    Optional<Integer> newValue = Optional.of(value);
    return this.weight.equals(newValue) ? this : new ImmutableFullGradeCategory(this.color, this.id, newValue, this.name, this.colorId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FullGradeCategory#weight() weight} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional The value for weight
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withWeight(Optional<Integer> optional) {
    Optional<Integer> value = optional;
    return this.weight.equals(value) ? this : new ImmutableFullGradeCategory(this.color, this.id, value, this.name, this.colorId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullGradeCategory#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withName(String value) {
    ImmutableFullGradeCategory newVal = this;
    if (!this.name.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "name");
      newVal = new ImmutableFullGradeCategory(this.color, this.id, this.weight, newValue, this.colorId);
    }
    return newVal;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullGradeCategory#colorId() colorId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for colorId
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withColorId(String value) {
    // Optional.of rejects a null colorId with a NullPointerException before any comparison; use
    // the Optional overload to clear it.
    Optional<String> newValue = Optional.of(value);
    return this.colorId.equals(newValue) ? this : new ImmutableFullGradeCategory(this.color, this.id, this.weight, this.name, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FullGradeCategory#colorId() colorId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional The value for colorId
   * @return A new ImmutableFullGradeCategory instance
   */
  public final ImmutableFullGradeCategory withColorId(Optional<String> optional) {
    Optional<String> value = optional;
    return this.colorId.equals(value) ? this : new ImmutableFullGradeCategory(this.color, this.id, this.weight, this.name, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFullGradeCategory} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFullGradeCategory
        && equalTo((ImmutableFullGradeCategory) another);
  }

  private boolean equalTo(ImmutableFullGradeCategory another) {
    // Color takes part in equality, so two categories with the same server fields but different
    // resolved colors are not equal.
    return color.equals(another.color)
        && id.equals(another.id)
        && weight.equals(another.weight)
        && name.equals(another.name)
        && colorId.equals(another.colorId);
  }

  /**
   * Computes a hash code from attributes: {@code color}, {@code id}, {@code weight}, {@code name}, {@code colorId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts from 5381 and folds each attribute in as h * 33 + hash, the djb2 scheme; overflow
    // wraps silently, which is harmless for hashing.
    int h = 5381;
    h += (h << 5) + color.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + weight.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + colorId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FullGradeCategory} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Absent optionals become null and omitNullValues drops them, so only present attributes are
    // printed.
    return MoreObjects.toStringHelper("FullGradeCategory")
        .omitNullValues()
        .add("color", color.orNull())
        .add("id", id)
        .add("weight", weight.orNull())
        .add("name", name)
        .add("colorId", colorId.orNull())
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link FullGradeCategory} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullGradeCategory instance
   */
  public static ImmutableFullGradeCategory copyOf(FullGradeCategory instance) {
    // The class is final and immutable, so an existing instance can be shared instead of copied.
    if (instance instanceof ImmutableFullGradeCategory) {
      return (ImmutableFullGradeCategory) instance;
    }
    return ImmutableFullGradeCategory.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullGradeCategory ImmutableFullGradeCategory}.
   * @return A new ImmutableFullGradeCategory builder
   */
  public static ImmutableFullGradeCategory.Builder builder() {
    return new ImmutableFullGradeCategory.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullGradeCategory ImmutableFullGradeCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; initBits starts with all of them set (0x3 for id and
     * name) and each setter clears its own bit.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private Optional<CalrimexColor> color = Optional.absent();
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
     * Fill a builder with attribute values from the provided {@code FullGradeCategory} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullGradeCategory instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * One instance may implement several of the supertypes; the local bits ensure id is copied
     * only once even when both the BaseGradeCategory and Identifiable branches match.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof BaseGradeCategory) {
        BaseGradeCategory instance = (BaseGradeCategory) object;
        name(instance.name());
        {
          Optional<Integer> weightOptional = instance.weight();
          // Only present optionals are copied, so an absent value on the source leaves whatever
          // the builder already holds.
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
      // Color is the only attribute specific to FullGradeCategory; the others come through
      // BaseGradeCategory.
      if (object instanceof FullGradeCategory) {
        FullGradeCategory instance = (FullGradeCategory) object;
        {
          Optional<CalrimexColor> colorOptional = instance.color();
          if (colorOptional.isPresent()) {
            color(colorOptional);
          }
        }
      }
    }

    /**
     * Initializes the optional value {@link FullGradeCategory#color() color} to color.
     * @param color The value for color
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder color(CalrimexColor color) {
      this.color = Optional.of(color);
      return this;
    }

    /**
     * Initializes the optional value {@link FullGradeCategory#color() color} to color.
     * @param color The value for color
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder color(Optional<? extends CalrimexColor> color) {
      // The unchecked cast is sound because Optional is read-only, so an Optional of a subtype can
      // be viewed as an Optional of CalrimexColor.
      this.color = (Optional<CalrimexColor>) color;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGradeCategory#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link FullGradeCategory#weight() weight} to weight.
     * @param weight The value for weight
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder weight(int weight) {
      this.weight = Optional.of(weight);
      return this;
    }

    /**
     * Initializes the optional value {@link FullGradeCategory#weight() weight} to weight.
     * @param weight The value for weight
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder weight(Optional<Integer> weight) {
      this.weight = weight;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGradeCategory#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link FullGradeCategory#colorId() colorId} to colorId.
     * @param colorId The value for colorId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder colorId(String colorId) {
      this.colorId = Optional.of(colorId);
      return this;
    }

    /**
     * Initializes the optional value {@link FullGradeCategory#colorId() colorId} to colorId.
     * @param colorId The value for colorId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder colorId(Optional<String> colorId) {
      this.colorId = colorId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullGradeCategory ImmutableFullGradeCategory}.
     * @return An immutable instance of FullGradeCategory
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFullGradeCategory build() {
      // Any bit still set means id or name was never given; building fails rather than creating an
      // object with a null required field.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFullGradeCategory(color, id, weight, name, colorId);
    }

    /**
     * Lists every missing required attribute, for example "[id, name]" when neither was set.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build FullGradeCategory, some of required attributes are not set " + attributes;
    }
  }
}
