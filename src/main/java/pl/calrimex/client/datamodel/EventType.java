/*
 * Supplies requery with the metadata for Event: six query attributes, one for each accessor, and a
 * Type that joins them. Reads go through the immutable Event's accessors, and every write to an
 * entity throws, because Event offers no setters. To produce an Event, the builder factory makes
 * an EventType holder around a new ImmutableEvent.Builder. The builder-side properties then push
 * each value into it, and the builder function calls build on it. id is the key; lessonNo is the
 * only non-nullable attribute and the only one handled as a primitive.
 */
package pl.calrimex.client.datamodel;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import org.joda.time.LocalDate;

/**
 * The metadata instance for {@link Event}.
 */
public class EventType {

    /**
     * The reference 'pl.calrimex.client.datamodel.Event.id' for the {@link Event#id()} property.
     */
    public static final QueryAttribute<Event, String> ID =
            new AttributeBuilder<Event, String>("id", String.class)
                    .setProperty(new Property<Event, String>() {
                        // Reads the key through Event.id, which is also the Identifiable accessor,
                        // so the stored key and the identifier are the same value.
                        @Override
                        public String get(Event entity) {
                            return entity.id();
                        }

                        // Event has no setters, so a different id means building a new Event
                        // through a holder.
                        @Override
                        public void set(Event entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<EventType, String>() {
                        // A holder only holds a builder, so nothing can be read back from it.
                        @Override
                        public String get(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Hands the id to the holder's ImmutableEvent.Builder. This is the route
                        // by which a key value reaches a new Event.
                        @Override
                        public void set(EventType entity, String value) {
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
     * The reference 'pl.calrimex.client.datamodel.Event.content' for the {@link Event#content()} property.
     */
    public static final QueryAttribute<Event, String> CONTENT =
            new AttributeBuilder<Event, String>("content", String.class)
                    .setProperty(new Property<Event, String>() {
                        // Returns the text content as held by the entity. The attribute is
                        // declared nullable.
                        @Override
                        public String get(Event entity) {
                            return entity.content();
                        }

                        // Refused like every entity-side write in this class.
                        @Override
                        public void set(Event entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("content")
                    .setBuilderProperty(new Property<EventType, String>() {
                        // Builder side is write-only, as it is for every attribute here.
                        @Override
                        public String get(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Passes content to the builder unchanged.
                        @Override
                        public void set(EventType entity, String value) {
                            entity.builder.content(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Event.date' for the {@link Event#date()} property.
     */
    public static final QueryAttribute<Event, LocalDate> DATE =
            new AttributeBuilder<Event, LocalDate>("date", LocalDate.class)
                    .setProperty(new Property<Event, LocalDate>() {
                        // Returns the Joda LocalDate held by the entity: a calendar date with no
                        // time of day and no zone.
                        @Override
                        public LocalDate get(Event entity) {
                            return entity.date();
                        }

                        // Writing the date on an existing Event is refused, since the value cannot
                        // change.
                        @Override
                        public void set(Event entity, LocalDate value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("date")
                    .setBuilderProperty(new Property<EventType, LocalDate>() {
                        @Override
                        public LocalDate get(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Sets the date on the builder. This property's type guarantees the value
                        // is already a LocalDate.
                        @Override
                        public void set(EventType entity, LocalDate value) {
                            entity.builder.date(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Event.category' for the {@link Event#category()} property.
     */
    public static final QueryAttribute<Event, String> CATEGORY =
            new AttributeBuilder<Event, String>("category", String.class)
                    .setProperty(new Property<Event, String>() {
                        // Returns the category as a String. No EventCategory entity reference is
                        // modelled by this attribute, only the String value.
                        @Override
                        public String get(Event entity) {
                            return entity.category();
                        }

                        @Override
                        public void set(Event entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("category")
                    .setBuilderProperty(new Property<EventType, String>() {
                        @Override
                        public String get(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Forwards the category string to the builder unchanged.
                        @Override
                        public void set(EventType entity, String value) {
                            entity.builder.category(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Event.lessonNo' for the {@link Event#lessonNo()} property.
     */
    public static final QueryAttribute<Event, Integer> LESSON_NO =
            new AttributeBuilder<Event, Integer>("lessonNo", int.class)
                    .setProperty(new IntProperty<Event>() {
                        // Boxed read of lessonNo. getInt below returns the same number without
                        // allocating an Integer.
                        @Override
                        public Integer get(Event entity) {
                            return entity.lessonNo();
                        }

                        @Override
                        public void set(Event entity, Integer value) {
                            throw new UnsupportedOperationException();
                        }

                        // Primitive read of the same value, with no boxing.
                        @Override
                        public int getInt(Event entity) {
                            return entity.lessonNo();
                        }

                        // Primitive writes to the entity are refused just like boxed ones.
                        @Override
                        public void setInt(Event entity, int value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("lessonNo")
                    .setBuilderProperty(new IntProperty<EventType>() {
                        @Override
                        public Integer get(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Boxed write into the builder. The attribute is declared non-nullable,
                        // matching the primitive int accessor, so a null value does not fit this
                        // attribute.
                        @Override
                        public void set(EventType entity, Integer value) {
                            entity.builder.lessonNo(value);
                        }

                        @Override
                        public int getInt(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Primitive write. Either this or the boxed set supplies lessonNo to the
                        // same builder method.
                        @Override
                        public void setInt(EventType entity, int value) {
                            entity.builder.lessonNo(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Event.addedBy' for the {@link Event#addedBy()} property.
     */
    public static final QueryAttribute<Event, String> ADDED_BY =
            new AttributeBuilder<Event, String>("addedBy", String.class)
                    .setProperty(new Property<Event, String>() {
                        // Returns the author identifier. In JSON it arrives under the key
                        // CreatedBy, but the property name used here is addedBy.
                        @Override
                        public String get(Event entity) {
                            return entity.addedBy();
                        }

                        @Override
                        public void set(Event entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("addedBy")
                    .setBuilderProperty(new Property<EventType, String>() {
                        // Builder side is write-only, like the other five attributes.
                        @Override
                        public String get(EventType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(EventType entity, String value) {
                            // Forwards the value to the builder unchanged.
                            entity.builder.addedBy(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The singleton metadata type instance for {@link Event}.
     */
    public static final Type<Event> $TYPE =
            new TypeBuilder<Event>(Event.class, "Event")
                    // builder
                    .setBaseType(Event.class)
                    .setBuilderFactory(new Supplier<EventType>() {
                        // A new holder on each call, each with its own builder, so successive
                        // builds share no state.
                        @Override
                        public EventType get() {
                            return new EventType();
                        }
                    })
                    .setBuilderFunction(new Function<EventType, Event>() {
                        // Turns a filled holder into an Event by calling build on its builder. How
                        // unset attributes are handled is decided by ImmutableEvent.Builder.
                        @Override
                        public Event apply(EventType value) {
                            return value.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<Event, EntityProxy<Event>>() {
                        // Wraps an entity with $TYPE. The field is read only when apply runs,
                        // after static initialization has assigned it, so it is not null then.
                        @Override
                        public EntityProxy<Event> apply(Event entity) {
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
                    .addAttribute(DATE)
                    .addAttribute(CATEGORY)
                    .addAttribute(ID)
                    .addAttribute(CONTENT)
                    .addAttribute(ADDED_BY)
                    .addAttribute(LESSON_NO)
                    .build();

    /**
     * Every builder-side set in this class writes into this builder, and it is the input to the
     * builder function.
     */
    protected ImmutableEvent.Builder builder = ImmutableEvent.builder();

    /**
     * Private, so holders come only from the builder factory of $TYPE.
     */
    private EventType() {
    }
}
