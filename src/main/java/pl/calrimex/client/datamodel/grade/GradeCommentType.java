package pl.calrimex.client.datamodel.grade;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

@javax.annotation.Generated("requery.apt.EntityProcessor")
public class GradeCommentType {

    protected ImmutableGradeComment.Builder builder = ImmutableGradeComment.builder();

    public static final QueryAttribute<GradeComment, String> ID =
        new AttributeBuilder<GradeComment, String>("id", String.class)
            .setProperty(new Property<GradeComment, String>() {
        @Override
        public String get(GradeComment entity) {
            return entity.id();
        }

        @Override
        public void set(GradeComment entity, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("id")
        .setBuilderProperty(new Property<GradeCommentType, String>() {

        @Override
        public String get(GradeCommentType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCommentType entity, String value) {
            entity.builder.id(value);
        }
    }).setKey(true)
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    public static final QueryAttribute<GradeComment, String> ADDED_BY =
        new AttributeBuilder<GradeComment, String>("addedBy", String.class)
            .setProperty(new Property<GradeComment, String>() {
        @Override
        public String get(GradeComment entity) {
            return entity.addedBy();
        }

        @Override
        public void set(GradeComment entity, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("addedBy")
        .setBuilderProperty(new Property<GradeCommentType, String>() {

        @Override
        public String get(GradeCommentType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCommentType entity, String value) {
            entity.builder.addedBy(value);
        }
    }).setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    public static final QueryAttribute<GradeComment, String> TEXT =
        new AttributeBuilder<GradeComment, String>("text", String.class)
            .setProperty(new Property<GradeComment, String>() {
        @Override
        public String get(GradeComment entity) {
            return entity.text();
        }

        @Override
        public void set(GradeComment entity, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("text")
        .setBuilderProperty(new Property<GradeCommentType, String>() {

        @Override
        public String get(GradeCommentType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCommentType entity, String value) {
            entity.builder.text(value);
        }
    }).setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    public static final Type<GradeComment> $TYPE =
        new TypeBuilder<GradeComment>(GradeComment.class, "GradeComment")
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
    }).setBuilderFunction(new Function<GradeCommentType, GradeComment>() {
        @Override
        public GradeComment apply(GradeCommentType value) {
            return value.builder.build();
        }
    }).setProxyProvider(new Function<GradeComment, EntityProxy<GradeComment>>() {
        @Override
        public EntityProxy<GradeComment> apply(GradeComment entity) {
            return new EntityProxy<GradeComment>(entity, $TYPE);
        }
    }).addAttribute(TEXT).
            addAttribute(ID).
            addAttribute(ADDED_BY)
            .build();

    private GradeCommentType() {}
}
