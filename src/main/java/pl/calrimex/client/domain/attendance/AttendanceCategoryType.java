/*
 * Describes AttendanceCategory to requery as an immutable, cacheable entity type. Static
 * QueryAttribute constants map each accessor to an attribute name, telling requery how to read the
 * value from an entity and how to pass it into an ImmutableAttendanceCategory builder, and $TYPE
 * gathers them all. An AttendanceCategoryType instance is only a holder for one in-progress
 * builder. requery gets a holder from the builder factory, sets each attribute on it, and then
 * applies the builder function to obtain the finished entity. Reads go straight through the
 * entity's own accessors.
 */
package pl.calrimex.client.domain.attendance;

import com.google.common.base.Optional;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class AttendanceCategoryType {
    public static final QueryAttribute<AttendanceCategory, String> ID =
            new AttributeBuilder<AttendanceCategory, String>("id", String.class)
                    .setProperty(new Property<AttendanceCategory, String>() {
                        @Override
                        public String get(AttendanceCategory target) {
                            return target.id();
                        }

                        @Override
                        public void set(AttendanceCategory target, String value) {
                            // The entity is immutable, so a value can't be written into it; new
                            // values reach an AttendanceCategory only by building a new one.
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<AttendanceCategoryType, String>() {
                        @Override
                        public String get(AttendanceCategoryType target) {
                            // The holder offers no read path; values go in one way only, through
                            // set.
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AttendanceCategoryType target, String value) {
                            // Forwards the loaded value to the holder's builder; the same holder
                            // receives every attribute before the builder function builds it.
                            target.builder.id(value);
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
    /**
     * NAME and the attributes below follow the same pattern as ID but without setKey, differing
     * only in the accessor and builder method they call.
     */
    public static final QueryAttribute<AttendanceCategory, String> NAME =
            new AttributeBuilder<AttendanceCategory, String>("name", String.class)
                    .setProperty(new Property<AttendanceCategory, String>() {
                        @Override
                        public String get(AttendanceCategory target) {
                            return target.name();
                        }

                        @Override
                        public void set(AttendanceCategory target, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("name")
                    .setBuilderProperty(new Property<AttendanceCategoryType, String>() {
                        @Override
                        public String get(AttendanceCategoryType target) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AttendanceCategoryType target, String value) {
                            target.builder.name(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
    /**
     * Optional<String>.class can't be written in Java, so the raw Optional class is cast through
     * Class, and the attribute reports plain Optional as its type.
     */
    public static final QueryAttribute<AttendanceCategory, Optional<String>> COLOR_RGB =
            new AttributeBuilder<AttendanceCategory, Optional<String>>("colorRGB", (Class) Optional.class)
                    .setProperty(new Property<AttendanceCategory, Optional<String>>() {
                        @Override
                        public Optional<String> get(AttendanceCategory target) {
                            return target.colorRGB();
                        }

                        @Override
                        public void set(AttendanceCategory target, Optional<String> value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("colorRGB")
                    .setBuilderProperty(new Property<AttendanceCategoryType, Optional<String>>() {
                        @Override
                        public Optional<String> get(AttendanceCategoryType target) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AttendanceCategoryType target, Optional<String> value) {
                            target.builder.colorRGB(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
    public static final QueryAttribute<AttendanceCategory, String> SHORT_NAME =
            new AttributeBuilder<AttendanceCategory, String>("shortName", String.class)
                    .setProperty(new Property<AttendanceCategory, String>() {
                        @Override
                        public String get(AttendanceCategory target) {
                            return target.shortName();
                        }

                        @Override
                        public void set(AttendanceCategory target, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("shortName")
                    .setBuilderProperty(new Property<AttendanceCategoryType, String>() {
                        @Override
                        public String get(AttendanceCategoryType target) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AttendanceCategoryType target, String value) {
                            target.builder.shortName(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Uses the boxed Boolean class to match the Boolean return type of presenceKind().
     */
    public static final QueryAttribute<AttendanceCategory, Boolean> PRESENCE_KIND =
            new AttributeBuilder<AttendanceCategory, Boolean>("presenceKind", Boolean.class)
                    .setProperty(new Property<AttendanceCategory, Boolean>() {
                        @Override
                        public Boolean get(AttendanceCategory target) {
                            return target.presenceKind();
                        }

                        @Override
                        public void set(AttendanceCategory target, Boolean value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("presenceKind")
                    .setBuilderProperty(new Property<AttendanceCategoryType, Boolean>() {
                        @Override
                        public Boolean get(AttendanceCategoryType target) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AttendanceCategoryType target, Boolean value) {
                            target.builder.presenceKind(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
    /**
     * Setting immutable plus a builder factory and builder function makes requery create entities
     * by filling a fresh AttendanceCategoryType holder and then building it, rather than by
     * setting fields on an existing object. This field must stay after the attribute fields:
     * static fields initialize in textual order, and addAttribute would otherwise receive null.
     */
    public static final Type<AttendanceCategory> $TYPE =
            new TypeBuilder<AttendanceCategory>(AttendanceCategory.class, "AttendanceCategory")
                    .setBaseType(AttendanceCategory.class)
                    .setCacheable(true)
                    .setImmutable(true)
                    .setReadOnly(false)
                    .setStateless(true)
                    .setView(false)
                    .setBuilderFactory(new Supplier<AttendanceCategoryType>() {
                        @Override
                        public AttendanceCategoryType get() {
                            // A new holder is made for each entity, so each entity gets its own
                            // builder and values from different rows never mix.
                            return new AttendanceCategoryType();
                        }
                    })
                    .setBuilderFunction(new Function<AttendanceCategoryType, AttendanceCategory>() {
                        @Override
                        public AttendanceCategory apply(AttendanceCategoryType t) {
                            // Calls build on the filled builder, so whatever checks
                            // ImmutableAttendanceCategory's builder makes at build time apply
                            // here.
                            return t.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<AttendanceCategory, EntityProxy<AttendanceCategory>>() {
                        @Override
                        public EntityProxy<AttendanceCategory> apply(AttendanceCategory t) {
                            // $TYPE is read only inside apply, which runs after the static
                            // initializer has assigned it, so the proxy never receives null for
                            // its type.
                            return new EntityProxy<AttendanceCategory>(t, $TYPE);
                        }
                    })
                    .addAttribute(PRESENCE_KIND)
                    .addAttribute(ID)
                    .addAttribute(SHORT_NAME)
                    .addAttribute(NAME)
                    .addAttribute(COLOR_RGB)
                    .build();
    /**
     * Each holder carries exactly one builder, created with the holder and filled by the builder
     * properties above.
     */
    protected ImmutableAttendanceCategory.Builder builder = ImmutableAttendanceCategory.builder();

    /**
     * Private, so holders are created only by the builder factory in $TYPE; the static attributes
     * are used without any instance.
     */
    private AttendanceCategoryType() {
    }
}
