/*
 * Query metadata for Teacher, covering the administrator flag, the id key and the two optional
 * name parts. The derived name is not an attribute; it is recomputed from the name parts after
 * loading. Each attribute reads through the entity's accessor and writes into the builder of a
 * fresh TeacherType holder, and the type's builder function turns that holder into a Teacher.
 * Writing onto a Teacher or reading from a holder throws.
 */
package pl.calrimex.client.domain;

import com.google.common.base.Optional;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class TeacherType {

    /**
     * A boxed, nullable Boolean. If the builder setter is never called, the builder's default of
     * false applies when build runs.
     */
    public static final QueryAttribute<Teacher, Boolean> SCHOOL_ADMINISTRATOR = new AttributeBuilder<Teacher, Boolean>("schoolAdministrator",
            Boolean.class).setProperty(new Property<Teacher, Boolean>() {

        @Override()
        public Boolean get(Teacher obj) {
            return obj.schoolAdministrator();
        }

        @Override()
        public void set(Teacher obj, Boolean value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("schoolAdministrator").setBuilderProperty(new Property<TeacherType, Boolean>() {

        @Override()
        public Boolean get(TeacherType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(TeacherType obj, Boolean value) {
            obj.builder.schoolAdministrator(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * The string id is the key. It is supplied rather than generated, and is declared nullable
     * like the other attributes.
     */
    public static final QueryAttribute<Teacher, String> ID = new AttributeBuilder<Teacher, String>("id", String.class).setProperty(new Property<Teacher, String>() {

        @Override()
        public String get(Teacher obj) {
            return obj.id();
        }

        @Override()
        public void set(Teacher obj, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("id").setBuilderProperty(new Property<TeacherType, String>() {

        @Override()
        public String get(TeacherType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(TeacherType obj, String value) {
            obj.builder.id(value);
        }
    }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Java has no class literal for Optional<String>, so the raw Optional class is cast through
     * Class<?> to fit the generic type. The cast is unchecked.
     */
    public static final QueryAttribute<Teacher, Optional<String>> LAST_NAME = new AttributeBuilder<Teacher, Optional<String>>("lastName",
            (Class<Optional<String>>) (Class<?>) Optional.class).setProperty(new Property<Teacher, Optional<String>>() {

        @Override()
        public Optional<String> get(Teacher obj) {
            return obj.lastName();
        }

        @Override()
        public void set(Teacher obj, Optional<String> value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("lastName").setBuilderProperty(new Property<TeacherType, Optional<String>>() {

        @Override()
        public Optional<String> get(TeacherType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(TeacherType obj, Optional<String> value) {
            // Passes the Optional itself to the builder rather than an unwrapped string.
            obj.builder.lastName(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final QueryAttribute<Teacher, Optional<String>> FIRST_NAME = new AttributeBuilder<Teacher, Optional<String>>("firstName",
            (Class<Optional<String>>) (Class<?>) Optional.class).setProperty(new Property<Teacher, Optional<String>>() {

        @Override()
        public Optional<String> get(Teacher obj) {
            return obj.firstName();
        }

        @Override()
        public void set(Teacher obj, Optional<String> value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("firstName").setBuilderProperty(new Property<TeacherType, Optional<String>>() {

        @Override()
        public Optional<String> get(TeacherType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(TeacherType obj, Optional<String> value) {
            obj.builder.firstName(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Cacheable, immutable and stateless, so loading goes through a new holder from the factory
     * and ends with the builder function.
     */
    public static final Type<Teacher> $TYPE = new TypeBuilder<Teacher>(Teacher.class, "Teacher").setBaseType(Teacher.class).setCacheable(true).setImmutable(true).setReadOnly(
            false).setStateless(true).setView(false).setBuilderFactory(new Supplier<TeacherType>() {

                @Override()
                public TeacherType get() {
                    return new TeacherType();
                }
            }).setBuilderFunction(new Function<TeacherType, Teacher>() {

                @Override()
                public Teacher apply(TeacherType obj) {
                    // Builds the Teacher from whichever attributes were set on this holder's
                    // builder. The name accessor then combines first and last name on demand.
                    return obj.builder.build();
                }
            }).setProxyProvider(new Function<Teacher, EntityProxy<Teacher>>() {

                @Override()
                public EntityProxy<Teacher> apply(Teacher obj) {
                    // The proxy ties a Teacher to $TYPE so attribute values are read through the
                    // property objects above.
                    return new EntityProxy<Teacher>(obj, $TYPE);
                }
            }).addAttribute(SCHOOL_ADMINISTRATOR).addAttribute(ID).addAttribute(LAST_NAME).addAttribute(FIRST_NAME).build();

    /**
     * Each holder gets its own builder, and the factory creates a new holder on every call.
     */
    protected ImmutableTeacher.Builder builder = ImmutableTeacher.builder();

    /**
     * The constructor is private, so holders come only from the builder factory.
     */
    private TeacherType() {}
}
