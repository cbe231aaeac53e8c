/*
 * Supplies requery with the metadata for EventCategory, which has two String attributes: the key
 * id, and name. Each attribute reads from the immutable entity's accessor and refuses writes to
 * it. Values for a new EventCategory go instead into an EventCategoryType holder that wraps an
 * ImmutableEventCategory.Builder. The Type's builder factory makes the holder, the builder-side
 * properties fill it, and the builder function calls build to produce the result. Both attributes
 * are declared nullable here.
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
 * The metadata instance for {@link EventCategory}.
 */
public class EventCategoryType {

    /**
     * The reference 'pl.calrimex.client.datamodel.EventCategory.id' for the {@link EventCategory#id()} property.
     */
    public static final QueryAttribute<EventCategory, String> ID =
            new AttributeBuilder<EventCategory, String>("id", String.class)
                    .setProperty(new Property<EventCategory, String>() {
                        // Reads the key from EventCategory.id, the same accessor that Identifiable
                        // requires, so the stored key and the identifier are one value.
                        @Override
                        public String get(EventCategory entity) {
                            return entity.id();
                        }

                        // The entity is immutable, so writing through it throws
                        // UnsupportedOperationException. A change needs a new instance built
                        // through a holder.
                        @Override
                        public void set(EventCategory entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<EventCategoryType, String>() {
                        // The holder exposes only a builder, so values cannot be read back from
                        // it.
                        @Override
                        public String get(EventCategoryType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(EventCategoryType entity, String value) {
                            // Passes the id to the holder's builder. This is the route by which a
                            // key value reaches a new EventCategory.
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
     * The reference 'pl.calrimex.client.datamodel.EventCategory.name' for the {@link EventCategory#name()} property.
     */
    public static final QueryAttribute<EventCategory, String> NAME =
            new AttributeBuilder<EventCategory, String>("name", String.class)
                    .setProperty(new Property<EventCategory, String>() {
                        // Returns the name as held by the entity.
                        @Override
                        public String get(EventCategory entity) {
                            return entity.name();
                        }

                        @Override
                        public void set(EventCategory entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("name")
                    .setBuilderProperty(new Property<EventCategoryType, String>() {
                        // Builder side is write-only, as it is for id.
                        @Override
                        public String get(EventCategoryType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(EventCategoryType entity, String value) {
                            // Passes the name to the builder without any check here. What happens
                            // to a null value is left to ImmutableEventCategory.Builder.
                            entity.builder.name(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The singleton metadata type instance for {@link EventCategory}.
     */
    public static final Type<EventCategory> $TYPE =
            new TypeBuilder<EventCategory>(EventCategory.class, "EventCategory")
                    // builder
                    .setBaseType(EventCategory.class)
                    .setBuilderFactory(new Supplier<EventCategoryType>() {
                        // Fresh holder and builder on each call, so separate builds do not share
                        // values.
                        @Override
                        public EventCategoryType get() {
                            return new EventCategoryType();
                        }
                    })
                    .setBuilderFunction(new Function<EventCategoryType, EventCategory>() {
                        @Override
                        public EventCategory apply(EventCategoryType value) {
                            // Finishes a filled holder by calling build on its builder.
                            return value.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<EventCategory, EntityProxy<EventCategory>>() {
                        @Override
                        public EntityProxy<EventCategory> apply(EventCategory entity) {
                            // Reads $TYPE only when apply runs, by which time static
                            // initialization has assigned it.
                            return new EntityProxy<>(entity, $TYPE);
                        }
                    })
                    // cacheable
                    .setCacheable(true)
                    // immutable
                    .setImmutable(true)
                    // read only
                    .setReadOnly(false)
                    // stateless
                    .setStateless(true)
                    // view
                    .setView(false)
                    // attributes
                    .addAttribute(ID)
                    .addAttribute(NAME)
                    .build();

    /**
     * The builder-side properties write into this builder, and the builder function reads it.
     */
    protected ImmutableEventCategory.Builder builder = ImmutableEventCategory.builder();

    /**
     * Private, so holders come only from the builder factory of $TYPE.
     */
    private EventCategoryType() {
    }
}
