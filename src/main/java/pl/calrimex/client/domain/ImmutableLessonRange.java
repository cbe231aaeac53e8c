/*
 * Holds a lesson's optional start and end times as an immutable value with two Guava
 * Optional<LocalTime> fields. Instances are created through of(), copyOf() or the Builder, and
 * Jackson reads them through the annotated accessors. Builder fields start absent, so a range
 * built with no setters has both ends absent and build() never fails. withFrom and withTo return a
 * new instance with one end replaced, or return this when the new value is the very same LocalTime
 * object. equals, hashCode and toString read only the two Optionals, so value equality follows
 * Optional equality of each end.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;

import org.joda.time.LocalTime;

/**
 * Immutable implementation of {@link pl.calrimex.client.domain.LessonRange}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLessonRange.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableLessonRange implements LessonRange {
  // Start time, absent when unknown. The Builder and the with methods only ever store Optional
  // instances here; of() stores its arguments as given.
  private final Optional<LocalTime> from;
  private final Optional<LocalTime> to;

  private ImmutableLessonRange(Optional<LocalTime> from, Optional<LocalTime> to) {
    this.from = from;
    this.to = to;
  }

  private ImmutableLessonRange(ImmutableLessonRange original, Optional<LocalTime> from, Optional<LocalTime> to) {
    this.from = from;
    this.to = to;
  }

  /**
   * @return The value of the {@code from} attribute
   */
  @JsonProperty("from")
  @Override
  public Optional<LocalTime> from() {
    return from;
  }

  /**
   * @return The value of the {@code to} attribute
   */
  @JsonProperty("to")
  @Override
  public Optional<LocalTime> to() {
    return to;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LessonRange#from() from} attribute.
   * @param value The value for from
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLessonRange withFrom(LocalTime value) {
    // Optional.of rejects null with NullPointerException, so a null value fails here before any
    // comparison is made.
    Optional<LocalTime> newValue = Optional.of(value);
    // Compares by reference (==), not equals. An equal but distinct LocalTime still yields a new
    // instance, while passing the exact object already stored returns this unchanged.
    return this.from.isPresent() && this.from.get() == newValue.get() ? this : new ImmutableLessonRange(this, newValue, this.to);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LessonRange#from() from} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning the same instance.
   * @param optional A value for from
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLessonRange withFrom(Optional<? extends LocalTime> optional) {
    // A null optional fails with NullPointerException below, because value.isPresent() is reached
    // on every path through the condition.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Returns this when both sides are absent, or when both are present and hold the same object;
    // otherwise it copies. Example: from absent and optional absent gives this; from present and
    // optional absent gives a copy with from cleared.
    return (this.from.isPresent() || value.isPresent()) && !(this.from.isPresent() && value.isPresent() && this.from.get() == value.get()) ? new ImmutableLessonRange(this, value, this.to) : this;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LessonRange#to() to} attribute.
   * @param value The value for to
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLessonRange withTo(LocalTime value) {
    Optional<LocalTime> newValue = Optional.of(value);
    // Same reference check as withFrom: the stored object returns this, and an equal but distinct
    // object produces a copy with only to replaced.
    return this.to.isPresent() && this.to.get() == newValue.get() ? this : new ImmutableLessonRange(this, this.from, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LessonRange#to() to} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning the same instance.
   * @param optional A value for to
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLessonRange withTo(Optional<? extends LocalTime> optional) {
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Returns this when both sides are absent or share one object. Passing Optional.absent() while
    // to is present yields a copy with to cleared.
    return (this.to.isPresent() || value.isPresent()) && !(this.to.isPresent() && value.isPresent() && this.to.get() == value.get()) ? new ImmutableLessonRange(this, this.from, value) : this;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLessonRange} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLessonRange
        && equalTo((ImmutableLessonRange) another);
  }

  private boolean equalTo(ImmutableLessonRange another) {
    // Delegates to Optional.equals, so two absent ends compare equal and present ends compare
    // their LocalTime values with equals. This differs from the reference check used by the with
    // methods.
    return from.equals(another.from)
        && to.equals(another.to);
  }

  /**
   * Computes a hash code from attributes: {@code from}, {@code to}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Computes h = 33 * h + fieldHash for each field in order, since h << 5 plus h is 33h,
    // starting at 5381. After from, h is 177573 plus from's hash. int overflow wraps silently.
    int h = 5381;
    h += (h << 5) + from.hashCode();
    h += (h << 5) + to.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LessonRange} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // orNull unwraps each end and omitNullValues drops absent ones, so a range with only from set
    // prints as LessonRange{from=...}.
    return MoreObjects.toStringHelper("LessonRange")
        .omitNullValues()
        .add("from", from.orNull())
        .add("to", to.orNull())
        .toString();
  }

  /**
   * Construct a new immutable {@code ImmutableLessonRange} instance.
   * @param from The value for the {@code from} attribute
   * @param to The value for the {@code to} attribute
   * @return An immutable LessonRange instance
   */
  public static ImmutableLessonRange of(Optional<LocalTime> from, Optional<LocalTime> to) {
    return new ImmutableLessonRange(from, to);
  }

  /**
   * Creates an immutable copy of a {@link LessonRange} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LessonRange instance
   */
  public static ImmutableLessonRange copyOf(LessonRange instance) {
    // Input that is already immutable is returned as is, so the result may be the same reference
    // as the argument.
    if (instance instanceof ImmutableLessonRange) {
      return (ImmutableLessonRange) instance;
    }
    // Other implementations are read through their accessors and handed to the Optional setters,
    // so an absent end stays absent.
    return ImmutableLessonRange.builder()
        .from(instance.from())
        .to(instance.to())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLessonRange ImmutableLessonRange}.
   * 
   * {@code
   * ImmutableLessonRange.builder()
   *    .from(com.google.common.base.Optional<org.joda.time.LocalTime>) // optional from
   *    .to(com.google.common.base.Optional<org.joda.time.LocalTime>) // optional to
   *    .build();
   * }
   * @return A new ImmutableLessonRange builder
   */
  public static ImmutableLessonRange.Builder builder() {
    return new ImmutableLessonRange.Builder();
  }

  /**
   * Builds instances of {@link ImmutableLessonRange ImmutableLessonRange}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Both ends default to absent, so any end not set before build() stays absent. There are no
     * required attributes in this builder.
     */
    private Optional<LocalTime> from = Optional.absent();
    private Optional<LocalTime> to = Optional.absent();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link LessonRange#from() from} attribute.
     * @param from The value for from
     * @return {@code this} builder for chained invocation
     */
    public final Builder from(LocalTime from) {
      // Optional.of throws NullPointerException for null. To clear an end, use the Optional
      // overload with Optional.absent().
      this.from = Optional.of(from);
      return this;
    }

    /**
     * Initializes the optional value {@link LessonRange#from() from} to from.
     * @param from an optional value for from
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("from")
    public final Builder from(Optional<? extends LocalTime> from) {
      // Stores the Optional as given. Calling either setter again simply overwrites the earlier
      // value.
      this.from = (Optional<LocalTime>) from;
      return this;
    }

    /**
     * Initializes the value for the {@link LessonRange#to() to} attribute.
     * @param to The value for to
     * @return {@code this} builder for chained invocation
     */
    public final Builder to(LocalTime to) {
      this.to = Optional.of(to);
      return this;
    }

    /**
     * Initializes the optional value {@link LessonRange#to() to} to to.
     * @param to an optional value for to
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("to")
    public final Builder to(Optional<? extends LocalTime> to) {
      this.to = (Optional<LocalTime>) to;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLessonRange ImmutableLessonRange}.
     * @return An immutable instance of LessonRange
     */
    public ImmutableLessonRange build() {
      // Never throws, since nothing is required: whatever the builder holds becomes the new
      // instance.
      return new ImmutableLessonRange(null, from, to);
    }
  }
}
