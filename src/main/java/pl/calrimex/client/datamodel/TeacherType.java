/*
 * Describes the Teacher entity to requery: four attributes (id, first name, last name,
 * administrator flag) and a Type that joins them. Reads go through each attribute's entity
 * property into the immutable Teacher, while writes go only to the builder inside a TeacherType
 * instance. When a teacher is created, the builder factory supplies a fresh TeacherType, the
 * builder properties fill it, and the builder function calls build() to produce the immutable
 * value. The entity-side setters and builder-side getters all throw, so data flows one way in each
 * direction.
 */
package pl.calrimex.client.datamodel;

import com.google.common.base.Optional;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * A meta class for {@link Teacher}.
 *
 * Project metadata instance which provides type information, columns, tables
 * etc for the defined data model classes.
 */
public class TeacherType {

    /**
     * Key attribute; its value is read from the teacher and written only into the builder.
     */
    public static final QueryAttribute<Teacher, String> ID =
        new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<Teacher, String>() {
                public String get(Teacher entity) {
                    return entity.id();
                }
                // Teacher is immutable, so setting through the entity throws.
                public void set(Teacher entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(
                new Property<TeacherType, String>() {
                    public String get(TeacherType entity) {
                        throw new UnsupportedOperationException();
                    }
                    public void set(TeacherType entity, String value) {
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
     * The attribute class is the raw Optional.class because a class literal cannot carry the
     * String type argument; the declared field type still says Optional<String>.
     */
    public static final QueryAttribute<Teacher, Optional<String>> FIRST_NAME =
        new AttributeBuilder<>("firstName", Optional.class)
            .setProperty(new Property<Teacher, Optional<String>>() {
                public Optional<String> get(Teacher entity) {
                    return entity.firstName();
                }
                public void set(Teacher entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("firstName")
            .setBuilderProperty(
                new Property<TeacherType, Optional<String>>() {
                    // The builder is write-only, so this getter throws.
                    public Optional<String> get(TeacherType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // Hands the whole Optional to the builder, presence included.
                    public void set(TeacherType entity, Optional<String> value) {
                        entity.builder.firstName(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Same shape as FIRST_NAME; name() needs both this and the first name to produce a full name.
     */
    public static final QueryAttribute<Teacher, Optional<String>> LAST_NAME =
        new AttributeBuilder<>("lastName", Optional.class)
            .setProperty(new Property<Teacher, Optional<String>>() {
                public Optional<String> get(Teacher entity) {
                    return entity.lastName();
                }
                public void set(Teacher entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lastName")
            .setBuilderProperty(
                new Property<TeacherType, Optional<String>>() {
                    public Optional<String> get(TeacherType entity) {
                        throw new UnsupportedOperationException();
                    }
                    public void set(TeacherType entity, Optional<String> value) {
                        entity.builder.lastName(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Boolean column; the entity getter returns the defaulted value, false if nothing was set on
     * the builder.
     */
    public static final QueryAttribute<Teacher, Boolean> SCHOOL_ADMINISTRATOR =
        new AttributeBuilder<>("schoolAdministrator", Boolean.class)
            .setProperty(new Property<Teacher, Boolean>() {
                public Boolean get(Teacher entity) {
                    return entity.schoolAdministrator();
                }
                public void set(Teacher entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("schoolAdministrator")
            .setBuilderProperty(
                new Property<TeacherType, Boolean>() {
                    public Boolean get(TeacherType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // If this is never called for a teacher being built, build() falls back to the
                    // default in Teacher.schoolAdministrator().
                    public void set(TeacherType entity, Boolean value) {
                        entity.builder.schoolAdministrator(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Must stay below the four attributes because static fields initialize in order; above them,
     * addAttribute would get null.
     */
    public static final Type<Teacher> $TYPE =
        new TypeBuilder<>(Teacher.class, "Teacher")
            .setBaseType(Teacher.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<TeacherType>() {
                // A fresh instance per call gives each teacher under construction its own builder.
                public TeacherType get() {
                    return new TeacherType();
                }
            })
            .setBuilderFunction(new Function<TeacherType, Teacher>() {
                public Teacher apply(TeacherType value) {
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<Teacher, EntityProxy<Teacher>>() {
            public EntityProxy<Teacher> apply(Teacher entity) {
                // Reads $TYPE only when called, after class initialization has finished.
                return new EntityProxy<>(entity, $TYPE);
            }})
        .addAttribute(SCHOOL_ADMINISTRATOR)
        .addAttribute(ID)
        .addAttribute(LAST_NAME)
        .addAttribute(FIRST_NAME)
        .build();

    /**
     * Per-instance builder, empty at first and filled only through the builder properties.
     */
    protected ImmutableTeacher.Builder builder = ImmutableTeacher.builder();

    /**
     * Private, so only the builder factory creates instances.
     */
    private TeacherType() {
    }
}
