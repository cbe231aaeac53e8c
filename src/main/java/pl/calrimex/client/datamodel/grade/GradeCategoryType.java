package pl.calrimex.client.datamodel.grade;

import com.google.common.base.Optional;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

@javax.annotation.Generated("requery.apt.EntityProcessor")
public class GradeCategoryType {

    protected ImmutableGradeCategory.Builder builder = ImmutableGradeCategory.builder();

    public static final QueryAttribute<GradeCategory, String> ID =
        new AttributeBuilder<GradeCategory, String>("id", String.class)
            .setProperty(new Property<GradeCategory, String>() {
        @Override
        public String get(GradeCategory entity) {
            return entity.id();
        }

        @Override
        public void set(GradeCategory entity, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("id")
        .setBuilderProperty(new Property<GradeCategoryType, String>() {

        @Override
        public String get(GradeCategoryType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCategoryType entity, String value) {
            entity.builder.id(value);
        }
    }).setKey(true)
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    public static final QueryAttribute<GradeCategory, Optional<Integer>> WEIGHT =
        new AttributeBuilder<GradeCategory, Optional<Integer>>("weight", Optional.class)
            .setProperty(new Property<GradeCategory, Optional<Integer>>() {
        @Override
        public Optional<Integer> get(GradeCategory entity) {
            return entity.weight();
        }

        @Override
        public void set(GradeCategory entity, Optional<Integer> value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("weight")
        .setBuilderProperty(new Property<GradeCategoryType, Optional<Integer>>() {

        @Override
        public Optional<Integer> get(GradeCategoryType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCategoryType entity, Optional<Integer> value) {
            entity.builder.weight(value);
        }
    }).setGenerated(false)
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
    }).setPropertyName("name")
        .setBuilderProperty(new Property<GradeCategoryType, String>() {

        @Override
        public String get(GradeCategoryType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCategoryType entity, String value) {
            entity.builder.name(value);
        }
    }).setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    public static final QueryAttribute<GradeCategory, Optional<String>> COLOR_ID =
        new AttributeBuilder<GradeCategory, Optional<String>>("colorId", Optional.class)
            .setProperty(new Property<GradeCategory, Optional<String>>() {
        @Override
        public Optional<String> get(GradeCategory entity) {
            return entity.colorId();
        }

        @Override
        public void set(GradeCategory entity, Optional<String> value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("colorId")
        .setBuilderProperty(new Property<GradeCategoryType, Optional<String>>() {

        @Override
        public Optional<String> get(GradeCategoryType entity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(GradeCategoryType entity, Optional<String> value) {
            entity.builder.colorId(value);
        }
    }).setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    public static final Type<GradeCategory> $TYPE =
        new TypeBuilder<GradeCategory>(GradeCategory.class, "GradeCategory")
            .setBaseType(GradeCategory.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<GradeCategoryType>() {
        @Override
        public GradeCategoryType get() {
            return new GradeCategoryType();
        }
    }).setBuilderFunction(new Function<GradeCategoryType, GradeCategory>() {
        @Override
        public GradeCategory apply(GradeCategoryType value) {
            return value.builder.build();
        }
    }).setProxyProvider(new Function<GradeCategory, EntityProxy<GradeCategory>>() {
        @Override
        public EntityProxy<GradeCategory> apply(GradeCategory entity) {
            return new EntityProxy<GradeCategory>(entity, $TYPE);
        }
    }).addAttribute(ID).
            addAttribute(WEIGHT)
            .addAttribute(COLOR_ID).
            addAttribute(NAME)
            .build();

    private GradeCategoryType() {}
}
