/*
 * Describes the Announcement entity to requery: there is one query attribute per column, and a
 * $TYPE descriptor ties them together. Each attribute reads its value through the matching
 * Announcement accessor and refuses direct writes, since the entity is immutable. Writes go to a
 * holder object of this class instead, and the holder collects them in its
 * ImmutableAnnouncement.Builder. To materialize a row, requery asks $TYPE's builder factory for a
 * fresh holder, pushes each column through the attributes' builder properties, then applies the
 * builder function, which calls build(). build() throws IllegalStateException unless id,
 * startDate, endDate, subject and content were all delivered first.
 */
package pl.calrimex.client.domain.announcement;

public class AnnouncementType {

    /**
     * Primary key attribute for the id column; setGenerated(false) means the value comes from the
     * row and is not produced by the database. The column is declared nullable, but a null id
     * cannot pass through the builder, whose id setter rejects null via checkNotNull.
     */
    public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.announcement.Announcement, java.lang.String> ID =
            new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.announcement.Announcement, java.lang.String>("id", java.lang.String.class)
                    .setProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.Announcement, java.lang.String>() {
                        @java.lang.Override
                        public java.lang.String get(pl.calrimex.client.domain.announcement.Announcement entity) {
                            return entity.id();
                        }
                        @java.lang.Override
                        public void set(pl.calrimex.client.domain.announcement.Announcement entity, java.lang.String value) {
                            // Direct mutation of an existing entity is unsupported because
                            // ImmutableAnnouncement has no setters; every attribute in this class
                            // refuses writes the same way.
                            throw new UnsupportedOperationException();
                        }
                    }).setPropertyName("id").setBuilderProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.AnnouncementType, java.lang.String>() {
                @java.lang.Override
                public java.lang.String get(pl.calrimex.client.domain.announcement.AnnouncementType entity) {
                    // The holder is write-only: values go into its builder and come back out only
                    // as a finished entity through the builder function, so there is nothing to
                    // read here.
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(pl.calrimex.client.domain.announcement.AnnouncementType entity, java.lang.String value) {
                    // Stores the column value in this holder's builder, which also clears the id
                    // bit in the builder's required-field mask.
                    entity.builder.id(value);
                }
            }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Start date column, read through startDate() and loaded eagerly; the builder rejects a null
     * value here even though the column is declared nullable.
     */
    public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.announcement.Announcement, org.joda.time.LocalDate> START_DATE =
            new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.announcement.Announcement, org.joda.time.LocalDate>("startDate", org.joda.time.LocalDate.class)
                    .setProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.Announcement, org.joda.time.LocalDate>() {
                        @java.lang.Override
                        public org.joda.time.LocalDate get(pl.calrimex.client.domain.announcement.Announcement entity) {
                            return entity.startDate();
                        }
                        @java.lang.Override
                        public void set(pl.calrimex.client.domain.announcement.Announcement entity, org.joda.time.LocalDate value) {
                            throw new UnsupportedOperationException();
                        }
                    }).setPropertyName("startDate").setBuilderProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.AnnouncementType, org.joda.time.LocalDate>() {
                @java.lang.Override
                public org.joda.time.LocalDate get(pl.calrimex.client.domain.announcement.AnnouncementType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(pl.calrimex.client.domain.announcement.AnnouncementType entity, org.joda.time.LocalDate value) {
                    // Feeds the builder and satisfies one of the five required fields that build()
                    // checks.
                    entity.builder.startDate(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * End date column; it behaves like START_DATE and writes through builder.endDate, which also
     * rejects null.
     */
    public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.announcement.Announcement, org.joda.time.LocalDate> END_DATE =
            new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.announcement.Announcement, org.joda.time.LocalDate>("endDate", org.joda.time.LocalDate.class)
                    .setProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.Announcement, org.joda.time.LocalDate>() {
                        @java.lang.Override
                        public org.joda.time.LocalDate get(pl.calrimex.client.domain.announcement.Announcement entity) {
                            return entity.endDate();
                        }
                        @java.lang.Override
                        public void set(pl.calrimex.client.domain.announcement.Announcement entity, org.joda.time.LocalDate value) {
                            throw new UnsupportedOperationException();
                        }
                    }).setPropertyName("endDate").setBuilderProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.AnnouncementType, org.joda.time.LocalDate>() {
                @java.lang.Override
                public org.joda.time.LocalDate get(pl.calrimex.client.domain.announcement.AnnouncementType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(pl.calrimex.client.domain.announcement.AnnouncementType entity, org.joda.time.LocalDate value) {
                    entity.builder.endDate(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Subject column, read through subject(); it is required by build(), and its builder setter
     * throws NullPointerException on null.
     */
    public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.announcement.Announcement, java.lang.String> SUBJECT =
            new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.announcement.Announcement, java.lang.String>("subject", java.lang.String.class)
                    .setProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.Announcement, java.lang.String>() {
                        @java.lang.Override
                        public java.lang.String get(pl.calrimex.client.domain.announcement.Announcement entity) {
                            return entity.subject();
                        }
                        @java.lang.Override
                        public void set(pl.calrimex.client.domain.announcement.Announcement entity, java.lang.String value) {
                            throw new UnsupportedOperationException();
                        }
                    }).setPropertyName("subject").setBuilderProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.AnnouncementType, java.lang.String>() {
                @java.lang.Override
                public java.lang.String get(pl.calrimex.client.domain.announcement.AnnouncementType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(pl.calrimex.client.domain.announcement.AnnouncementType entity, java.lang.String value) {
                    entity.builder.subject(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Content column, read through content(); it is the last of the five fields build() requires.
     */
    public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.announcement.Announcement, java.lang.String> CONTENT =
            new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.announcement.Announcement, java.lang.String>("content", java.lang.String.class)
                    .setProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.Announcement, java.lang.String>() {
                        @java.lang.Override
                        public java.lang.String get(pl.calrimex.client.domain.announcement.Announcement entity) {
                            return entity.content();
                        }
                        @java.lang.Override
                        public void set(pl.calrimex.client.domain.announcement.Announcement entity, java.lang.String value) {
                            throw new UnsupportedOperationException();
                        }
                    }).setPropertyName("content").setBuilderProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.AnnouncementType, java.lang.String>() {
                @java.lang.Override
                public java.lang.String get(pl.calrimex.client.domain.announcement.AnnouncementType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(pl.calrimex.client.domain.announcement.AnnouncementType entity, java.lang.String value) {
                    entity.builder.content(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Author id column held as a Guava Optional. The raw Class cast is needed because
     * Optional.class cannot carry the String type argument. Unlike the other columns, the builder
     * does not require it: if it is never set, the built entity holds Optional.absent().
     */
    public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.announcement.Announcement, com.google.common.base.Optional<java.lang.String>> ADDED_BY_ID =
            new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.announcement.Announcement, com.google.common.base.Optional<java.lang.String>>("addedById", (Class) com.google.common.base.Optional.class)
                    .setProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.Announcement, com.google.common.base.Optional<java.lang.String>>() {
                        @java.lang.Override
                        public com.google.common.base.Optional<java.lang.String> get(pl.calrimex.client.domain.announcement.Announcement entity) {
                            return entity.addedById();
                        }
                        @java.lang.Override
                        public void set(pl.calrimex.client.domain.announcement.Announcement entity, com.google.common.base.Optional<java.lang.String> value) {
                            throw new UnsupportedOperationException();
                        }
                    }).setPropertyName("addedById").setBuilderProperty(new io.requery.proxy.Property<pl.calrimex.client.domain.announcement.AnnouncementType, com.google.common.base.Optional<java.lang.String>>() {
                @java.lang.Override
                public com.google.common.base.Optional<java.lang.String> get(pl.calrimex.client.domain.announcement.AnnouncementType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(pl.calrimex.client.domain.announcement.AnnouncementType entity, com.google.common.base.Optional<java.lang.String> value) {
                    // Stores the Optional as given; passing absent keeps the builder's default of
                    // no author.
                    entity.builder.addedById(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Entity descriptor registered under the name Announcement and flagged cacheable, immutable,
     * stateless and not a view. Rows are materialized through the builder factory and builder
     * function defined below.
     */
    public static final io.requery.meta.Type<pl.calrimex.client.domain.announcement.Announcement> $TYPE =
            new io.requery.meta.TypeBuilder<>(pl.calrimex.client.domain.announcement.Announcement.class, "Announcement")
                    .setBaseType(pl.calrimex.client.domain.announcement.Announcement.class).setCacheable(true).setImmutable(true).setReadOnly(false).setStateless(true).setView(false).setBuilderFactory(new io.requery.util.function.Supplier<pl.calrimex.client.domain.announcement.AnnouncementType>() {
                // Each call yields a new holder whose builder starts with all five required bits
                // set and addedById absent.
                @java.lang.Override
                public pl.calrimex.client.domain.announcement.AnnouncementType get() {
                    return new pl.calrimex.client.domain.announcement.AnnouncementType();
                }
            }).setBuilderFunction(new io.requery.util.function.Function<pl.calrimex.client.domain.announcement.AnnouncementType, pl.calrimex.client.domain.announcement.Announcement>() {
                // Finishes a row: it throws IllegalStateException naming any required column still
                // unset, and otherwise returns a new ImmutableAnnouncement.
                @java.lang.Override
                public pl.calrimex.client.domain.announcement.Announcement apply(pl.calrimex.client.domain.announcement.AnnouncementType value) {
                    return value.builder.build();
                }
            }).setProxyProvider(new io.requery.util.function.Function<pl.calrimex.client.domain.announcement.Announcement, io.requery.proxy.EntityProxy<pl.calrimex.client.domain.announcement.Announcement>>() {
                // Referring to $TYPE inside its own initializer works because apply only runs
                // after class initialization has assigned the field.
                @java.lang.Override
                public io.requery.proxy.EntityProxy<pl.calrimex.client.domain.announcement.Announcement> apply(pl.calrimex.client.domain.announcement.Announcement entity) {
                    return new io.requery.proxy.EntityProxy<>(entity, $TYPE);
                }
            }).addAttribute(ADDED_BY_ID).addAttribute(END_DATE).addAttribute(SUBJECT).addAttribute(START_DATE).addAttribute(ID).addAttribute(CONTENT).build();
    /**
     * Per-holder builder: the attributes' builder properties fill it, and the builder function
     * consumes it.
     */
    protected pl.calrimex.client.domain.announcement.ImmutableAnnouncement.Builder builder = ImmutableAnnouncement.builder();

    /**
     * Private, so outside this class holders can only be obtained through $TYPE's builder factory.
     */
    private AnnouncementType() {
    }
}
