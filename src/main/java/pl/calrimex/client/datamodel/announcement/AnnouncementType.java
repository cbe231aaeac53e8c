/*
 * Describes the Announcement entity to requery: six attributes (id, subject, content, start and
 * end dates, author id) and a Type that binds them. Each attribute reads from the immutable
 * Announcement through its entity property and writes only into the builder held by an
 * AnnouncementType instance. Creating an announcement runs from the builder factory, which makes a
 * fresh AnnouncementType, through the builder properties, which fill its builder, to the builder
 * function, which calls build(). Entity-side setters and builder-side getters throw, so each path
 * goes one way only.
 */
package pl.calrimex.client.datamodel.announcement;

import com.google.common.base.Optional;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import org.joda.time.LocalDate;

/**
 * A meta class for {@link Announcement}.
 *
 * Project metadata instance which provides type information, columns, tables
 * etc for the defined data model classes.
 */
public class AnnouncementType {

    /**
     * Key attribute for announcements; setKey(true) is set on this attribute and on no other.
     */
    public static final QueryAttribute<Announcement, String> ID =
        new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<Announcement, String>() {
                public String get(Announcement entity) {
                    return entity.id();
                }
                // Announcement is immutable, so this setter throws; values must go through the
                // builder.
                public void set(Announcement entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(
                new Property<AnnouncementType, String>() {
                    // The builder is write-only; reading before build() throws.
                    public String get(AnnouncementType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // Writes into this instance's own builder; nothing reaches an entity until
                    // build().
                    public void set(AnnouncementType entity, String value) {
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
     * Joda LocalDate column with no time-of-day part; only the value is read here, and JSON
     * formatting is declared on BaseAnnouncement.
     */
    public static final QueryAttribute<Announcement, LocalDate> START_DATE =
        new AttributeBuilder<>("startDate", LocalDate.class)
            .setProperty(new Property<Announcement, LocalDate>() {
                public LocalDate get(Announcement entity) {
                    return entity.startDate();
                }
                public void set(Announcement entity, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("startDate")
            .setBuilderProperty(
                new Property<AnnouncementType, LocalDate>() {
                    public LocalDate get(AnnouncementType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // Sets the start date on the builder; it is not compared with the end date
                    // here.
                    public void set(AnnouncementType entity, LocalDate value) {
                        entity.builder.startDate(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Same pattern as START_DATE, for the last date of the announcement.
     */
    public static final QueryAttribute<Announcement, LocalDate> END_DATE =
        new AttributeBuilder<>("endDate", LocalDate.class)
            .setProperty(new Property<Announcement, LocalDate>() {
                public LocalDate get(Announcement entity) {
                    return entity.endDate();
                }
                public void set(Announcement entity, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("endDate")
            .setBuilderProperty(
                new Property<AnnouncementType, LocalDate>() {
                    public LocalDate get(AnnouncementType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // Sets the end date on the builder, with no ordering check against the start
                    // date.
                    public void set(AnnouncementType entity, LocalDate value) {
                        entity.builder.endDate(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Plain string column read from subject() and written only through the builder.
     */
    public static final QueryAttribute<Announcement, String> SUBJECT =
        new AttributeBuilder<>("subject", String.class)
            .setProperty(new Property<Announcement, String>() {
                public String get(Announcement entity) {
                    return entity.subject();
                }
                public void set(Announcement entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("subject")
            .setBuilderProperty(
                new Property<AnnouncementType, String>() {
                    public String get(AnnouncementType entity) {
                        throw new UnsupportedOperationException();
                    }
                    public void set(AnnouncementType entity, String value) {
                        entity.builder.subject(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Plain string column for the body text, handled the same way as SUBJECT.
     */
    public static final QueryAttribute<Announcement, String> CONTENT =
        new AttributeBuilder<>("content", String.class)
            .setProperty(new Property<Announcement, String>() {
                public String get(Announcement entity) {
                    return entity.content();
                }
                public void set(Announcement entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("content")
            .setBuilderProperty(
                new Property<AnnouncementType, String>() {
                    public String get(AnnouncementType entity) {
                        throw new UnsupportedOperationException();
                    }
                    public void set(AnnouncementType entity, String value) {
                        entity.builder.content(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Author id as an Optional; the attribute class is the raw Optional.class because a class
     * literal cannot hold the String type argument.
     */
    public static final QueryAttribute<Announcement, Optional<String>> ADDED_BY_ID =
        new AttributeBuilder<>("addedById", Optional.class)
            .setProperty(new Property<Announcement, Optional<String>>() {
                public Optional<String> get(Announcement entity) {
                    return entity.addedById();
                }
                public void set(Announcement entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addedById")
            .setBuilderProperty(
                new Property<AnnouncementType, Optional<String>>() {
                    public Optional<String> get(AnnouncementType entity) {
                        throw new UnsupportedOperationException();
                    }
                    // Passes the whole Optional to the builder, so an absent author is stored as
                    // absent.
                    public void set(AnnouncementType entity, Optional<String> value) {
                        entity.builder.addedById(value);
                    }
                })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Declared after all six attributes because static fields initialize in textual order; placed
     * earlier, addAttribute would receive null.
     */
    public static final Type<Announcement> $TYPE =
        new TypeBuilder<>(Announcement.class, "Announcement")
            .setBaseType(Announcement.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<AnnouncementType>() {
                // A new instance on each call keeps builders separate between announcements being
                // built.
                public AnnouncementType get() {
                    return new AnnouncementType();
                }
            })
            .setBuilderFunction(new Function<AnnouncementType, Announcement>() {
                // Produces the immutable announcement from the values gathered in this instance's
                // builder.
                public Announcement apply(AnnouncementType value) {
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<Announcement, EntityProxy<Announcement>>() {
            // Reads $TYPE only when invoked, after class initialization, so using it here is fine.
            public EntityProxy<Announcement> apply(Announcement entity) {
                return new EntityProxy<>(entity, $TYPE);
            }})
        .addAttribute(ADDED_BY_ID)
        .addAttribute(END_DATE)
        .addAttribute(SUBJECT)
        .addAttribute(START_DATE)
        .addAttribute(ID)
        .addAttribute(CONTENT)
        .build();

    /**
     * Per-instance builder that starts empty; the builder properties fill it before the builder
     * function runs.
     */
    protected ImmutableAnnouncement.Builder builder = ImmutableAnnouncement.builder();

    /**
     * Private, so instances come only from the builder factory.
     */
    private AnnouncementType() {
    }
}
