/*
 * Describes the GradeComment entity to the requery library through three static attributes
 * (addedBy, id and text) and the $TYPE descriptor that registers them. On the entity side each
 * attribute only reads through the accessor and throws on write. On the builder side it only
 * writes into the GradeComment.Builder held by a GradeCommentType. Building a comment runs from
 * the builder factory, through the builder-side setters, to the builder function's build() call.
 * Each GradeCommentType owns its own builder, so builds do not share state.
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
public class GradeCommentType {

    /**
     * The attribute referencing: {@link GradeComment#addedBy()}.
     */
    public static final QueryAttribute<GradeComment, String> ADDED_BY = new AttributeBuilder<>("addedBy", String.class)
        .setProperty(new Property<GradeComment, String>() {
            public String get(GradeComment entity) {
                // Returns addedBy as the entity holds it. The JSON-side IdDeserializer plays no
                // part in this read.
                return entity.addedBy();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeComment entity, String addedBy) {
                // GradeComment cannot be changed in place, so this always throws; a change means
                // building a new comment.
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("addedBy")
        .setBuilderProperty(new Property<GradeCommentType, String>() {
            public String get(GradeCommentType builder) {
                // The builder only collects values, so reading one back always throws.
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCommentType builder, String addedBy) {
                // Stores addedBy on this instance's builder; the value appears on an entity only
                // after build().
                builder.builder.addedBy(addedBy);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link GradeComment#id()}.
     */
    public static final QueryAttribute<GradeComment, String> ID = new AttributeBuilder<>("id", String.class)
        .setProperty(new Property<GradeComment, String>() {
            public String get(GradeComment entity) {
                // ID is the only attribute here with setKey(true), making it the identity requery
                // uses for a comment.
                return entity.id();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeComment entity, String id) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("id")
        .setBuilderProperty(new Property<GradeCommentType, String>() {
            public String get(GradeCommentType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCommentType builder, String id) {
                // Puts the key into the builder; nothing here checks it for null or duplicates.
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
     * The attribute referencing: {@link GradeComment#text()}.
     */
    public static final QueryAttribute<GradeComment, String> TEXT = new AttributeBuilder<>("text", String.class)
        .setProperty(new Property<GradeComment, String>() {
            public String get(GradeComment entity) {
                // Returns the comment text held by the entity.
                return entity.text();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeComment entity, String text) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("text")
        .setBuilderProperty(new Property<GradeCommentType, String>() {
            public String get(GradeCommentType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(GradeCommentType builder, String text) {
                // Stores the text on the builder for the comment under construction.
                builder.builder.text(text);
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
    public static final Type<GradeComment> $TYPE = new TypeBuilder<>(GradeComment.class, "GradeComment")
        .setBaseType(GradeComment.class)
        .setCacheable(true)
        .setImmutable(true)
        .setReadOnly(false)
        .setStateless(true)
        .setView(false)
        .setBuilderFactory(new Supplier<GradeCommentType>() {
            public GradeCommentType get() {
                // A new instance for every build, each holding an empty GradeComment.Builder.
                return new GradeCommentType();
            }
        })
        .setBuilderFunction(new Function<GradeCommentType, GradeComment>() {
            public GradeComment apply(GradeCommentType attributeType) {
                // Finishes a build. Since none of id, addedBy and text is @Nullable on the entity,
                // the Immutables builder rejects the build if any of them was never set.
                return attributeType.builder.build();
            }
        })
        .setProxyProvider(new Function<GradeComment, EntityProxy<GradeComment>>() {
            public EntityProxy<GradeComment> apply(GradeComment entity) {
                // $TYPE is read only when a comment is wrapped, after the static chain that
                // assigns it has finished.
                return new EntityProxy<GradeComment>(entity, $TYPE);
            }
        })
        .addAttribute(TEXT)
        .addAttribute(ID)
        .addAttribute(ADDED_BY)
        .build();

    // pass our builder instance to an instance of a type
    protected GradeComment.Builder builder = new GradeComment.Builder();

    /**
     * Private, so instances come only from the factory registered on $TYPE.
     */
    private GradeCommentType() {
    }
}
