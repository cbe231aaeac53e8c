/*
 * Describes an immutable Subject entity to requery with two string columns, id and name. Each
 * attribute reads from a finished Subject through its accessor and writes into the Subject builder
 * held by a SubjectType instance. When loading, requery gets a fresh SubjectType from the builder
 * factory, stages each column into its builder, and then the builder function calls build. The
 * static block must run before $TYPE, which it does because it comes first in the source.
 */
package pl.calrimex.client.datamodel;

public class SubjectType {
    private SubjectType() {
    }

    public static final io.requery.meta.QueryAttribute<Subject, java.lang.String> ID;
    public static final io.requery.meta.QueryAttribute<Subject, java.lang.String> NAME;

    static {

        // Column "id" is the only key of Subject. It is still declared nullable, and it is read
        // through id().
        ID =
            new io.requery.meta.AttributeBuilder<>("id", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Subject, java.lang.String>() {
                    @Override
                    public java.lang.String get(Subject instance) {
                        return instance.id();
                    }

                    @Override
                    public void set(Subject instance, java.lang.String value) {
                        // Subject is declared immutable in $TYPE, so values are never written to a
                        // built instance; they go through the builder property instead.
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("id")
                .setBuilderProperty(new io.requery.proxy.Property<SubjectType, java.lang.String>() {
                    @Override
                    public java.lang.String get(SubjectType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(SubjectType instance, java.lang.String value) {
                        // This stages the id into the per-instance Subject builder, where it stays
                        // until the builder function builds the Subject.
                        instance.builder.id(value);
                    }
                })
                .setKey(true)
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "name" is a non-key, nullable string read through name() and staged into
        // builder.name.
        NAME =
            new io.requery.meta.AttributeBuilder<>("name", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Subject, java.lang.String>() {
                    @Override
                    public java.lang.String get(Subject instance) {
                        return instance.name();
                    }

                    @Override
                    public void set(Subject instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("name")
                .setBuilderProperty(new io.requery.proxy.Property<SubjectType, java.lang.String>() {
                    @Override
                    public java.lang.String get(SubjectType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(SubjectType instance, java.lang.String value) {
                        instance.builder.name(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

    }

    /**
     * The type is immutable, stateless and cacheable. Each load gets its own SubjectType from the
     * factory, so staged values are not shared between rows.
     */
    public static final io.requery.meta.Type<Subject> $TYPE =
    new io.requery.meta.TypeBuilder<>(Subject.class, "Subject")
    .setBaseType(Subject.class)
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
        public Subject apply(SubjectType b) {
            // There are no nested builders here, unlike Lesson, so building the single builder
            // completes the Subject.
            return b.builder.build();
        }
    })
    .setProxyProvider(new io.requery.util.function.Function<Subject, io.requery.proxy.EntityProxy<Subject>>() {
        @Override
        public io.requery.proxy.EntityProxy<Subject> apply(Subject entity) {
            return new io.requery.proxy.EntityProxy<Subject>(entity, $TYPE);
        }
    })
    .addAttribute(ID)
    .addAttribute(NAME)
    .build();

    /**
     * This builder is owned by one SubjectType instance; the builder properties write into it and
     * the builder function reads it once.
     */
    protected Subject.Builder builder =
        new Subject.Builder();
}
