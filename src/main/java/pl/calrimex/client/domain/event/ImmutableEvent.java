package pl.calrimex.client.domain.event;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.domain.Identifiable;

/**
 * Immutable implementation of {@link Event}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableEvent.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableEvent
  extends Event {
    // Never null: the constructor is reached only from build() and the with* methods, which check
    // or reuse already checked reference values.
    private final String id;
    private final String content;
    private final LocalDate date;
    private final String categoryId;
    private final int lessonNo;
    private final String addedById;

    // No checks here; callers pass values that are already validated.
    private ImmutableEvent(
        String id,
        String content,
        LocalDate date,
        String categoryId,
        int lessonNo,
        String addedById) {
        this.id = id;
        this.content = content;
        this.date = date;
        this.categoryId = categoryId;
        this.lessonNo = lessonNo;
        this.addedById = addedById;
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
     * @return The value of the {@code content} attribute
     */
    @Override
    @JsonProperty("content")
    public String content() {
        return content;
    }

    /**
     * @return The value of the {@code date} attribute
     */
    @Override
    @JsonProperty("date")
    public LocalDate date() {
        return date;
    }

    /**
     * @return The value of the {@code categoryId} attribute
     */
    @JsonProperty("Category")
    @JsonDeserialize(using = IdDeserializer.class)
    @Override
    public String categoryId() {
        return categoryId;
    }

    /**
     * @return The value of the {@code lessonNo} attribute
     */
    @Override
    @JsonProperty("lessonNo")
    public int lessonNo() {
        return lessonNo;
    }

    /**
     * @return The value of the {@code addedById} attribute
     */
    @JsonProperty("CreatedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    @Override
    public String addedById() {
        return addedById;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link BaseEvent#id() id} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEvent withId(String value) {
        // A null argument makes equals false, and then checkNotNull throws NullPointerException.
        if (this.id.equals(value)) return this;

        String newValue = Preconditions.checkNotNull(value, "id");
        return new ImmutableEvent(newValue, this.content, this.date, this.categoryId, this.lessonNo, this.addedById);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link BaseEvent#content() content} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for content
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEvent withContent(String value) {
        if (this.content.equals(value)) return this;

        String newValue = Preconditions.checkNotNull(value, "content");
        return new ImmutableEvent(this.id, newValue, this.date, this.categoryId, this.lessonNo, this.addedById);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link BaseEvent#date() date} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for date
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEvent withDate(LocalDate value) {
        // Only a reference check, so an equal but distinct LocalDate still produces a new copy.
        if (this.date == value) return this;

        LocalDate newValue = Preconditions.checkNotNull(value, "date");
        return new ImmutableEvent(this.id, this.content, newValue, this.categoryId, this.lessonNo, this.addedById);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link BaseEvent#categoryId() categoryId} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for categoryId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEvent withCategoryId(String value) {
        if (this.categoryId.equals(value)) return this;

        String newValue = Preconditions.checkNotNull(value, "categoryId");
        return new ImmutableEvent(this.id, this.content, this.date, newValue, this.lessonNo, this.addedById);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link BaseEvent#lessonNo() lessonNo} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for lessonNo
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEvent withLessonNo(int value) {
        // The value is primitive, so there is no null check; the same number returns this.
        if (this.lessonNo == value) return this;

        return new ImmutableEvent(this.id, this.content, this.date, this.categoryId, value, this.addedById);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link BaseEvent#addedById() addedById} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for addedById
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEvent withAddedById(String value) {
        if (this.addedById.equals(value)) return this;

        String newValue = Preconditions.checkNotNull(value, "addedById");
        return new ImmutableEvent(this.id, this.content, this.date, this.categoryId, this.lessonNo, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableEvent} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        // Only ImmutableEvent instances compare equal. Another Event subclass holding the same
        // values does not.
        if (this == another) return true;
        return another instanceof ImmutableEvent
                && equalTo((ImmutableEvent) another);
    }

    private boolean equalTo(ImmutableEvent another) {
        // Fields are never null, so no null guards are needed. Every attribute takes part, id
        // included.
        return id.equals(another.id)
                && content.equals(another.content)
                && date.equals(another.date)
                && categoryId.equals(another.categoryId)
                && lessonNo == another.lessonNo
                && addedById.equals(another.addedById);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code content}, {@code date}, {@code categoryId}, {@code lessonNo}, {@code addedById}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = h * 33 + value, and int overflow wraps silently. For example, the
        // first step gives 5381 * 33 + id.hashCode() = 177573 + id.hashCode(). Reordering the
        // steps changes every hash.
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + content.hashCode();
        h += (h << 5) + date.hashCode();
        h += (h << 5) + categoryId.hashCode();
        h += (h << 5) + lessonNo;
        h += (h << 5) + addedById.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code Event} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // omitNullValues never drops anything here, since no attribute can be null.
        return MoreObjects.toStringHelper("Event")
                .omitNullValues()
                .add("id", id)
                .add("content", content)
                .add("date", date)
                .add("categoryId", categoryId)
                .add("lessonNo", lessonNo)
                .add("addedById", addedById)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link Event} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable Event instance
     */
    public static ImmutableEvent copyOf(Event instance) {
        // Already immutable, so the same instance is returned and no copy is made.
        if (instance instanceof ImmutableEvent) {
            return (ImmutableEvent) instance;
        }
        // Resolves to from(Event). Any accessor that returns null throws NullPointerException.
        return ImmutableEvent.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableEvent ImmutableEvent}.
     * <pre>
     * ImmutableEvent.builder()
     *    .id(String) // required {@link BaseEvent#id() id}
     *    .content(String) // required {@link BaseEvent#content() content}
     *    .date(LocalDate) // required {@link BaseEvent#date() date}
     *    .categoryId(String) // required {@link BaseEvent#categoryId() categoryId}
     *    .lessonNo(int) // required {@link BaseEvent#lessonNo() lessonNo}
     *    .addedById(String) // required {@link BaseEvent#addedById() addedById}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableEvent builder
     */
    public static ImmutableEvent.Builder builder() {
        return new ImmutableEvent.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableEvent ImmutableEvent}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * One bit per required attribute. A setter clears its bit, and build() needs all six
         * cleared.
         */
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_CONTENT = 0x2L;
        private static final long INIT_BIT_DATE = 0x4L;
        private static final long INIT_BIT_CATEGORY_ID = 0x8L;
        private static final long INIT_BIT_LESSON_NO = 0x10L;
        private static final long INIT_BIT_ADDED_BY_ID = 0x20L;
        /**
         * 0x3f has all six bits set, meaning nothing is set yet. After id() and date(), it is 0x3f
         * & ~0x1 & ~0x4 = 0x3a.
         */
        private long initBits = 0x3fL;

        private String id;
        private String content;
        private LocalDate date;
        private String categoryId;
        private int lessonNo;
        private String addedById;

        /**
         * Private: obtain a builder through ImmutableEvent.builder().
         */
        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Identifiable} instance. Regular attribute values
         * will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(Identifiable instance) {
            // The compiler picks among the public overloads by static type. All of them funnel
            // into from(Object), which checks the runtime type.
            Preconditions.checkNotNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code BaseEvent} instance. Regular attribute values
         * will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(BaseEvent instance) {
            Preconditions.checkNotNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code Event} instance. Regular attribute values
         * will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(Event instance) {
            Preconditions.checkNotNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private void from(Object object) {
            // Tracks what was already copied, so id, reachable through both Identifiable and
            // BaseEvent, is set only once.
            long bits = 0;
            if (object instanceof Identifiable) {
                Identifiable instance = (Identifiable) object;
                if ((bits & 0x1L) == 0) {
                    id(instance.id());
                    bits |= 0x1L;
                }
            }
            if (object instanceof BaseEvent) {
                BaseEvent instance = (BaseEvent) object;
                // Setters run in this order, so a null accessor throws midway and leaves the
                // earlier values on the builder.
                date(instance.date());
                lessonNo(instance.lessonNo());
                if ((bits & 0x1L) == 0) {
                    id(instance.id());
                    bits |= 0x1L;
                }
                content(instance.content());
                categoryId(instance.categoryId());
                addedById(instance.addedById());
            }
        }

        /**
         * Initializes the value for the {@link BaseEvent#id() id} attribute.
         *
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        public final Builder id(String id) {
            // Null is rejected at once with NullPointerException rather than at build(). Calling a
            // setter again overwrites the value and keeps the bit cleared.
            this.id = Preconditions.checkNotNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link BaseEvent#content() content} attribute.
         *
         * @param content The value for content
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("content")
        public final Builder content(String content) {
            this.content = Preconditions.checkNotNull(content, "content");
            initBits &= ~INIT_BIT_CONTENT;
            return this;
        }

        /**
         * Initializes the value for the {@link BaseEvent#date() date} attribute.
         *
         * @param date The value for date
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("date")
        public final Builder date(LocalDate date) {
            this.date = Preconditions.checkNotNull(date, "date");
            initBits &= ~INIT_BIT_DATE;
            return this;
        }

        /**
         * Initializes the value for the {@link BaseEvent#categoryId() categoryId} attribute.
         *
         * @param categoryId The value for categoryId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("Category")
        @JsonDeserialize(using = IdDeserializer.class)
        public final Builder categoryId(String categoryId) {
            this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
            initBits &= ~INIT_BIT_CATEGORY_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link BaseEvent#lessonNo() lessonNo} attribute.
         *
         * @param lessonNo The value for lessonNo
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("lessonNo")
        public final Builder lessonNo(int lessonNo) {
            // Any int, 0 included, counts as set. The bit stays up only if this is never called.
            this.lessonNo = lessonNo;
            initBits &= ~INIT_BIT_LESSON_NO;
            return this;
        }

        /**
         * Initializes the value for the {@link BaseEvent#addedById() addedById} attribute.
         *
         * @param addedById The value for addedById
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("CreatedBy")
        @JsonDeserialize(using = IdDeserializer.class)
        public final Builder addedById(String addedById) {
            this.addedById = Preconditions.checkNotNull(addedById, "addedById");
            initBits &= ~INIT_BIT_ADDED_BY_ID;
            return this;
        }

        /**
         * Builds a new {@link ImmutableEvent ImmutableEvent}.
         *
         * @return An immutable instance of Event
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableEvent build() {
            // A bit still set means a required attribute was never given.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableEvent(id, content, date, categoryId, lessonNo, addedById);
        }

        /**
         * Lists missing attributes in declaration order, e.g. "Cannot build Event, some of
         * required attributes are not set [content, lessonNo]".
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
            if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
            if ((initBits & INIT_BIT_CATEGORY_ID) != 0) attributes.add("categoryId");
            if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
            if ((initBits & INIT_BIT_ADDED_BY_ID) != 0) attributes.add("addedById");
            return "Cannot build Event, some of required attributes are not set " + attributes;
        }
    }

    // Deserialization holder: Jackson fills it through the annotated setters, then fromJson copies
    // it into a builder. Field detection is off, so only those setters bind JSON keys.
    @JsonDeserialize
    @Deprecated
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends Event {
        String id;
        String content;
        LocalDate date;
        String categoryId;
        int lessonNo;
        String addedById;
        /**
         * An int field defaults to 0, so this flag tells a missing lessonNo apart from an explicit
         * 0.
         */
        boolean lessonNoIsSet;

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonProperty("content")
        public void setContent(String content) {
            this.content = content;
        }

        @JsonProperty("date")
        public void setDate(LocalDate date) {
            this.date = date;
        }

        @JsonProperty("Category")
        @JsonDeserialize(using = IdDeserializer.class)
        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        @JsonProperty("lessonNo")
        public void setLessonNo(int lessonNo) {
            this.lessonNo = lessonNo;
            this.lessonNoIsSet = true;
        }

        @JsonProperty("CreatedBy")
        @JsonDeserialize(using = IdDeserializer.class)
        public void setAddedById(String addedById) {
            this.addedById = addedById;
        }

        /**
         * The accessors are never used; fromJson reads the fields directly.
         */
        @Override
        public String id() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String content() {
            throw new UnsupportedOperationException();
        }

        @Override
        public LocalDate date() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String categoryId() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int lessonNo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String addedById() {
            throw new UnsupportedOperationException();
        }
    }

    // Delegating creator: Jackson first binds the whole JSON object into Json, then this method
    // builds the immutable value.
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    @Deprecated
    static ImmutableEvent fromJson(Json json) {
        ImmutableEvent.Builder builder = ImmutableEvent.builder();
        // Missing or null keys are skipped rather than passed on. build() then reports them with
        // IllegalStateException instead of a setter throwing NullPointerException.
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.content != null) {
            builder.content(json.content);
        }
        if (json.date != null) {
            builder.date(json.date);
        }
        if (json.categoryId != null) {
            builder.categoryId(json.categoryId);
        }
        // Checks the flag, because a lessonNo of 0 cannot signal absence.
        if (json.lessonNoIsSet) {
            builder.lessonNo(json.lessonNo);
        }
        if (json.addedById != null) {
            builder.addedById(json.addedById);
        }
        return builder.build();
    }
}
