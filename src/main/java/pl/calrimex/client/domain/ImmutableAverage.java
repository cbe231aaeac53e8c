/*
 * Provides the concrete immutable Average: four final fields set only through a private
 * constructor, which is reached from the builder, the with methods and the Jackson path. Jackson
 * first fills the nested Json carrier through its annotated setters, then fromJson copies the
 * fields that arrived into a Builder, whose build rejects any missing attribute. Equality and
 * hashing compare doubles by their bit patterns. Subject is never null, because every path to the
 * constructor checks it.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.List;

import pl.calrimex.client.data.server.IdDeserializer;

/**
 * Immutable implementation of {@link Average}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAverage.builder()}.
 */
public final class ImmutableAverage extends Average {
  /**
   * Never null: the builder and withSubject check it before the constructor sees it, and equals
   * and hashCode rely on that.
   */
  private final String subject;
  private final double semester1;
  private final double semester2;
  private final double fullYear;

  /**
   * Performs no checks; callers pass values already validated.
   */
  private ImmutableAverage(String subject, double semester1, double semester2, double fullYear) {
    this.subject = subject;
    this.semester1 = semester1;
    this.semester2 = semester2;
    this.fullYear = fullYear;
  }

  /**
   * Jackson reads subject from an object's Id field, matching the Builder and Json setters.
   */
  @JsonProperty("subject")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String subject() {
    return subject;
  }

  @JsonProperty("semester1")
  @Override
  public double semester1() {
    return semester1;
  }

  @JsonProperty("semester2")
  @Override
  public double semester2() {
    return semester2;
  }

