/*
 * Describes the GradeCategory entity to the requery library through four static attributes (color,
 * id, name and weight) and the $TYPE descriptor that registers them. Each attribute reads values
 * from an existing entity through its accessor and throws on any attempt to write to it. Writes go
 * only to the GradeCategory.Builder held by a GradeCategoryType. An entity is assembled in a fixed
 * order: the builder factory makes a fresh GradeCategoryType, the builder-side setters fill its
 * builder, and the builder function calls build().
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
 * The class which acts as a mediator between meta-model and user-defined type.
 * It contains type information, attribute definitions, entity factory methods,
 * property getters, setters and a {@link Supplier} implementation which allows
 * the library to construct this type.
 */
public class GradeCategoryType {

    /**
     * The attribute referencing: {@link GradeCategory#color()}.
     */
    public static final QueryAttribute<GradeCategory, String> COLOR = new AttributeBuilder<>("color", String.class)
        .setProperty(new Property<GradeCategory, String>() {
            public String get(GradeCategory entity) {
                // Returns color exactly as the entity holds it. The IdDeserializer on
                // GradeCategory.color() affects only JSON input, not this path.
                return entity.color();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategory entity, String color) {
                // GradeCategory cannot be changed in place, so writes on the entity side always
                // throw; a new value has to go through the builder.
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("color")
        .setBuilderProperty(new Property<GradeCategoryType, String>() {
            public String get(GradeCategoryType builder) {
                // The builder side only accepts values, and reading one back before build() always
                // throws.
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategoryType builder, String color) {
                builder.builder.color(color);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link GradeCategory#id()}.
     */
    public static final QueryAttribute<GradeCategory, String> ID = new AttributeBuilder<>("id", String.class)
        .setProperty(new Property<GradeCategory, String>() {
            public String get(GradeCategory entity) {
                // ID is the only attribute here marked with setKey(true), which makes it the
                // identity requery uses for a GradeCategory.
                return entity.id();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategory entity, String id) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("id")
        .setBuilderProperty(new Property<GradeCategoryType, String>() {
            public String get(GradeCategoryType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategoryType builder, String id) {
                // Puts the key into this instance's builder; nothing here checks it before
                // build().
                builder.builder.id(id);
            }
        })
        .setKey(true)
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link GradeCategory#name()}.
     */
    public static final QueryAttribute<GradeCategory, String> NAME = new AttributeBuilder<>("name", String.class)
        .setProperty(new Property<GradeCategory, String>() {
            public String get(GradeCategory entity) {
                // Returns the category name held by the entity.
                return entity.name();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategory entity, String name) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("name")
        .setBuilderProperty(new Property<GradeCategoryType, String>() {
            public String get(GradeCategoryType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategoryType builder, String name) {
                // Stores name on the builder for the entity under construction.
                builder.builder.name(name);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link GradeCategory#weight()}.
     */
    public static final QueryAttribute<GradeCategory, Integer> WEIGHT = new AttributeBuilder<>("weight", Integer.class)
        .setProperty(new Property<GradeCategory, Integer>() {
            public Integer get(GradeCategory entity) {
                // weight is the only attribute in this class backed by a boxed Integer. It is
                // declared @Nullable on the entity, so get may return null.
                return entity.weight();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategory entity, Integer weight) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("weight")
        .setBuilderProperty(new Property<GradeCategoryType, Integer>() {
            public Integer get(GradeCategoryType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCategoryType builder, Integer weight) {
                // Because weight is @Nullable on the entity, the builder accepts null here, and a
                // category can be built without a weight.
                builder.builder.weight(weight);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The constant $TYPE references the meta type descriptor system class.
     * The meta type can be used to get property references and provides class
     * meta data used by the requery library.
     */
    public static final Type<GradeCategory> $TYPE = new TypeBuilder<>(GradeCategory.class, "GradeCategory")
        .setBaseType(GradeCategory.class)
        .setCacheable(true)
        .setImmutable(true)
        .setReadOnly(false)
        .setStateless(true)
        .setView(false)
        .setBuilderFactory(new Supplier<GradeCategoryType>() {
            public GradeCategoryType get() {
                // Returns a new GradeCategoryType for each build, so every build starts from an
                // empty builder.
                return new GradeCategoryType();
            }
        })
        .setBuilderFunction(new Function<GradeCategoryType, GradeCategory>() {
            public GradeCategory apply(GradeCategoryType attributeType) {
                // Produces the GradeCategory from the collected values. The Immutables builder
                // rejects a build in which id, name or color, which are not @Nullable, was never
                // set.
                return attributeType.builder.build();
            }
        })
        .setProxyProvider(new Function<GradeCategory, EntityProxy<GradeCategory>>() {
            public EntityProxy<GradeCategory> apply(GradeCategory entity) {
                // $TYPE is read only when an entity is wrapped, after the static chain that
                // assigns it has finished. The attributes declared above it are already set when
                // addAttribute runs.
                return new EntityProxy<GradeCategory>(entity, $TYPE);
            }
        })
        .addAttribute(COLOR)
        .addAttribute(ID)
        .addAttribute(WEIGHT)
        .addAttribute(NAME)
        .build();

    // pass our builder instance to an instance of a type
    protected GradeCategory.Builder builder = new GradeCategory.Builder();

    /**
     * Private, so only the factory in $TYPE creates instances, each with its own builder.
     */
    private GradeCategoryType() {
    }
}
