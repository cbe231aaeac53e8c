package pl.calrimex.client.datamodel.subject;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.datamodel.Average;
import pl.calrimex.client.datamodel.Identifiable;

@SuppressWarnings({"all"})
public final class ImmutableFullSubject extends FullSubject {
  private final Optional<Average> average;
  private final String id;
  private final String name;

  // Used only by of(), so both required values are null-checked here and average starts absent.
  private ImmutableFullSubject(String id, String name) {
    this.id = Preconditions.checkNotNull(id, "id");
    this.name = Preconditions.checkNotNull(name, "name");
    this.average = Optional.absent();
  }

  // Skips null checks: callers pass values already checked by the builder or the other
  // constructor, or fields of this instance.
  private ImmutableFullSubject(
      Optional<Average> average,
      String id,
      String name) {
    this.average = average;
    this.id = id;
    this.name = name;
  }

  /**
   * @return The value of the {@code average} attribute
   */
  @Override
  public Optional<Average> average() {
    return average;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link FullSubject#average() average} attribute.
   * @param value The value for average
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withAverage(Average value) {
    // Optional.of rejects a null value, so withAverage(null) throws rather than clearing the
    // average.
    Optional<Average> newValue = Optional.of(value);
    // Returns this only when the same Average reference is already present; an equal but distinct
    // object still makes a copy.
    return this.average.isPresent() && this.average.get() == value
        ? this
        : new ImmutableFullSubject(newValue, this.id, this.name);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FullSubject#average() average} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for average
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withAverage(Optional<? extends Average> optional) {
    // Unchecked cast is sound because Optional is read-only, so an Optional of a subtype can be
    // viewed as Optional<Average>.
    Optional<Average> value = (Optional<Average>) optional;
    // Returns this when both are absent or both hold the same reference; otherwise a copy, which
    // also clears a present average when given absent.
    return !(this.average.isPresent() || value.isPresent()) || (this.average.isPresent() && value.isPresent() && this.average.get() == value.get())
        ? this
        : new ImmutableFullSubject(value, this.id, this.name);
  }

  /**
   * Copy the current immutable object with a value for {@link FullSubject#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withId(String value) {
    // Compared before the null check; a null value fails equals and is then rejected by
    // checkNotNull.
    if (this.id.equals(value)) {
      return this;
    } else {
      String newValue = Preconditions.checkNotNull(value, "id");
      return new ImmutableFullSubject(this.average, newValue, this.name);
    }
  }

  /**
   * Copy the current immutable object with a value for {@link FullSubject#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withName(String value) {
    // Same order as withId: a null value reaches checkNotNull and throws rather than returning
    // this.
    if (this.name.equals(value)) {
      return this;
    } else {
      String newValue = Preconditions.checkNotNull(value, "name");
      return new ImmutableFullSubject(this.average, this.id, newValue);
    }
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFullSubject} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFullSubject
        && equalTo((ImmutableFullSubject) another);
  }

  // All three fields are non-null, so no null-safe comparison is needed; Optional equality
  // compares the held Average values.
  private boolean equalTo(ImmutableFullSubject another) {
    return average.equals(another.average)
        && id.equals(another.id)
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code average}, {@code id}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 + fieldHash, with int overflow wrapping silently. Example: with
    // all hashes 0, h goes 5381, 177573, 5859909, 193377000.
    int h = 5381;
    h += (h << 5) + average.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FullSubject} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // An absent average prints as null and omitNullValues drops it from the output.
    return MoreObjects.toStringHelper("FullSubject")
        .omitNullValues()
        .add("average", average.orNull())
        .add("id", id)
        .add("name", name)
        .toString();
  }

  /**
   * @param id The value for the {@code id} attribute
   * @param name The value for the {@code name} attribute
   * @return An immutable FullSubject instance
   */
  public static ImmutableFullSubject of(String id, String name) {
    return new ImmutableFullSubject(id, name);
  }

  /**
   * Creates an immutable copy of a {@link FullSubject} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullSubject instance
   */
  public static ImmutableFullSubject copyOf(FullSubject instance) {
    // Instances are immutable, so sharing the same object is enough; no copy is made.
    if (instance instanceof ImmutableFullSubject) {
      return (ImmutableFullSubject) instance;
    }
    return ImmutableFullSubject.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullSubject ImmutableFullSubject}.
   * <pre>
   * ImmutableFullSubject.builder()
   *    .average(pl.calrimex.client.datamodel.Average) // optional {@link FullSubject#average() average}
   *    .id(String) // required {@link FullSubject#id() id}
   *    .name(String) // required {@link FullSubject#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableFullSubject builder
   */
  public static ImmutableFullSubject.Builder builder() {
    return new ImmutableFullSubject.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullSubject ImmutableFullSubject}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; setting it clears the bit, so build() succeeds only
     * when initBits reaches 0.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * 0x3 means both id and name are still unset.
     */
    private long initBits = 0x3L;

    /**
     * Optional, so it has no init bit and defaults to absent.
     */
    private Optional<Average> average = Optional.absent();
    private String id;
    private String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.datamodel.Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // These typed overloads all delegate to one private method, so shared attributes from the
      // several supertypes are copied once.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.datamodel.subject.FullSubject} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullSubject instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.datamodel.subject.BaseSubject} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseSubject instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Tracks which attributes this call has already set, so id, reachable through both
      // Identifiable and BaseSubject, is taken once.
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof FullSubject) {
        FullSubject instance = (FullSubject) object;
        Optional<Average> averageOptional = instance.average();
        // An absent average leaves any average already set on the builder untouched.
        if (averageOptional.isPresent()) {
          average(averageOptional);
        }
      }
      if (object instanceof BaseSubject) {
        BaseSubject instance = (BaseSubject) object;
        // Name is set unconditionally, replacing any earlier value on the builder.
        name(instance.name());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the optional value {@link FullSubject#average() average} to average.
     * @param average The value for average
     * @return {@code this} builder for chained invocation
     */
    public final Builder average(Average average) {
      // Optional.of throws on null, so a null average cannot be stored this way.
      this.average = Optional.of(average);
      return this;
    }

    /**
     * Initializes the optional value {@link FullSubject#average() average} to average.
     * @param average The value for average
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder average(Optional<? extends Average> average) {
      // Same read-only Optional cast as withAverage; passing Optional.absent() clears a previously
      // set average.
      this.average = (Optional<Average>) average;
      return this;
    }

    /**
     * Initializes the value for the {@link FullSubject#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      // Setting the same attribute twice is allowed; the last value wins and the bit stays
      // cleared.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullSubject#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullSubject ImmutableFullSubject}.
     * @return An immutable instance of FullSubject
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFullSubject build() {
      // Fails fast naming every missing required attribute instead of building an object with null
      // fields.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFullSubject(average, id, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build FullSubject, some of required attributes are not set " + attributes;
    }
  }
}