  @JsonProperty("fullYear")
  @Override
  public double fullYear() {
    return fullYear;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Average#subject() subject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAverage withSubject(String value) {
    // The equals test runs before the null check, so a null value fails equals and then throws
    // NullPointerException from checkNotNull instead of returning this.
    if (this.subject.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableAverage(newValue, this.semester1, this.semester2, this.fullYear);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Average#semester1() semester1} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester1
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAverage withSemester1(double value) {
    // Comparing bit patterns means NaN matches NaN and returns this, while 0.0 and -0.0 differ, so
    // withSemester1(-0.0) on 0.0 makes a new copy.
    if (Double.doubleToLongBits(this.semester1) == Double.doubleToLongBits(value)) return this;
    return new ImmutableAverage(this.subject, value, this.semester2, this.fullYear);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Average#semester2() semester2} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester2
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAverage withSemester2(double value) {
    // Same bit-pattern rule as withSemester1: an identical value, NaN included, returns this
    // unchanged.
    if (Double.doubleToLongBits(this.semester2) == Double.doubleToLongBits(value)) return this;
    return new ImmutableAverage(this.subject, this.semester1, value, this.fullYear);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Average#fullYear() fullYear} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fullYear
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAverage withFullYear(double value) {
    // Same bit-pattern rule; only a differing fullYear allocates a new instance.
    if (Double.doubleToLongBits(this.fullYear) == Double.doubleToLongBits(value)) return this;
    return new ImmutableAverage(this.subject, this.semester1, this.semester2, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAverage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAverage
        && equalTo((ImmutableAverage) another);
  }

  /**
   * Doubles are compared by doubleToLongBits, matching hashCode, so equal objects always hash
   * alike even for NaN; 0.0 and -0.0 make instances unequal.
   */
  private boolean equalTo(ImmutableAverage another) {
    return subject.equals(another.subject)
        && Double.doubleToLongBits(semester1) == Double.doubleToLongBits(another.semester1)
        && Double.doubleToLongBits(semester2) == Double.doubleToLongBits(another.semester2)
        && Double.doubleToLongBits(fullYear) == Double.doubleToLongBits(another.fullYear);
  }

  /**
   * Computes a hash code from attributes: {@code subject}, {@code semester1}, {@code semester2}, {@code fullYear}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 + field hash in wrapping int arithmetic; the first gives 5381 * 33
    // = 177573 plus the subject hash.
    int h = 5381;
    h += (h << 5) + subject.hashCode();
    // Doubles.hashCode gives the same value as Double.hashCode, so a semester1 of 0.0 adds 0 here.
    h += (h << 5) + Doubles.hashCode(semester1);
    h += (h << 5) + Doubles.hashCode(semester2);
    h += (h << 5) + Doubles.hashCode(fullYear);
    return h;
  }

  /**
   * Prints the immutable value {@code Average} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues has no effect in practice, since no attribute can be null.
    return MoreObjects.toStringHelper("Average")
        .omitNullValues()
        .add("subject", subject)
        .add("semester1", semester1)
        .add("semester2", semester2)
        .add("fullYear", fullYear)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link Average} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Average instance
   */
  public static ImmutableAverage copyOf(Average instance) {
    // Returns the argument itself when it is already immutable, avoiding a copy; otherwise every
    // accessor is read through the builder, so an instance whose accessors throw, like the Json
    // carrier, makes copyOf throw.
    if (instance instanceof ImmutableAverage) {
      return (ImmutableAverage) instance;
    }
    return ImmutableAverage.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAverage ImmutableAverage}.
   * <pre>
   * ImmutableAverage.builder()
   *    .subject(java.lang.String) // required {@link Average#subject() subject}
   *    .semester1(double) // required {@link Average#semester1() semester1}
   *    .semester2(double) // required {@link Average#semester2() semester2}
   *    .fullYear(double) // required {@link Average#fullYear() fullYear}
   *    .build();
   * </pre>
   * @return A new ImmutableAverage builder
   */
  public static ImmutableAverage.Builder builder() {
    // Each call yields an independent builder with all four attributes marked missing.
    return new ImmutableAverage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAverage ImmutableAverage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Bit masks for the required attributes, one each, so initBits can record which are still
     * unset.
     */
    private static final long INIT_BIT_SUBJECT = 0x1L;
    private static final long INIT_BIT_SEMESTER1 = 0x2L;
    private static final long INIT_BIT_SEMESTER2 = 0x4L;
    private static final long INIT_BIT_FULL_YEAR = 0x8L;
    /**
     * Starts with all four bits set; each setter clears its own bit, and build accepts only 0.
     * With only subject and semester1 set, 0xf & ~0x1 & ~0x2 leaves 0xc, naming semester2 and
     * fullYear as missing.
     */
    private long initBits = 0xfL;

    private String subject;
    private double semester1;
    private double semester2;
    private double fullYear;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Average} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Average instance) {
      // Reads all four accessors, so it overwrites any earlier values and marks every attribute
      // set; a null instance fails at once.
      Preconditions.checkNotNull(instance, "instance");
      subject(instance.subject());
      semester1(instance.semester1());
      semester2(instance.semester2());
      fullYear(instance.fullYear());
      return this;
    }

    /**
     * Initializes the value for the {@link Average#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder subject(String subject) {
      // Rejects null before clearing the bit, so a failed call leaves subject marked missing.
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link Average#semester1() semester1} attribute.
     * @param semester1 The value for semester1 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("semester1")
    public final Builder semester1(double semester1) {
      // Setters may be called again; the last value wins and the bit stays cleared.
      this.semester1 = semester1;
      initBits &= ~INIT_BIT_SEMESTER1;
      return this;
    }

    /**
     * Initializes the value for the {@link Average#semester2() semester2} attribute.
     * @param semester2 The value for semester2 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("semester2")
    public final Builder semester2(double semester2) {
      this.semester2 = semester2;
      initBits &= ~INIT_BIT_SEMESTER2;
      return this;
    }

    /**
     * Initializes the value for the {@link Average#fullYear() fullYear} attribute.
     * @param fullYear The value for fullYear 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fullYear")
    public final Builder fullYear(double fullYear) {
      this.fullYear = fullYear;
      initBits &= ~INIT_BIT_FULL_YEAR;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAverage ImmutableAverage}.
     * @return An immutable instance of Average
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAverage build() {
      // Any remaining bit means some setter was never called; without this check, the primitive
      // fields would silently default to 0.0.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAverage(subject, semester1, semester2, fullYear);
    }

    /**
     * Lists missing names in declaration order, for example [semester2, fullYear] when initBits is
     * 0xc.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_SEMESTER1) != 0) attributes.add("semester1");
      if ((initBits & INIT_BIT_SEMESTER2) != 0) attributes.add("semester2");
      if ((initBits & INIT_BIT_FULL_YEAR) != 0) attributes.add("fullYear");
      return "Cannot build Average, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Reads JSON named attributes and stores parsed values in a proxy.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends Average {
    /**
     * Raw values collected by Jackson; a null subject means it was absent.
     */
    String subject;
    double semester1;
    /**
     * Primitive doubles default to 0.0, so these flags tell an absent field from one explicitly
     * sent as 0.0.
     */
    boolean semester1IsSet;
    double semester2;
    boolean semester2IsSet;
    double fullYear;
    boolean fullYearIsSet;

    /**
     * Jackson maps subject through IdDeserializer, so the JSON holds an object with an Id rather
     * than a plain string.
     */
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setSubject(String subject) {
      this.subject = subject;
    }
 
    @JsonProperty("semester1")
    public void setSemester1(double semester1) {
      this.semester1 = semester1;
      this.semester1IsSet = true;
    }
 
    @JsonProperty("semester2")
    public void setSemester2(double semester2) {
      this.semester2 = semester2;
      this.semester2IsSet = true;
    }
 
    @JsonProperty("fullYear")
    public void setFullYear(double fullYear) {
      this.fullYear = fullYear;
      this.fullYearIsSet = true;
    }
 
    /**
     * Accessors throw: the carrier exposes its values only through fields, which fromJson reads
     * directly.
     */
    @Override
    public String subject() { throw new UnsupportedOperationException(); }

    @Override
    public double semester1() { throw new UnsupportedOperationException(); }

    @Override
    public double semester2() { throw new UnsupportedOperationException(); }

    @Override
    public double fullYear() { throw new UnsupportedOperationException(); }
  }

  /**
   * Jackson deserialises the whole object as Json and passes it here; fields that never arrived
   * leave their builder bits set, so build throws IllegalStateException naming them.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAverage fromJson(Json json) {
    ImmutableAverage.Builder builder = ImmutableAverage.builder();
    // Only values seen in the input are copied, which keeps the missing-attribute check
    // meaningful.
    if (json.subject != null) {
      builder.subject(json.subject);
    }
    if (json.semester1IsSet) {
      builder.semester1(json.semester1);
    }
    if (json.semester2IsSet) {
      builder.semester2(json.semester2);
    }
    if (json.fullYearIsSet) {
      builder.fullYear(json.fullYear);
    }
    return builder.build();
  }
}
