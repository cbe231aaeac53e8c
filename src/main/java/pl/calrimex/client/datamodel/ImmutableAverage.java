package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.List;

import pl.calrimex.client.api.IdDeserializer;

/**
 * Immutable implementation of {@link Average}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAverage.builder()}.
 */
public final class ImmutableAverage extends Average {
    /**
     * All fields are final, so an instance never changes after construction.
     */
    private final String subject;
    private final double semester1;
    private final double semester2;
    private final double fullYear;

    /**
     * This constructor does no checks of its own. The builder and withSubject reject a null
     * subject before they call it.
     */
    private ImmutableAverage(
            String subject,
            double semester1,
            double semester2,
            double fullYear) {
        this.subject = subject;
        this.semester1 = semester1;
        this.semester2 = semester2;
        this.fullYear = fullYear;
    }

    /**
     * @return The value of the {@code subject} attribute
     */
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    @Override
    public String subject() {
        return subject;
    }

    /**
     * @return The value of the {@code semester1} attribute
     */
    @JsonProperty("semester1")
    @Override
    public double semester1() {
        return semester1;
    }

    /**
     * @return The value of the {@code semester2} attribute
     */
    @JsonProperty("semester2")
    @Override
    public double semester2() {
        return semester2;
    }

    /**
     * @return The value of the {@code fullYear} attribute
     */
    @JsonProperty("fullYear")
    @Override
    public double fullYear() {
        return fullYear;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Average#subject() subject} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for subject
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAverage withSubject(String value) {
        // A null value fails the equality check and then throws NullPointerException in
        // checkNotNull, so no copy with a null subject is ever made.
        if (this.subject.equals(value)) return this;
        String newValue = Preconditions.checkNotNull(value, "subject");
        return new ImmutableAverage(newValue, this.semester1, this.semester2, this.fullYear);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Average#semester1() semester1} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for semester1
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAverage withSemester1(double value) {
        // Compares bit patterns, not ==. NaN therefore matches NaN, while 0.0 and -0.0 differ:
        // withSemester1(-0.0) on 0.0 returns a new copy.
        if (Double.doubleToLongBits(this.semester1) == Double.doubleToLongBits(value))
            return this;
        return new ImmutableAverage(this.subject, value, this.semester2, this.fullYear);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Average#semester2() semester2} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for semester2
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAverage withSemester2(double value) {
        // Bitwise comparison, same NaN and signed-zero rules as withSemester1.
        if (Double.doubleToLongBits(this.semester2) == Double.doubleToLongBits(value))
            return this;
        return new ImmutableAverage(this.subject, this.semester1, value, this.fullYear);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Average#fullYear() fullYear} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for fullYear
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAverage withFullYear(double value) {
        // Bitwise comparison, same NaN and signed-zero rules as withSemester1.
        if (Double.doubleToLongBits(this.fullYear) == Double.doubleToLongBits(value))
            return this;
        return new ImmutableAverage(this.subject, this.semester1, this.semester2, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableAverage} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        // Only ImmutableAverage instances can be equal to this one. null and other Average
        // subclasses, including Json, always compare unequal.
        if (this == another) return true;
        return another instanceof ImmutableAverage
                && equalTo((ImmutableAverage) another);
    }

    /**
     * subject is never null in a built instance, so calling equals on it is sound. The doubles use
     * bit patterns to match withX and hashCode.
     */
    private boolean equalTo(ImmutableAverage another) {
        return subject.equals(another.subject)
                && Double.doubleToLongBits(semester1) == Double.doubleToLongBits(another.semester1)
                && Double.doubleToLongBits(semester2) == Double.doubleToLongBits(another.semester2)
                && Double.doubleToLongBits(fullYear) == Double.doubleToLongBits(another.fullYear);
    }

    /**
     * Computes a hash code from attributes: {@code subject}, {@code semester1}, {@code semester2}, {@code fullYear}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = h * 33 + next, since (h << 5) + h is h * 33. The first step gives
        // 5381 * 33 = 177573 plus subject's hash; int overflow wraps silently.
        int h = 5381;
        h += (h << 5) + subject.hashCode();
        // Doubles.hashCode hashes the same bit pattern that equalTo compares, so equal instances
        // always get equal hashes.
        h += (h << 5) + Doubles.hashCode(semester1);
        h += (h << 5) + Doubles.hashCode(semester2);
        h += (h << 5) + Doubles.hashCode(fullYear);
        return h;
    }

    /**
     * Prints the immutable value {@code Average} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // omitNullValues has no effect in practice: subject is non-null and the doubles are
        // primitives, so all four fields always print.
        return MoreObjects.toStringHelper("Average")
                .omitNullValues()
                .add("subject", subject)
                .add("semester1", semester1)
                .add("semester2", semester2)
                .add("fullYear", fullYear)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     *
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends Average {
        /**
         * Mutable holder for Jackson. Each IsSet flag tells an absent field apart from a field
         * that was sent as 0.0, because a double field defaults to 0.0 either way.
         */
        String subject;
        boolean semester1IsSet;
        double semester1;
        boolean semester2IsSet;
        double semester2;
        boolean fullYearIsSet;
        double fullYear;

        /**
         * subject needs no flag: null already means it was not sent.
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
         * These accessors throw; fromJson reads the fields directly instead.
         */
        @Override
        public String subject() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double semester1() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double semester2() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double fullYear() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableAverage fromJson(Json json) {
        ImmutableAverage.Builder builder = ImmutableAverage.builder();
        // A missing subject leaves the builder bit set, so build() throws IllegalStateException
        // naming "subject".
        if (json.subject != null) {
            builder.subject(json.subject);
        }
        // A missing number is never stored as a silent 0.0; build() rejects the instance instead.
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

    /**
     * Creates an immutable copy of a {@link Average} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable Average instance
     */
    public static ImmutableAverage copyOf(Average instance) {
        // Returns the same object rather than a copy, which is enough because the instance cannot
        // change.
        if (instance instanceof ImmutableAverage) {
            return (ImmutableAverage) instance;
        }
        // from() reads through the accessors, so passing a Json instance here throws
        // UnsupportedOperationException.
        return ImmutableAverage.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableAverage ImmutableAverage}.
     *
     * @return A new ImmutableAverage builder
     */
    public static ImmutableAverage.Builder builder() {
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
         * One bit per required attribute. initBits starts at 0xf, meaning all four are missing,
         * and each setter clears its own bit. Setting only subject and fullYear leaves 0xf & ~0x1
         * & ~0x8 = 0x6, so semester1 and semester2 are still missing.
         */
        private static final long INIT_BIT_SUBJECT = 0x1L;
        private static final long INIT_BIT_SEMESTER1 = 0x2L;
        private static final long INIT_BIT_SEMESTER2 = 0x4L;
        private static final long INIT_BIT_FULL_YEAR = 0x8L;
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
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(Average instance) {
            // A null instance throws NullPointerException before any attribute changes.
            Preconditions.checkNotNull(instance, "instance");
            subject(instance.subject());
            semester1(instance.semester1());
            semester2(instance.semester2());
            fullYear(instance.fullYear());
            return this;
        }

        /**
         * Initializes the value for the {@link Average#subject() subject} attribute.
         *
         * @param subject The value for subject
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("subject")

        @JsonDeserialize(using = IdDeserializer.class)
        public final Builder subject(String subject) {
            // A null subject throws NullPointerException and leaves the SUBJECT bit set. Repeated
            // calls are allowed, and the last value wins.
            this.subject = Preconditions.checkNotNull(subject, "subject");
            initBits &= ~INIT_BIT_SUBJECT;
            return this;
        }

        /**
         * Initializes the value for the {@link Average#semester1() semester1} attribute.
         *
         * @param semester1 The value for semester1
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("semester1")
        public final Builder semester1(double semester1) {
            // Any double is accepted, including NaN and infinities; only whether the value was set
            // is tracked.
            this.semester1 = semester1;
            initBits &= ~INIT_BIT_SEMESTER1;
            return this;
        }

        /**
         * Initializes the value for the {@link Average#semester2() semester2} attribute.
         *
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
         *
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
         *
         * @return An immutable instance of Average
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableAverage build() {
            // A non-zero value means at least one required attribute was never set.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableAverage(subject, semester1, semester2, fullYear);
        }

        /**
         * Lists the missing names in bit order: subject, semester1, semester2, fullYear.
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
}
