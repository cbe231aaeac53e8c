/*
 * Describes the Subject entity to the requery layer: its two columns, and how to read and build
 * instances. Values are read from an existing Subject through each attribute's getter. To build a
 * Subject, the layer creates a SubjectType holder, pushes each column value into its
 * ImmutableSubject builder through the builder-property setters, and then calls build through the
 * builder function. Setting a value directly on a Subject throws, which matches the type being
 * registered as immutable.
 */
package pl.calrimex.client.datamodel.subject;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class SubjectType {
    /**
     * This is the only key column. Setting it on a built Subject throws, so an id can only enter
     * through the builder while an entity is being assembled.
     */
    public static final QueryAttribute<Subject, String> ID = new AttributeBuilder<Subject, String>("id", String.class)
            .setProperty(new Property<Subject, String>() {
                @Override
                public String get(Subject subject) {
                    return subject.id();
                }

                @Override
                public void set(Subject subject, String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("id")
            .setBuilderProperty(new Property<SubjectType, String>() {
                @Override
                public String get(SubjectType subjectType) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(SubjectType subjectType, String value) {
                    // Routes the loaded column value into this holder's builder, which marks id as
                    // set so build can succeed.
                    subjectType.builder.id(value);
                }
            }).setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Follows the same read and build pattern as ID, but it is not a key.
     */
    public static final QueryAttribute<Subject, String> NAME = new AttributeBuilder<Subject, String>("name", String.class)
            .setProperty(new Property<Subject, String>() {
                @Override
                public String get(Subject subject) {
                    return subject.name();
                }

                @Override
                public void set(Subject subject, String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("name")
            .setBuilderProperty(new Property<SubjectType, String>() {
                @Override
                public String get(SubjectType subjectType) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(SubjectType subjectType, String value) {
                    subjectType.builder.name(value);
                }
            }).setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * The type is flagged immutable and stateless, so the layer builds new instances from the
     * builder factory and builder function rather than writing fields. ID and NAME must both be
     * added here to take part.
     */
    public static final Type<Subject> $TYPE = new TypeBuilder<Subject>(Subject.class, "Subject")
            .setBaseType(Subject.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<SubjectType>() {
                @Override
                public SubjectType get() {
                    return new SubjectType();
                }
            }).setBuilderFunction(new Function<SubjectType, Subject>() {
                @Override
                public Subject apply(SubjectType subjectType) {
                    return subjectType.builder.build();
                }
            }).setProxyProvider(new Function<Subject, EntityProxy<Subject>>() {
                @Override
                public EntityProxy<Subject> apply(Subject subject) {
                    return new EntityProxy<Subject>(subject, $TYPE);
                }
            }).addAttribute(ID)
            .addAttribute(NAME)
            .build();

    /**
     * Collects column values through the builder-property setters until the builder function calls
     * build on it.
     */
    protected ImmutableSubject.Builder builder;

    /**
     * Private, so in this code holders come only from the builder factory, each with a fresh
     * builder.
     */
    private SubjectType() {
        builder = ImmutableSubject.builder();
    }
}
