/*
 * Provides the package-private immutable LessonKey, a lesson date paired with a lesson number.
 * Instances come from of, which checks the date itself, or from the builder and with methods,
 * which check before calling an unchecked constructor. The builder tracks required attributes in
 * bits and refuses to build until both are set.
 */
package pl.calrimex.client.domain;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Immutable implementation of {@link LessonKey}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLessonKey.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableLessonKey.of()}.
 */
final class ImmutableLessonKey extends LessonKey {
  /**
   * Never null: every path to a constructor checks it first.
   */
  private final LocalDate date;
  private final int lessonNumber;

  /**
   * Used by of; a null date throws NullPointerException here.
   */
  private ImmutableLessonKey(LocalDate date, int lessonNumber) {
    this.date = Preconditions.checkNotNull(date, "date");
    this.lessonNumber = lessonNumber;
  }

  /**
   * Skips the null check, because callers pass a date already checked by the builder, by withDate
   * or by an existing instance.
   */
  private ImmutableLessonKey(ImmutableLessonKey original, LocalDate date, int lessonNumber) {
    this.date = date;
    this.lessonNumber = lessonNumber;
  }

  /**
   * Package-private accessors, so code outside the package cannot read the key parts through this
   * class.
   */
  @Override
  LocalDate date() {
    return date;
  }

  @Override
  int lessonNumber() {
    return lessonNumber;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LessonKey#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLessonKey withDate(LocalDate value) {
    // Uses reference identity, so an equal but distinct LocalDate still produces a new copy; a
    // null value fails the identity test, and checkNotNull then throws.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableLessonKey(this, newValue, this.lessonNumber);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LessonKey#lessonNumber() lessonNumber} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNumber
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLessonKey withLessonNumber(int value) {
    // Plain int comparison: the same number returns this, and any other allocates a copy sharing
    // the date.
    if (this.lessonNumber == value) return this;
    return new ImmutableLessonKey(this, this.date, value);
  }

  /**
   * Prints the immutable value {@code LessonKey} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues changes nothing here, because date is never null.
    return MoreObjects.toStringHelper("LessonKey")
        .omitNullValues()
        .add("date", date)
        .add("lessonNumber", lessonNumber)
        .toString();
  }

  /**
   * Construct a new immutable {@code LessonKey} instance.
   * @param date The value for the {@code date} attribute
   * @param lessonNumber The value for the {@code lessonNumber} attribute
   * @return An immutable LessonKey instance
   */
  public static ImmutableLessonKey of(LocalDate date, int lessonNumber) {
    // For of(someDate, 3) the key holds that date with lesson number 3; no range check is applied,
    // so 0 or negatives are accepted.
    return new ImmutableLessonKey(date, lessonNumber);
  }

  /**
   * Creates an immutable copy of a {@link LessonKey} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LessonKey instance
   */
  public static ImmutableLessonKey copyOf(LessonKey instance) {
    // An existing ImmutableLessonKey is returned as is; any other LessonKey is read through its
    // accessors, and its date must be non-null.
    if (instance instanceof ImmutableLessonKey) {
      return (ImmutableLessonKey) instance;
    }
    return ImmutableLessonKey.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLessonKey ImmutableLessonKey}.
   * <pre>
   * ImmutableLessonKey.builder()
   *    .date(org.joda.time.LocalDate) // required {@link LessonKey#date() date}
   *    .lessonNumber(int) // required {@link LessonKey#lessonNumber() lessonNumber}
   *    .build();
   * </pre>
   * @return A new ImmutableLessonKey builder
   */
  public static ImmutableLessonKey.Builder builder() {
    return new ImmutableLessonKey.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLessonKey ImmutableLessonKey}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  static final class Builder {
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_LESSON_NUMBER = 0x2L;
    /**
     * Both bits start set; with only date given, initBits is 0x3 & ~0x1 = 0x2, and build reports
     * [lessonNumber] as missing.
     */
    private long initBits = 0x3L;

    private LocalDate date;
    private int lessonNumber;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LessonKey} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LessonKey instance) {
      // Copies both attributes, replacing earlier values and clearing both bits.
      Preconditions.checkNotNull(instance, "instance");
      date(instance.date());
      lessonNumber(instance.lessonNumber());
      return this;
    }

    /**
     * Initializes the value for the {@link LessonKey#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      // A null date throws before the bit is cleared, so the attribute stays missing.
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link LessonKey#lessonNumber() lessonNumber} attribute.
     * @param lessonNumber The value for lessonNumber 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonNumber(int lessonNumber) {
      // Any int is accepted; calling again replaces the value.
      this.lessonNumber = lessonNumber;
      initBits &= ~INIT_BIT_LESSON_NUMBER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLessonKey ImmutableLessonKey}.
     * @return An immutable instance of LessonKey
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLessonKey build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Passes null as the first argument and relies on initBits to guarantee that the date setter
      // has checked the date.
      return new ImmutableLessonKey(null, date, lessonNumber);
    }

    /**
     * Builds the message listing each attribute whose bit is still set, date before lessonNumber.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_LESSON_NUMBER) != 0) attributes.add("lessonNumber");
      return "Cannot build LessonKey, some of required attributes are not set " + attributes;
    }
  }
}
