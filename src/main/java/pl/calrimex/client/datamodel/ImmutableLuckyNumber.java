/*
 * Holds an immutable pairing of a LocalDate and an int, read through the LuckyNumber accessors and
 * mapped by Jackson to the JSON names LuckyNumberDay and luckyNumber. Instances come from of,
 * copyOf, the with methods or the Builder. When reading JSON, Jackson first fills the nested Json
 * holder through its setters, then fromJson passes only the values that arrived to a Builder. If
 * the day or the number is missing, build throws IllegalStateException. Equality, hashing and
 * toString all use both fields.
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

import org.joda.time.LocalDate;

public final class ImmutableLuckyNumber extends LuckyNumber {
  /**
   * Never null once constructed: of, withDay and Builder.day all reject null, so equals and
   * hashCode dereference it without a guard.
   */
  private final LocalDate day;
  private final int luckyNumber;

  /**
   * Reached only through of; a null day fails here with a NullPointerException whose message is
   * "day".
   */
  private ImmutableLuckyNumber(LocalDate day, int luckyNumber) {
    this.day = Preconditions.checkNotNull(day, "day");
    this.luckyNumber = luckyNumber;
  }

  /**
   * Performs no checks, because its callers (withDay, withLuckyNumber, build) have already
   * validated the day.
   */
  private ImmutableLuckyNumber(ImmutableLuckyNumber original, LocalDate day, int luckyNumber) {
    this.day = day;
    this.luckyNumber = luckyNumber;
  }

  @JsonProperty("LuckyNumberDay")
  @Override
  public LocalDate day() {
    return day;
  }

  @JsonProperty("luckyNumber")
  @Override
  public int luckyNumber() {
    return luckyNumber;
  }

  public final ImmutableLuckyNumber withDay(LocalDate value) {
    // This is a reference comparison, so only the very same LocalDate object returns this. An
    // equal but distinct date still produces a new copy. A null value falls through to
    // checkNotNull and throws.
    if (this.day == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "day");
    return new ImmutableLuckyNumber(this, newValue, this.luckyNumber);
  }

  public final ImmutableLuckyNumber withLuckyNumber(int value) {
    // The number is a primitive, so an equal value returns this without allocating.
    if (this.luckyNumber == value) return this;
    return new ImmutableLuckyNumber(this, this.day, value);
  }

  /** This instance is equal to all instances of {@code ImmutableLuckyNumber} that have equal attribute values. */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLuckyNumber
        && equalTo((ImmutableLuckyNumber) another);
  }

  private boolean equalTo(ImmutableLuckyNumber another) {
    // Compares the day by value and the number with ==.
    return day.equals(another.day)
        && luckyNumber == another.luckyNumber;
  }

  /**
   * Computes a hash code from attributes: {@code day}, {@code luckyNumber}.
   */
  @Override
  public int hashCode() {
    // Each step computes h*33 + x, because (h << 5) + h is 33h. For example, after the day h =
    // 177573 + day.hashCode(); that result is multiplied by 33 and luckyNumber is added. Int
    // overflow wraps silently.
    int h = 5381;
    h += (h << 5) + day.hashCode();
    h += (h << 5) + luckyNumber;
    return h;
  }

  /**
   * Prints the immutable value {@code LuckyNumber} with attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LuckyNumber")
        .omitNullValues()
        .add("day", day)
        .add("luckyNumber", luckyNumber)
        .toString();
  }

  /**
   * Copies only what Jackson actually set. A missing or null LuckyNumberDay leaves the day unset,
   * and a missing luckyNumber leaves the number unset, so build then throws naming the absent
   * attributes.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableLuckyNumber fromJson(Json json) {
    ImmutableLuckyNumber.Builder builder = ImmutableLuckyNumber.builder();
    if (json.day != null) {
      builder.day(json.day);
    }
    // The flag is required because the int field alone cannot tell an explicit 0 from a number
    // that never appeared in the JSON.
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
    // Returns the same object; an immutable instance needs no copy.
    if (instance instanceof ImmutableLuckyNumber) {
      return (ImmutableLuckyNumber) instance;
    }
    return ImmutableLuckyNumber.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLuckyNumber ImmutableLuckyNumber}.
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
     * Each required attribute owns one bit. initBits starts with both set (0x3), each setter
     * clears its own bit, and build succeeds only when nothing is left.
     */
    private static final long INIT_BIT_DAY = 0x1L;
    private static final long INIT_BIT_LUCKY_NUMBER = 0x2L;
    private long initBits = 0x3L;

    private LocalDate day;
    private int luckyNumber;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LuckyNumber} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LuckyNumber instance) {
      // Reads both accessors, so passing a Json holder would throw UnsupportedOperationException.
      Preconditions.checkNotNull(instance, "instance");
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
      // Calling the setter again only overwrites the value; clearing an already cleared bit
      // changes nothing.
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
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLuckyNumber build() {
      // For example, if only day was called, initBits is 0x2 and the message ends with
      // [luckyNumber].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLuckyNumber(null, day, luckyNumber);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DAY) != 0) attributes.add("day");
      if ((initBits & INIT_BIT_LUCKY_NUMBER) != 0) attributes.add("luckyNumber");
      return "Cannot build LuckyNumber, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills only through the annotated setters, since field
   * auto-detection is off. Its accessors throw, so it serves only as input to fromJson.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends LuckyNumber  {
    LocalDate day;
    int luckyNumber;
    /**
     * Set by setLuckyNumber to record that the property was present.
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
