/*
 * Query metadata for PlainLesson, with three string attributes: id as the key, subject and
 * teacher. Reading an entity goes through each attribute's property, which calls the matching
 * accessor. Loading a row goes through a fresh PlainLessonType, whose builder collects values via
 * the builder properties before the builder function builds the lesson. Both the write path on an
 * entity and the read path on a holder throw UnsupportedOperationException.
 */
package pl.calrimex.client.domain;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class PlainLessonType {

    /**
     * The key is supplied by the caller, not generated, and is declared nullable.
     */
    public static final QueryAttribute<PlainLesson, String> ID = new AttributeBuilder<PlainLesson, String>("id", String.class).setProperty(new Property<PlainLesson, String>() {

        @Override()
        public String get(PlainLesson obj) {
            return obj.id();
        }

        @Override()
        public void set(PlainLesson obj, String value) {
            // PlainLesson is immutable, so writing a value onto an existing lesson is refused.
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("id").setBuilderProperty(new Property<PlainLessonType, String>() {

        @Override()
        public String get(PlainLessonType obj) {
            // Builder contents cannot be read back, so only set is supported on the holder.
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(PlainLessonType obj, String value) {
            obj.builder.id(value);
        }
    }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * A plain string column with no key, unique or generated flag; teacher follows the same
     * pattern.
     */
    public static final QueryAttribute<PlainLesson, String> SUBJECT = new AttributeBuilder<PlainLesson, String>("subject", String.class)
            .setProperty(new Property<PlainLesson, String>() {

                @Override()
                public String get(PlainLesson obj) {
                    return obj.subject();
                }

                @Override()
                public void set(PlainLesson obj, String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("subject").setBuilderProperty(new Property<PlainLessonType, String>() {

                @Override()
                public String get(PlainLessonType obj) {
                    throw new UnsupportedOperationException();
                }

                @Override()
                public void set(PlainLessonType obj, String value) {
                    obj.builder.subject(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final QueryAttribute<PlainLesson, String> TEACHER = new AttributeBuilder<PlainLesson, String>("teacher", String.class).setProperty(new Property<PlainLesson, String>() {

        @Override()
        public String get(PlainLesson obj) {
            return obj.teacher();
        }

        @Override()
        public void set(PlainLesson obj, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("teacher").setBuilderProperty(new Property<PlainLessonType, String>() {

        @Override()
        public String get(PlainLessonType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(PlainLessonType obj, String value) {
            obj.builder.teacher(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * The type is registered as cacheable, immutable and stateless. Its builder factory, builder
     * function and proxy provider wire up the holder-based loading.
     */
    public static final Type<PlainLesson> $TYPE = new TypeBuilder<PlainLesson>(PlainLesson.class, "PlainLesson").setBaseType(PlainLesson.class).setCacheable(true).setImmutable(true).setReadOnly(
            false).setStateless(true).setView(false).setBuilderFactory(new Supplier<PlainLessonType>() {

                @Override()
                public PlainLessonType get() {
                    return new PlainLessonType();
                }
            }).setBuilderFunction(new Function<PlainLessonType, PlainLesson>() {

                @Override()
                public PlainLesson apply(PlainLessonType obj) {
                    // Called once the builder properties for a row have run, producing the
                    // finished lesson from whatever was set.
                    return obj.builder.build();
                }
            }).setProxyProvider(new Function<PlainLesson, EntityProxy<PlainLesson>>() {

                @Override()
                public EntityProxy<PlainLesson> apply(PlainLesson obj) {
                    // Wraps a lesson with this type's metadata so its attributes are read through
                    // the properties above.
                    return new EntityProxy<PlainLesson>(obj, $TYPE);
                }
            }).addAttribute(SUBJECT).addAttribute(ID).addAttribute(TEACHER).build();

    /**
     * Each holder owns its own builder, and the factory returns a new holder on every call.
     */
    protected ImmutablePlainLesson.Builder builder = ImmutablePlainLesson.builder();

    private PlainLessonType() {}
}
