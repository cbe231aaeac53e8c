/*
 * Holds the requery metadata for Event, one query attribute per BaseEvent accessor plus the type
 * descriptor that ties them together. Loading a row runs through an EventType: the builder factory
 * makes one, each attribute's builder property copies a column value into the wrapped
 * ImmutableEvent.Builder, and the builder function calls build(). That build throws
 * IllegalStateException unless all six values were set, and each builder setter rejects null, so a
 * row must supply every column. Reading a built Event goes through the plain properties, whose
 * setters throw because the entity cannot change.
 */
package pl.calrimex.client.domain.event;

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
 * Wrapper requery instantiates per loaded row; its static attributes are shared by every Event
 * query.
 */
public class EventType {
    /**
     * Wrapped builder that collects one row's column values before the builder function builds it.
     */
    protected ImmutableEvent.Builder builder = ImmutableEvent.builder();
    /**
     * The {@link QueryAttribute} for the property
     * {@link Event#id()}.
     */
    public static final QueryAttribute<Event, String> ID = new AttributeBuilder<Event, String>("id", String.class)
            .setProperty(new Property<Event, String>() {
                @Override
                public String get(Event model) {
                    // Getter used when requery reads the key from an existing Event; set throws
                    // since Event has no setters.
                    return model.id();
                }

                @Override
                public void set(Event model, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<EventType, String>() {
                @Override
                public String get(EventType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventType model, String value) {
                    // Hands the key to ImmutableEvent.Builder.id, which throws
                    // NullPointerException on null and marks id as set for build().
                    model.builder.id(value);
                }
            })
            .setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The {@link QueryAttribute} for the property
     * {@link Event#date()}.
     */
    public static final QueryAttribute<Event, LocalDate> DATE = new AttributeBuilder<Event, LocalDate>("\"date\"", LocalDate.class)
            .setProperty(new Property<Event, LocalDate>() {
                @Override
                public LocalDate get(Event model) {
                    // Property name is plain date while the column name keeps the quotes from
                    // BaseEvent.
                    return model.date();
                }

                @Override
                public void set(Event model, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("date")
            .setBuilderProperty(new Property<EventType, LocalDate>() {
                @Override
                public LocalDate get(EventType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventType model, LocalDate value) {
                    // Fills the builder's date; a null date throws here, before build() runs.
                    model.builder.date(value);
                }
            })
            .setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The {@link QueryAttribute} for the property
     * {@link Event#content()}.
     */
    public static final QueryAttribute<Event, String> CONTENT = new AttributeBuilder<Event, String>("content", String.class)
            .setProperty(new Property<Event, String>() {
                @Override
                public String get(Event model) {
                    // Content is read and written the same way as id, with no column name
                    // override.
                    return model.content();
                }

                @Override
                public void set(Event model, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("content")
            .setBuilderProperty(new Property<EventType, String>() {
                @Override
                public String get(EventType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventType model, String value) {
                    // Stores content in the builder; null is rejected by its precondition check.
                    model.builder.content(value);
                }
            })
            .setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The {@link QueryAttribute} for the property
     * {@link Event#categoryId()}.
     */
    public static final QueryAttribute<Event, String> CATEGORY_ID = new AttributeBuilder<Event, String>("categoryId", String.class)
            .setProperty(new Property<Event, String>() {
                @Override
                public String get(Event model) {
                    // Gives the stored category id, which JSON supplies under "Category".
                    return model.categoryId();
                }

                @Override
                public void set(Event model, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("categoryId")
            .setBuilderProperty(new Property<EventType, String>() {
                @Override
                public String get(EventType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventType model, String value) {
                    // Sets categoryId on the builder; this is the only path for it on load since
                    // Event's own setter throws.
                    model.builder.categoryId(value);
                }
            })
            .setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The {@link QueryAttribute} for the property
     * {@link Event#lessonNo()}.
     */
    public static final QueryAttribute<Event, Integer> LESSON_NO = new AttributeBuilder<Event, Integer>("lessonNo", int.class)
            .setProperty(new IntProperty<Event>() {
                             // IntProperty lets requery read lessonNo as a primitive through
                             // getInt, skipping boxing; get boxes the same value.
                             @Override
                             public Integer get(Event model) {
                                 return model.lessonNo();
                             }

                             @Override
                             public void set(Event model, Integer value) {
                                 throw new UnsupportedOperationException();
                             }

                             @Override
                             public int getInt(Event model) {
                                 return model.lessonNo();
                             }

                             @Override
                             public void setInt(Event model, int value) {
                                 throw new UnsupportedOperationException();
                             }
                         }

            )
            .setPropertyName("lessonNo")
            .setBuilderProperty(new IntProperty<EventType>() {
                                    // Builder side of lessonNo: both set and setInt land in
                                    // builder.lessonNo(int), and the getters throw because the
                                    // wrapper is write-only.
                                    @Override
                                    public Integer get(EventType model) {
                                        throw new UnsupportedOperationException();
                                    }

                                    @Override
                                    public void set(EventType model, Integer value) {
                                        // The Integer is unboxed here, so a null value throws
                                        // NullPointerException; this attribute is the only one in
                                        // this file marked non-nullable.
                                        model.builder.lessonNo(value);
                                    }

                                    @Override
                                    public int getInt(EventType model) {
                                        throw new UnsupportedOperationException();
                                    }

                                    @Override
                                    public void setInt(EventType model, int value) {
                                        // Primitive path used when requery supplies an int
                                        // directly; any int, zero or negative included, is
                                        // accepted.
                                        model.builder.lessonNo(value);
                                    }
                                }

            )
            .setGenerated(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * The {@link QueryAttribute} for the property
     * {@link Event#addedById()}.
     */
    public static final QueryAttribute<Event, String> ADDED_BY_ID = new AttributeBuilder<Event, String>("addedById", String.class)
            .setProperty(new Property<Event, String>() {
                @Override
                public String get(Event model) {
                    // Returns the creator's id, which JSON supplies under "CreatedBy".
                    return model.addedById();
                }

                @Override
                public void set(Event model, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addedById")
            .setBuilderProperty(new Property<EventType, String>() {
                @Override
                public String get(EventType model) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(EventType model, String value) {
                    // Last of the six required builder values; if any of them was never set,
                    // build() in the builder function throws IllegalStateException listing the
                    // missing names.
                    model.builder.addedById(value);
                }
            })
            .setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The metadata instance for the type {@link Event}.
     */
    public static final Type<Event> $TYPE = new TypeBuilder<>(Event.class, "Event")
            .setBaseType(Event.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<EventType>() {
                @Override
                public EventType get() {
                    // A new wrapper per call, so each loaded row starts from an empty builder
                    // whose six required values are all unset.
                    return new EventType();
                }
            })
            .setBuilderFunction(new Function<EventType, Event>() {
                @Override
                public Event apply(EventType model) {
                    // Builds the immutable Event; throws IllegalStateException when a column was
                    // not pushed into the builder.
                    return model.builder.build();
                }
            })
            .setProxyProvider(new Function<Event, EntityProxy<Event>>() {
                @Override
                public EntityProxy<Event> apply(Event entity) {
                    // $TYPE is read only when requery calls this, after static initialization has
                    // finished, so it is not null here.
                    return new EntityProxy<>(entity, $TYPE);
                }
            })
            .addAttribute(CATEGORY_ID)
            .addAttribute(DATE)
            .addAttribute(ADDED_BY_ID)
            .addAttribute(ID)
            .addAttribute(CONTENT)
            .addAttribute(LESSON_NO)
            .build();

    /**
     * Private so wrappers come only from the builder factory.
     */
    private EventType() {
    }
}
