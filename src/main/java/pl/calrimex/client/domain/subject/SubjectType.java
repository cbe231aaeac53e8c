package pl.calrimex.client.domain.subject;

@javax.annotation.Generated("requery.apt.EntityProcessor")
public class SubjectType {

    public static final io.requery.meta.QueryAttribute<Subject, String> ID = new io.requery.meta.AttributeBuilder<Subject, String>("id", String.class)
            .setProperty(new io.requery.proxy.Property<Subject, String>() {
                @Override
                public String get(Subject entity) {
                    return entity.id();
                }

                @Override
                public void set(Subject entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new io.requery.proxy.Property<SubjectType, String>() {
                @Override
                public String get(SubjectType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(SubjectType entity, String value) {
                    entity.builder.id(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final io.requery.meta.QueryAttribute<Subject, String> NAME = new io.requery.meta.AttributeBuilder<Subject, String>("name", String.class)
            .setProperty(new io.requery.proxy.Property<Subject, String>() {
                @Override
                public String get(Subject entity) {
                    return entity.name();
                }

                @Override
                public void set(Subject entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("name")
            .setBuilderProperty(new io.requery.proxy.Property<SubjectType, String>() {
                @Override
                public String get(SubjectType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(SubjectType entity, String value) {
                    entity.builder.name(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final io.requery.meta.Type<Subject> $TYPE =
            new io.requery.meta.TypeBuilder<>(Subject.class, "Subject")
        .setBaseType(pl.calrimex.client.domain.subject.Subject.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new io.requery.util.function.Supplier<SubjectType>() {
                @Override
                public SubjectType get() {
                    return new SubjectType();
                }
            })
            .setBuilderFunction(new io.requery.util.function.Function<SubjectType, Subject>() {
                @Override
                public Subject apply(SubjectType v) {
                    return v.builder.build();
                }
            })
            .setProxyProvider(new io.requery.util.function.Function<Subject, io.requery.proxy.EntityProxy<Subject>>() {
                @Override
                public io.requery.proxy.EntityProxy<Subject> apply(Subject entity) {
                    return new io.requery.proxy.EntityProxy<>(entity, $TYPE);
                }
            })
            .addAttribute(ID)
            .addAttribute(NAME)
            .build();

    protected ImmutableSubject.Builder builder = ImmutableSubject.builder();

    private SubjectType() {
        // use factory.
    }
}
