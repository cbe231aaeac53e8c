/*
 * Represents a LuckyNumber value, a non-null day paired with an int, created through of(),
 * copyOf() or the nested Builder. For JSON input, Jackson fills the nested Json holder through its
 * annotated setters, and fromJson then forwards only the values that actually arrived into a
 * Builder. The builder's bit mask makes build() fail when either attribute is missing. There are
 * two private constructors: one checks day for null, the other skips the check and serves build()
 * and the with* methods, which validate day beforehand. equals, hashCode and toString read both
 * fields.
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

import org.joda.time.LocalDate;

/**
 * Immutable implementation of {@link LuckyNumber}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLuckyNumber.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableLuckyNumber extends LuckyNumber {
  // Never null: every construction path checks it, either in the constructor or before calling it.
  private final LocalDate day;
  private final int luckyNumber;

  // Reached only through of(), so a direct construction with a null day fails here with the
  // message day.
  private ImmutableLuckyNumber(LocalDate day, int luckyNumber) {
    this.day = Preconditions.checkNotNull(day, "day");
    this.luckyNumber = luckyNumber;
  }

  // Skips the null check on day; its callers reach it only after checking day themselves, in the
  // builder's day() setter or in withDay.
  private ImmutableLuckyNumber(ImmutableLuckyNumber original, LocalDate day, int luckyNumber) {
    this.day = day;
    this.luckyNumber = luckyNumber;
  }

  /**
   * @return The value of the {@code day} attribute
   */
  @JsonProperty("LuckyNumberDay")
  @Override
  public LocalDate day() {
    return day;
  }

  /**
   * @return The value of the {@code luckyNumber} attribute
   */
  @JsonProperty("luckyNumber")
  @Override
  public int luckyNumber() {
    return luckyNumber;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LuckyNumber#day() day} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for day
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLuckyNumber withDay(LocalDate value) {
    // This is a reference comparison, so an equal but distinct LocalDate still produces a new
    // instance. A null argument never matches the non-null field and is then rejected by
    // checkNotNull.
    if (this.day == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "day");
    return new ImmutableLuckyNumber(this, newValue, this.luckyNumber);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LuckyNumber#luckyNumber() luckyNumber} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for luckyNumber
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLuckyNumber withLuckyNumber(int value) {
    // A primitive comparison, so the same number returns this without allocating.
    if (this.luckyNumber == value) return this;
    return new ImmutableLuckyNumber(this, this.day, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLuckyNumber} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLuckyNumber
        && equalTo((ImmutableLuckyNumber) another);
  }

  private boolean equalTo(ImmutableLuckyNumber another) {
    return day.equals(another.day)
        && luckyNumber == another.luckyNumber;
  }

  /**
   * Computes a hash code from attributes: {@code day}, {@code luckyNumber}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + day.hashCode();
    // The int serves as its own hash, so the running value after day is multiplied by 33 and then,
    // for luckyNumber 7, increased by 7.
    h += (h << 5) + luckyNumber;
    return h;
  }

  /**
   * Prints the immutable value {@code LuckyNumber} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LuckyNumber")
        .omitNullValues()
        .add("day", day)
        .add("luckyNumber", luckyNumber)
        .toString();
  }

  // Jackson deserializes the whole JSON object into Json and passes it here, so required-attribute
  // checks go through the builder rather than through Jackson. A missing or null LuckyNumberDay
  // leaves the day bit set, and build() throws IllegalStateException.
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static ImmutableLuckyNumber fromJson(Json json) {
    Builder builder = ImmutableLuckyNumber.builder();
    if (json.day != null) {
      builder.day(json.day);
    }
    // The flag decides, not the value: the int field defaults to 0, so without the flag an absent
    // number would look like a real 0. JSON carrying only LuckyNumberDay fails with a message
    // ending [luckyNumber], while an explicit luckyNumber of 0 builds normally.
    if (json.luckyNumberIsSet) {
      builder.luckyNumber(json.luckyNumber);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code LuckyNumber} instance.
   * @param day The value for the {@code day} attribute
   * @param luckyNumber The value for the {@code luckyNumber} attribute
   * @return An immutable LuckyNumber instance
   */
  public static ImmutableLuckyNumber of(LocalDate day, int luckyNumber) {
    return new ImmutableLuckyNumber(day, luckyNumber);
  }

  /**
   * Creates an immutable copy of a {@link LuckyNumber} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LuckyNumber instance
   */
  public static ImmutableLuckyNumber copyOf(LuckyNumber instance) {
    // Immutable instances are returned as they are because they cannot change; anything else is
    // copied through its accessors.
    if (instance instanceof ImmutableLuckyNumber) {
      return (ImmutableLuckyNumber) instance;
    }
    return ImmutableLuckyNumber.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLuckyNumber ImmutableLuckyNumber}.
   * <pre>
   * ImmutableLuckyNumber.builder()
   *    .day(org.joda.time.LocalDate) // required {@link LuckyNumber#day() day}
   *    .luckyNumber(int) // required {@link LuckyNumber#luckyNumber() luckyNumber}
   *    .build();
   * </pre>
   * @return A new ImmutableLuckyNumber builder
   */
  public static ImmutableLuckyNumber.Builder builder() {
    return new ImmutableLuckyNumber.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLuckyNumber ImmutableLuckyNumber}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Bit 0x1 tracks day and 0x2 tracks luckyNumber, so the mask starts at 0x3; setting only day
     * leaves 0x2, and build() then reports [luckyNumber].
     */
    private static final long INIT_BIT_DAY = 0x1L;
    private static final long INIT_BIT_LUCKY_NUMBER = 0x2L;
    private long initBits = 0x3L;

    private LocalDate day;
    /**
     * Its default of 0 never reaches an instance on its own, because build() requires
     * luckyNumber() to have cleared its bit.
     */
    private int luckyNumber;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LuckyNumber} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LuckyNumber instance) {
      Preconditions.checkNotNull(instance, "instance");
      // Copies both attributes through their setters, so a null day from the source throws here,
      // and on success both bits are cleared.
      day(instance.day());
      luckyNumber(instance.luckyNumber());
      return this;
    }

    /**
     * Initializes the value for the {@link LuckyNumber#day() day} attribute.
     * @param day The value for day 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("LuckyNumberDay")
    public final Builder day(LocalDate day) {
      this.day = Preconditions.checkNotNull(day, "day");
      initBits &= ~INIT_BIT_DAY;
      return this;
    }

    /**
     * Initializes the value for the {@link LuckyNumber#luckyNumber() luckyNumber} attribute.
     * @param luckyNumber The value for luckyNumber 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("luckyNumber")
    public final Builder luckyNumber(int luckyNumber) {
      this.luckyNumber = luckyNumber;
      initBits &= ~INIT_BIT_LUCKY_NUMBER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLuckyNumber ImmutableLuckyNumber}.
     * @return An immutable instance of LuckyNumber
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLuckyNumber build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The leading null selects the constructor that skips the check; day is known to be non-null
      // because its setter checked it and its bit is clear.
      return new ImmutableLuckyNumber(null, day, luckyNumber);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DAY) != 0) attributes.add("day");
      if ((initBits & INIT_BIT_LUCKY_NUMBER) != 0) attributes.add("luckyNumber");
      return "Cannot build LuckyNumber, some of required attributes are not set " + attributes;
    }
  }

  // A mutable holder used only as Jackson's deserialization target; field detection is turned off,
  // so Jackson binds only the annotated setters. Its accessors throw, so it must never stand in
  // for a LuckyNumber value.
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated static final class Json extends LuckyNumber {
    LocalDate day;
    int luckyNumber;
    /**
     * Set only by setLuckyNumber, which lets fromJson tell a missing number apart from 0.
     */
    boolean luckyNumberIsSet;

    @JsonProperty("LuckyNumberDay")
    public void setDay(LocalDate day) {
      this.day = day;
    }

    @JsonProperty("luckyNumber")
    public void setLuckyNumber(int luckyNumber) {
      this.luckyNumber = luckyNumber;
      this.luckyNumberIsSet = true;
    }

    @Override
    public LocalDate day() { throw new UnsupportedOperationException(); }

    @Override
    public int luckyNumber() { throw new UnsupportedOperationException(); }
  }
}
