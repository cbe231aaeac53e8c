/*
 * Describes the GradeComment entity to requery as one QueryAttribute per column (id, addedBy,
 * text) plus a Type that ties them together. To write a comment, requery reads each column through
 * the attribute's entity Property, which calls the matching accessor on the immutable
 * GradeComment. To load a row it goes the other way: the builder factory makes a fresh
 * GradeCommentType, each column value is pushed through the builder Property into its
 * ImmutableGradeComment builder, and the builder function calls build() to produce the entity. The
 * attributes must stay above $TYPE, because static fields initialise in text order and
 * addAttribute would otherwise receive null.
 */
package pl.calrimex.client.domain.grade;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class GradeCommentType {
    /**
     * The id column, and the only attribute of this type flagged as the key; its builder
     * property's set forwards the loaded value into the pending builder.
     */
    public static final QueryAttribute<GradeComment, String> ID = new AttributeBuilder<GradeComment, String>("id", String.class)
            .setProperty(new Property<GradeComment, String>() {
                @Override
                public String get(GradeComment entity) {
                    return entity.id();
                }

                @Override
                public void set(GradeComment entity, String value) {
                    // A built GradeComment is never changed in place, so setting a column on one
                    // always throws; new values must go through a builder.
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<GradeCommentType, String>() {
                @Override
                public String get(GradeCommentType entity) {
                    // A GradeCommentType only gathers values for its builder and never hands them
                    // back, so reading through the builder property throws.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCommentType entity, String value) {
                    entity.builder.id(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<GradeComment, String> ADDED_BY = new AttributeBuilder<GradeComment, String>("addedBy", String.class)
            .setProperty(new Property<GradeComment, String>() {
                @Override
                public String get(GradeComment entity) {
                    return entity.addedBy();
                }

                @Override
                public void set(GradeComment entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addedBy")
            .setBuilderProperty(new Property<GradeCommentType, String>() {
                @Override
                public String get(GradeCommentType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCommentType entity, String value) {
                    entity.builder.addedBy(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<GradeComment, String> TEXT = new AttributeBuilder<GradeComment, String>("text", String.class)
            .setProperty(new Property<GradeComment, String>() {
                @Override
                public String get(GradeComment entity) {
                    return entity.text();
                }

                @Override
                public void set(GradeComment entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("text")
            .setBuilderProperty(new Property<GradeCommentType, String>() {
                @Override
                public String get(GradeCommentType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeCommentType entity, String value) {
                    entity.builder.text(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Marked immutable and stateless, with a builder factory and builder function, because every
     * entity setter throws and instances can only come out of a builder.
     */
    public static final Type<GradeComment> $TYPE = new TypeBuilder<GradeComment>(GradeComment.class, "GradeComment")
            .setBaseType(GradeComment.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<GradeCommentType>() {
                @Override
                public GradeCommentType get() {
                    return new GradeCommentType();
                }
            })
            .setBuilderFunction(new Function<GradeCommentType, GradeComment>() {
                @Override
                public GradeComment apply(GradeCommentType value) {
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<GradeComment, EntityProxy<GradeComment>>() {
                @Override
                public EntityProxy<GradeComment> apply(GradeComment entity) {
                    // This runs only when requery asks for a proxy, after static initialisation
                    // has finished, so the reference to $TYPE is already assigned.
                    return new EntityProxy<GradeComment>(entity, $TYPE);
                }
            })
            .addAttribute(TEXT)
            .addAttribute(ID)
            .addAttribute(ADDED_BY)
            .build();
    /**
     * Holds the values gathered for one row; because the builder factory returns a new
     * GradeCommentType each time, no builder is shared between rows.
     */
    protected ImmutableGradeComment.Builder builder;

    /**
     * Private, so only the builder factory in $TYPE creates instances, each starting with an empty
     * builder.
     */
    private GradeCommentType() {
        builder = ImmutableGradeComment.builder();
    }


}
