/*
 * Holds a grade comment as three non-null strings (id, author reference and text) that never
 * change after construction, and maps it to and from JSON with Jackson. New instances come only
 * from the nested Builder's build or from the with-methods, which copy the current values and
 * replace one of them. Builder keeps one bit of initBits per required field and refuses to build
 * until all three are set. Jackson reads JSON into the Json holder through its setters, and
 * fromJson then moves each non-null value into a builder, so a missing property surfaces as an
 * IllegalStateException from build.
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

import pl.calrimex.client.api.IdDeserializer;

public final class ImmutableGradeComment extends GradeComment {
    /**
     * Never null, because every constructor call passes values already checked by checkNotNull in
     * the builder or in a with-method.
     */
    private final String id;
    private final String addedBy;
    private final String text;

    private ImmutableGradeComment(String id, String addedBy, String text) {
        this.id = id;
        this.addedBy = addedBy;
        this.text = text;
    }

    @Override
    @JsonProperty("id")
    public String id() {
        return id;
    }

    @Override
    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public String addedBy() {
        return addedBy;
    }

    @Override
    @JsonProperty("text")
    public String text() {
        return text;
    }

    /**
     * Returns this when value equals the current id, so no copy is made; otherwise returns a new
     * instance with only id replaced. A null value fails the equals test and then throws
     * NullPointerException from checkNotNull.
     */
    public final ImmutableGradeComment withId(String value) {
        ImmutableGradeComment comment = this;
        if (!this.id.equals(value)) {
            String newValue = Preconditions.checkNotNull(value, "id");
            comment = new ImmutableGradeComment(newValue, this.addedBy, this.text);
        }
        return comment;
    }

    /**
     * Same copy-or-return-this pattern as withId, applied to addedBy.
     */
    public final ImmutableGradeComment withAddedBy(String value) {
        ImmutableGradeComment comment = this;
        if (!this.addedBy.equals(value)) {
            String newValue = Preconditions.checkNotNull(value, "addedBy");
            comment = new ImmutableGradeComment(this.id, newValue, this.text);
        }
        return comment;
    }

    /**
     * Same copy-or-return-this pattern as withId, applied to text.
     */
    public final ImmutableGradeComment withText(String value) {
        ImmutableGradeComment comment = this;
        if (!this.text.equals(value)) {
            String newValue = Preconditions.checkNotNull(value, "text");
            comment = new ImmutableGradeComment(this.id, this.addedBy, newValue);
        }
        return comment;
    }

    @Override
    public boolean equals(Object another) {
        // Only another ImmutableGradeComment can be equal, so a different GradeComment
        // implementation with the same three values compares unequal.
        return this == another || another instanceof ImmutableGradeComment && equalTo((ImmutableGradeComment) another);
    }

    private boolean equalTo(ImmutableGradeComment another) {
        return this.id.equals(another.id) && this.addedBy.equals(another.addedBy) && this.text.equals(another.text);
    }

    @Override
    public int hashCode() {
        // Each step computes h*33 plus the field's hash, starting from 5381; after id, h is 177573
        // + id.hashCode(), and addedBy and text are then folded in the same way.
        int h = 5381;
        h += (h << 5) + this.id.hashCode();
        h += (h << 5) + this.addedBy.hashCode();
        return h + (h << 5) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("GradeComment").omitNullValues().add("id", this.id).add("addedBy", this.addedBy).add("text", this.text).toString();
    }

    /**
     * Mutable holder that Jackson fills through the annotated setters, with field auto-detection
     * turned off so that only those setters bind. Its accessors throw
     * UnsupportedOperationException, so fromJson reads the package-visible fields directly.
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE
    )
    static final class Json extends GradeComment {
        String id;
        String addedBy;
        String text;

        Json() {
        }

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonProperty("addedBy")
        @JsonDeserialize(
            using = IdDeserializer.class
        )
        public void setAddedBy(String addedBy) {
            this.addedBy = addedBy;
        }

        @JsonProperty("text")
        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String id() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String addedBy() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String text() {
            throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    static ImmutableGradeComment fromJson(ImmutableGradeComment.Json json) {
        // Properties that are absent or null in the JSON are skipped here, which leaves their init
        // bits set, so build reports them by name instead of failing with a NullPointerException.
        GradeComment.Builder builder = new GradeComment.Builder();
        if (json.id != null) {
            builder.id(json.id);
        }

        if (json.addedBy != null) {
            builder.addedBy(json.addedBy);
        }

        if (json.text != null) {
            builder.text(json.text);
        }

        return builder.build();
    }

    public static ImmutableGradeComment copyOf(GradeComment instance) {
        // An ImmutableGradeComment is returned as is; any other implementation is copied through
        // the builder, which throws NullPointerException if any accessor returns null, and a null
        // instance fails the checkNotNull in from.
        return instance instanceof ImmutableGradeComment ? (ImmutableGradeComment) instance : (new GradeComment.Builder()).from(instance).build();
    }

    public static class Builder {
        /**
         * Each required field owns one bit; initBits starts at 7 (all three bits) and each setter
         * clears its own bit.
         */
        private static final long INIT_BIT_ID = 1L;
        private static final long INIT_BIT_ADDED_BY = 2L;
        private static final long INIT_BIT_TEXT = 4L;
        private long initBits = 7L;
        private String id;
        private String addedBy;
        private String text;

        public Builder() {
            // Rejects direct construction, so only the GradeComment.Builder subclass can create a
            // builder.
            if (!(this instanceof GradeComment.Builder)) {
                throw new UnsupportedOperationException("Use: new GradeComment.Builder()");
            }
        }

        public final GradeComment.Builder from(Identifiable instance) {
            Preconditions.checkNotNull(instance, "instance");
            this.from((Object) instance);
            return (GradeComment.Builder) this;
        }

        public final GradeComment.Builder from(GradeComment instance) {
            Preconditions.checkNotNull(instance, "instance");
            this.from((Object) instance);
            return (GradeComment.Builder) this;
        }

        private void from(Object object) {
            // bits ensures id is copied only once when the object is both Identifiable and
            // GradeComment; a later setter call would still overwrite it, so the check only avoids
            // the duplicate call.
            long bits = 0L;
            if (object instanceof Identifiable) {
                Identifiable instance = (Identifiable) object;
                if ((bits & 1L) == 0L) {
                    this.id(instance.id());
                    bits |= 1L;
                }
            }

            if (object instanceof GradeComment) {
                GradeComment instance = (GradeComment) object;
                this.addedBy(instance.addedBy());
                if ((bits & 1L) == 0L) {
                    this.id(instance.id());
                    bits |= 1L;
                }

                this.text(instance.text());
            }

        }

        @JsonProperty("id")
        public final GradeComment.Builder id(String id) {
            this.id = Preconditions.checkNotNull(id, "id");
            this.initBits &= ~1L;
            return (GradeComment.Builder) this;
        }

        @JsonProperty("addedBy")
        @JsonDeserialize(
            using = IdDeserializer.class
        )
        public final GradeComment.Builder addedBy(String addedBy) {
            this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
            this.initBits &= ~2L;
            return (GradeComment.Builder) this;
        }

        @JsonProperty("text")
        public final GradeComment.Builder text(String text) {
            this.text = Preconditions.checkNotNull(text, "text");
            this.initBits &= ~4L;
            return (GradeComment.Builder) this;
        }

        public ImmutableGradeComment build() {
            // Any remaining bit means a required field was never set; for example, after only
            // id(...) initBits is 7 & ~1 = 6.
            if (this.initBits != 0L) {
                throw new IllegalStateException(this.formatRequiredAttributesMessage());
            } else {
                return new ImmutableGradeComment(this.id, this.addedBy, this.text);
            }
        }

        private String formatRequiredAttributesMessage() {
            // With initBits = 6 the message lists [addedBy, text].
            List<String> attributes = Lists.newArrayList();
            if ((this.initBits & 1L) != 0L) {
                attributes.add("id");
            }

            if ((this.initBits & 2L) != 0L) {
                attributes.add("addedBy");
            }

            if ((this.initBits & 4L) != 0L) {
                attributes.add("text");
            }

            return "Cannot build GradeComment, some of required attributes are not set " + attributes;
        }
    }
}
