/*
 * Describes GradeCategory to requery through one static QueryAttribute per column plus the $TYPE
 * entity type that lists them. Reads go through the immutable entity's accessors. Writes never
 * touch an entity, since the entity setters throw; they fill an ImmutableGradeCategory.Builder
 * held by a fresh GradeCategoryType. To build an object from stored values, requery calls the
 * builder factory, then each attribute's builder-property setter, then the builder function, which
 * turns the filled builder into a GradeCategory.
 */
package pl.calrimex.client.domain.grade;

import com.google.common.base.Optional;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class GradeCategoryType {

    /**
     * The key attribute: only this one is marked with setKey, and it is not marked generated, so
     * its value comes from the data rather than the database.
     */
    public static final QueryAttribute<GradeCategory, String> ID =
        new AttributeBuilder<GradeCategory, String>("id", String.class)
            .setProperty(new Property<GradeCategory, String>() {
                @Override
                public String get(GradeCategory entity) {
                    return entity.id();
                }

                @Override
                public void set(GradeCategory entity, String value) {
                    // Entities are immutable, so writing through the entity property always
                    // throws; values can be written only through the builder property.
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<GradeCategoryType, String>() {
                @Override
                public String get(GradeCategoryType entity) {
                    // The holder is write-only; nothing can be read back from it before the
                    // builder function runs.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCategoryType entity, String value) {
                    // Writes into the builder of the holder that the builder factory created for
                    // this one object.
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
     * Optional.class is passed raw, so the attribute's class does not record the Integer inside
     * the Optional.
     */
    public static final QueryAttribute<GradeCategory, Optional<Integer>> WEIGHT =
        new AttributeBuilder<GradeCategory, Optional<Integer>>("weight", (Class) Optional.class)
            .setProperty(new Property<GradeCategory, Optional<Integer>>() {
                @Override
                public Optional<Integer> get(GradeCategory entity) {
                    return entity.weight();
                }

                @Override
                public void set(GradeCategory entity, Optional<Integer> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("weight")
            .setBuilderProperty(new Property<GradeCategoryType, Optional<Integer>>() {
                @Override
                public Optional<Integer> get(GradeCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCategoryType entity, Optional<Integer> value) {
                    entity.builder.weight(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();


    public static final QueryAttribute<GradeCategory, String> NAME =
        new AttributeBuilder<GradeCategory, String>("name", String.class)
            .setProperty(new Property<GradeCategory, String>() {
                @Override
                public String get(GradeCategory entity) {
                    return entity.name();
                }

                @Override
                public void set(GradeCategory entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("name")
            .setBuilderProperty(new Property<GradeCategoryType, String>() {
                @Override
                public String get(GradeCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCategoryType entity, String value) {
                    entity.builder.name(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();


    public static final QueryAttribute<GradeCategory, Optional<String>> COLOR_ID =
        new AttributeBuilder<GradeCategory, Optional<String>>("colorId", (Class) Optional.class)
            .setProperty(new Property<GradeCategory, Optional<String>>() {
                @Override
                public Optional<String> get(GradeCategory entity) {
                    return entity.colorId();
                }

                @Override
                public void set(GradeCategory entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("colorId")
            .setBuilderProperty(new Property<GradeCategoryType, Optional<String>>() {
                @Override
                public Optional<String> get(GradeCategoryType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCategoryType entity, Optional<String> value) {
                    entity.builder.colorId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();


    /**
     * This must stay declared after ID, WEIGHT, NAME and COLOR_ID: static fields initialize in
     * textual order, so moving it above them would register null attributes.
     */
    public static final Type<GradeCategory> $TYPE =
        new TypeBuilder<>(GradeCategory.class, "GradeCategory")
            .setBaseType(GradeCategory.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<GradeCategoryType>() {
                @Override
                public GradeCategoryType get() {
                    // A new holder, and so a new builder, is made for each object built, so values
                    // from one row never carry into the next.
                    return new GradeCategoryType();
                }
            })
            .setBuilderFunction(new Function<GradeCategoryType, GradeCategory>() {
                @Override
                public GradeCategory apply(GradeCategoryType value) {
                    // Ends the sequence by building from the builder that the builder-property
                    // setters filled.
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<GradeCategory, EntityProxy<GradeCategory>>() {
                @Override
                public EntityProxy<GradeCategory> apply(GradeCategory entity) {
                    // Referring to $TYPE here is fine even though it is the field being
                    // initialized, because this runs only when a proxy is requested, after class
                    // initialization is over.
                    return new EntityProxy<>(entity, $TYPE);
                }
            })
            .addAttribute(ID)
            .addAttribute(WEIGHT)
            .addAttribute(COLOR_ID)
            .addAttribute(NAME)
            .build();

    /**
     * Each holder has one builder; the builder-property setters fill it and the builder function
     * in $TYPE reads it.
     */
    protected ImmutableGradeCategory.Builder builder =
        ImmutableGradeCategory.builder();

    /**
     * Private, so holders are created only by the builder factory inside this class.
     */
    private GradeCategoryType() {
    }

}
