/*
 * Requery metadata for AttendanceCategory: one static attribute per accessor, plus the $TYPE
 * descriptor that gathers them. When requery reads an entity, each attribute's Property calls the
 * immutable accessor. Every setter on the entity side throws, so a loaded object is never changed
 * in place. To build an object, requery asks $TYPE's builder factory for a fresh holder, feeds
 * each column into that holder's ImmutableAttendanceCategory builder through the builder
 * properties, and then runs the builder function to get the finished object.
 */
package pl.calrimex.client.datamodel.attendance;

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
 * The class representing the entity 'AttendanceCategory'.
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public class AttendanceCategoryType {

    // Primary key mapped to id(). The entity-side Property only reads, and values coming from the
    // database go to the builder instead.
    public static final QueryAttribute<AttendanceCategory, String> ID =
        new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<AttendanceCategory, String>() {
                @Override
                public String get(AttendanceCategory entity) {
                    return entity.id();
                }

                // Throws because AttendanceCategory has no setters; values have to go through the
                // builder property.
                @Override
                public void set(AttendanceCategory entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<AttendanceCategoryType, String>() {
                @Override
                public String get(AttendanceCategoryType entity) {
                    // Reading from the holder is not supported, because the holder only gathers
                    // values for build().
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceCategoryType entity, String value) {
                    // Stores the column value in this holder's builder; a row with id "7" leads to
                    // builder.id("7") before build() runs.
                    entity.builder.id(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Display name column, flagged nullable, non-unique and not generated like every attribute in
    // this class.
    public static final QueryAttribute<AttendanceCategory, String> NAME =
        new AttributeBuilder<>("name", String.class)
            .setProperty(new Property<AttendanceCategory, String>() {
                @Override
                public String get(AttendanceCategory entity) {
                    return entity.name();
                }

                @Override
                public void set(AttendanceCategory entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("name")
            .setBuilderProperty(new Property<AttendanceCategoryType, String>() {
                @Override
                public String get(AttendanceCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceCategoryType entity, String value) {
                    entity.builder.name(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Uses the raw Optional.class because Java has no class literal for Optional<String>; the
    // value moved is the Guava Optional from colorRGB().
    public static final QueryAttribute<AttendanceCategory, Optional<String>> COLOR_RGB =
        new AttributeBuilder<>("colorRGB", Optional.class)
            .setProperty(new Property<AttendanceCategory, Optional<String>>() {
                @Override
                public Optional<String> get(AttendanceCategory entity) {
                    return entity.colorRGB();
                }

                @Override
                public void set(AttendanceCategory entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("colorRGB")
            .setBuilderProperty(new Property<AttendanceCategoryType, Optional<String>>() {
                @Override
                public Optional<String> get(AttendanceCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceCategoryType entity, Optional<String> value) {
                    // Passes the Optional on unchanged, so an absent colour stays absent in the
                    // built object.
                    entity.builder.colorRGB(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Short label, stored under the property name shortName.
    public static final QueryAttribute<AttendanceCategory, String> SHORT_NAME =
        new AttributeBuilder<>("shortName", String.class)
            .setProperty(new Property<AttendanceCategory, String>() {
                @Override
                public String get(AttendanceCategory entity) {
                    return entity.shortName();
                }

                @Override
                public void set(AttendanceCategory entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("shortName")
            .setBuilderProperty(new Property<AttendanceCategoryType, String>() {
                @Override
                public String get(AttendanceCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceCategoryType entity, String value) {
                    entity.builder.shortName(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // The value is a boxed Boolean, so a plain Property is used here rather than a
    // primitive-specialised one.
    public static final QueryAttribute<AttendanceCategory, Boolean> PRESENCE_KIND =
        new AttributeBuilder<>("presenceKind", Boolean.class)
            .setProperty(new Property<AttendanceCategory, Boolean>() {
                @Override
                public Boolean get(AttendanceCategory entity) {
                    return entity.presenceKind();
                }

                @Override
                public void set(AttendanceCategory entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("presenceKind")
            .setBuilderProperty(new Property<AttendanceCategoryType, Boolean>() {
                @Override
                public Boolean get(AttendanceCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceCategoryType entity, Boolean value) {
                    entity.builder.presenceKind(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Must come after all the attributes: static fields initialise from top to bottom, so placing
    // it above them would pass null to addAttribute. Immutable plus stateless makes requery create
    // new objects through the factory and the builder function, with no change tracking on
    // instances.
    public static final Type<AttendanceCategory> $TYPE =
        new TypeBuilder<>(AttendanceCategory.class, "AttendanceCategory")
            .setBaseType(AttendanceCategory.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<AttendanceCategoryType>() {
                @Override
                public AttendanceCategoryType get() {
                    // Each entity being built gets a new holder, and so a new empty builder;
                    // sharing one holder would carry values from one row into the next.
                    return new AttendanceCategoryType();
                }
            })
            .setBuilderFunction(new Function<AttendanceCategoryType, AttendanceCategory>() {
                @Override
                public AttendanceCategory apply(AttendanceCategoryType value) {
                    // Finishes construction. An Immutables builder throws IllegalStateException if
                    // a mandatory attribute was never set, while colorRGB defaults to absent.
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<AttendanceCategory, io.requery.proxy.EntityProxy<AttendanceCategory>>() {
                @Override
                public io.requery.proxy.EntityProxy<AttendanceCategory> apply(AttendanceCategory entity) {
                    // Makes a new proxy on each call. $TYPE is read when the call runs, after
                    // static initialisation has finished, so the self-reference is not null.
                    return new EntityProxy<>(entity, $TYPE);
                }
            })
            .addAttribute(PRESENCE_KIND)
            .addAttribute(ID)
            .addAttribute(SHORT_NAME)
            .addAttribute(NAME)
            .addAttribute(COLOR_RGB)
            .build();

    // Builder belonging to one holder and created with it. The builder properties write to it, and
    // the builder function calls build() on it.
    protected ImmutableAttendanceCategory.Builder builder = ImmutableAttendanceCategory.builder();

    // Private, so holders are created only inside this class, through the builder factory.
    private AttendanceCategoryType() {
    }
}
