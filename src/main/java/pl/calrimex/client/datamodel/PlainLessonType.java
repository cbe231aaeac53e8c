/*
 * Describes the PlainLesson entity to requery as metadata: three string attributes (id, teacher,
 * subject) and a Type that ties them together. Each attribute pairs a read-only accessor on the
 * immutable lesson with a write-only setter on the builder held by a PlainLessonType instance. To
 * create a lesson, the type's builder factory makes a fresh PlainLessonType, the attributes'
 * builder properties fill its builder, and the builder function calls build() to get the immutable
 * lesson. Reading runs the other way, through each attribute's entity property.
 */
package pl.calrimex.client.datamodel;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * A meta class for {@link PlainLesson}.
 *
 * Project metadata instance which provides type information, columns, tables
 * etc for the defined data model classes.
 */
public class PlainLessonType {

    /**
     * Key attribute; its value can only be read from an existing lesson, because the entity-side
     * setter throws.
     */
    public static final QueryAttribute<PlainLesson, String> ID =
        new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<PlainLesson, String>() {
                public String get(PlainLesson entity) {
                    return entity.id();
                }
                // PlainLesson has no setters, so writes are refused here; values enter only
                // through the builder property before build() runs.
                public void set(PlainLesson entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(
                new Property<PlainLessonType, String>() {
                    // The builder is write-only, so reading a value back before build() throws.
                    public String get(PlainLessonType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // Stores the value on this meta instance's own builder; it has no effect until
                    // the type's builder function calls build().
                    public void set(PlainLessonType entity, String value) {
                        entity.builder.id(value);
                    }
                })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Ordinary string column, not part of the key; reads and writes work the same way as for ID.
     */
    public static final QueryAttribute<PlainLesson, String> TEACHER =
        new AttributeBuilder<>("teacher", String.class)
            .setProperty(new Property<PlainLesson, String>() {
                public String get(PlainLesson entity) {
                    return entity.teacher();
                }
                public void set(PlainLesson entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("teacher")
            .setBuilderProperty(
                new Property<PlainLessonType, String>() {
                    public String get(PlainLessonType entity) {
                        throw new UnsupportedOperationException();
                    }
                    public void set(PlainLessonType entity, String value) {
                        entity.builder.teacher(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<PlainLesson, String> SUBJECT =
        new AttributeBuilder<>("subject", String.class)
            .setProperty(new Property<PlainLesson, String>() {
                public String get(PlainLesson entity) {
                    return entity.subject();
                }
                public void set(PlainLesson entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("subject")
            .setBuilderProperty(
                new Property<PlainLessonType, String>() {
                    public String get(PlainLessonType entity) {
                        throw new UnsupportedOperationException();
                    }
                    public void set(PlainLessonType entity, String value) {
                        entity.builder.subject(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Declared after the three attributes because static fields initialize in textual order;
     * placed above them, addAttribute would receive null.
     */
    public static final Type<PlainLesson> $TYPE =
        new TypeBuilder<>(PlainLesson.class, "PlainLesson")
            .setBaseType(PlainLesson.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<PlainLessonType>() {
                // Returns a new instance on each call, so each lesson being built gets its own
                // builder and no state is shared.
                public PlainLessonType get() {
                    return new PlainLessonType();
                }
            })
            .setBuilderFunction(new Function<PlainLessonType, PlainLesson>() {
                public PlainLesson apply(PlainLessonType value) {
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<PlainLesson, EntityProxy<PlainLesson>>() {
            // $TYPE is read only when this runs, after class initialization, so using the field
            // being built is fine here.
            public EntityProxy<PlainLesson> apply(PlainLesson entity) {
                return new EntityProxy<>(entity, $TYPE);
            }})
        .addAttribute(SUBJECT)
        .addAttribute(ID)
        .addAttribute(TEACHER)
        .build();

    /**
     * Instance field, so each meta instance owns one builder, which starts empty.
     */
    protected ImmutablePlainLesson.Builder builder = ImmutablePlainLesson.builder();

    /**
     * Private, so instances come only from the builder factory above.
     */
    private PlainLessonType() {
    }
}
