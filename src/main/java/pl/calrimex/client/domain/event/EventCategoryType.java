/*
 * Holds the requery metadata for EventCategory. Because the entity is immutable, reading a row
 * goes through a fresh EventCategoryType: requery creates one with the builder factory, pushes
 * each column into the wrapped builder through the attributes' builder properties, then calls the
 * builder function to get the finished EventCategory. Reads of an existing entity use the plain
 * properties, which only get values; their setters throw.
 */
package pl.calrimex.client.domain.event;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class EventCategoryType {
    /**
     * One builder per instance, filled column by column while a row is read and then turned into
     * the entity by the builder function.
     */
    protected ImmutableEventCategory.Builder builder = ImmutableEventCategory.builder();
    /**
     * The {@link QueryAttribute} for the property
     * {@link EventCategory#id()}.
     */
    public static final QueryAttribute<EventCategory, String> ID = new AttributeBuilder<EventCategory, String>("id", String.class)
            .setProperty(new Property<EventCategory, String>() {
                // Reads the key from a built category; set throws because the entity has no
                // setters, so new values must go through the builder property.
                @Override
                public String get(EventCategory model) {
                    return model.id();
                }

                @Override
                public void set(EventCategory model, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<EventCategoryType, String>() {
                @Override
                public String get(EventCategoryType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventCategoryType model, String value) {
                    // Stores the key in this wrapper's builder rather than on an entity, as
                    // immutable instances can't be changed.
                    model.builder.id(value);
                }
            })
            .setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The {@link QueryAttribute} for the property
     * {@link EventCategory#name()}.
     */
    public static final QueryAttribute<EventCategory, String> NAME = new AttributeBuilder<EventCategory, String>("name", String.class)
            .setProperty(new Property<EventCategory, String>() {
                @Override
                public String get(EventCategory model) {
                    return model.name();
                }

                @Override
                public void set(EventCategory model, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("name")
            .setBuilderProperty(new Property<EventCategoryType, String>() {
                @Override
                public String get(EventCategoryType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventCategoryType model, String value) {
                    // Same path as id: the name lands in the wrapper's builder until the builder
                    // function runs.
                    model.builder.name(value);
                }
            })
            .setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The metadata instance for the type {@link EventCategory}.
     */
    public static final Type<EventCategory> $TYPE = new TypeBuilder<>(EventCategory.class, "EventCategory")
            .setBaseType(EventCategory.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<EventCategoryType>() {
                @Override
                public EventCategoryType get() {
                    // Each call returns a new wrapper, so one row's values don't leak into the
                    // next.
                    return new EventCategoryType();
                }
            })
            .setBuilderFunction(new Function<EventCategoryType, EventCategory>() {
                @Override
                public EventCategory apply(EventCategoryType model) {
                    // Turns the filled builder into the immutable EventCategory handed back to
                    // callers.
                    return model.builder.build();
                }
            })
            .setProxyProvider(new Function<EventCategory, EntityProxy<EventCategory>>() {
                @Override
                public EntityProxy<EventCategory> apply(EventCategory entity) {
                    // $TYPE is read only when requery calls this, after static setup has finished,
                    // so it is already set here.
                    return new EntityProxy<>(entity, $TYPE);
                }
            })
            .addAttribute(ID)
            .addAttribute(NAME)
            .build();

    /**
     * Private so instances come only from the builder factory above.
     */
    private EventCategoryType() {
    }
}
