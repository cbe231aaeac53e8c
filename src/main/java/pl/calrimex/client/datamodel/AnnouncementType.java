/*
 * Supplies requery's metadata for the immutable Announcement entity. Each attribute pairs a reader
 * on a built Announcement with a writer into the builder held by an AnnouncementType instance.
 * Writing through a built Announcement always throws. To rebuild an entity, requery gets a fresh
 * holder from the builder factory and pushes each column value through the builder properties. The
 * builder function then runs build(). $TYPE gathers all six attributes and these functions into
 * one type.
 */
package pl.calrimex.client.datamodel;

public class AnnouncementType {

    /**
     * Private, so holders are created only by the builder factory inside $TYPE.
     */
    private AnnouncementType(){}

    /**
     * The primary key. setGenerated(false) means the id has to arrive with the data instead of
     * being assigned by the database.
     */
    public static final io.requery.meta.QueryAttribute<Announcement, String> ID = new io.requery.meta.AttributeBuilder<Announcement, String>("id", java.lang.String.class).setProperty(new io.requery.proxy.Property<Announcement, String>() {
        @Override
        public java.lang.String get(Announcement entity) {
            return entity.id();
        }
        @Override
        public void set(Announcement entity, java.lang.String value) {
            // A built Announcement cannot change, so values reach an entity only through the
            // builder property below.
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("id").setBuilderProperty(new io.requery.proxy.Property<AnnouncementType, String>() {
        @Override
        public java.lang.String get(AnnouncementType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AnnouncementType entity, java.lang.String value) {
            // Writes into the holder's own builder. The value becomes part of an Announcement only
            // when the builder function calls build().
            entity.builder.id(value);
        }
    }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Same reader and builder-writer pairing as ID, without the key flag. END_DATE, SUBJECT and
     * CONTENT follow the same pattern.
     */
    public static final io.requery.meta.QueryAttribute<Announcement, org.joda.time.LocalDate> START_DATE = new io.requery.meta.AttributeBuilder<Announcement, org.joda.time.LocalDate>("startDate", org.joda.time.LocalDate.class).setProperty(new io.requery.proxy.Property<Announcement, org.joda.time.LocalDate>() {
        @Override
        public org.joda.time.LocalDate get(Announcement entity) {
            return entity.startDate();
        }
        @Override
        public void set(Announcement entity, org.joda.time.LocalDate value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("startDate").setBuilderProperty(new io.requery.proxy.Property<AnnouncementType, org.joda.time.LocalDate>() {
        @Override
        public org.joda.time.LocalDate get(AnnouncementType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AnnouncementType entity, org.joda.time.LocalDate value) {
            entity.builder.startDate(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final io.requery.meta.QueryAttribute<Announcement, org.joda.time.LocalDate> END_DATE = new io.requery.meta.AttributeBuilder<Announcement, org.joda.time.LocalDate>("endDate", org.joda.time.LocalDate.class).setProperty(new io.requery.proxy.Property<Announcement, org.joda.time.LocalDate>() {
        @Override
        public org.joda.time.LocalDate get(Announcement entity) {
            return entity.endDate();
        }
        @Override
        public void set(Announcement entity, org.joda.time.LocalDate value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("endDate").setBuilderProperty(new io.requery.proxy.Property<AnnouncementType, org.joda.time.LocalDate>() {
        @Override
        public org.joda.time.LocalDate get(AnnouncementType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AnnouncementType entity, org.joda.time.LocalDate value) {
            entity.builder.endDate(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final io.requery.meta.QueryAttribute<Announcement, String> SUBJECT = new io.requery.meta.AttributeBuilder<Announcement, String>("subject", java.lang.String.class).setProperty(new io.requery.proxy.Property<Announcement, String>() {
        @Override
        public java.lang.String get(Announcement entity) {
            return entity.subject();
        }
        @Override
        public void set(Announcement entity, java.lang.String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("subject").setBuilderProperty(new io.requery.proxy.Property<AnnouncementType, String>() {
        @Override
        public java.lang.String get(AnnouncementType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AnnouncementType entity, java.lang.String value) {
            entity.builder.subject(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final io.requery.meta.QueryAttribute<Announcement, String> CONTENT = new io.requery.meta.AttributeBuilder<Announcement, String>("content", java.lang.String.class).setProperty(new io.requery.proxy.Property<Announcement, String>() {
        @Override
        public java.lang.String get(Announcement entity) {
            return entity.content();
        }
        @Override
        public void set(Announcement entity, java.lang.String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("content").setBuilderProperty(new io.requery.proxy.Property<AnnouncementType, String>() {
        @Override
        public java.lang.String get(AnnouncementType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AnnouncementType entity, java.lang.String value) {
            entity.builder.content(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * addedBy holds whatever string the custom JSON deserializer produced. Here it is stored like
     * any other string column.
     */
    public static final io.requery.meta.QueryAttribute<Announcement, String> ADDED_BY = new io.requery.meta.AttributeBuilder<Announcement, String>("addedBy", java.lang.String.class).setProperty(new io.requery.proxy.Property<Announcement, String>() {
        @Override
        public java.lang.String get(Announcement entity) {
            return entity.addedBy();
        }
        @Override
        public void set(Announcement entity, java.lang.String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("addedBy").setBuilderProperty(new io.requery.proxy.Property<AnnouncementType, String>() {
        @Override
        public java.lang.String get(AnnouncementType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AnnouncementType entity, java.lang.String value) {
            entity.builder.addedBy(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Static fields initialize in text order, so $TYPE must stay below the attribute fields;
     * placed above them, every addAttribute call would receive null. Marked immutable and
     * stateless, so requery produces new instances through holders instead of setting fields on an
     * existing object.
     */
    public static final io.requery.meta.Type<Announcement> $TYPE = new io.requery.meta.TypeBuilder<Announcement>(Announcement.class,"Announcement").setBaseType(Announcement.class).setCacheable(true).setImmutable(true).setReadOnly(false).setStateless(true).setView(false).setBuilderFactory(new io.requery.util.function.Supplier<AnnouncementType>() {
        @Override
        public AnnouncementType get() {
            return new AnnouncementType();
        }
    }).setBuilderFunction(new io.requery.util.function.Function<AnnouncementType, Announcement>() {
        @Override
        public Announcement apply(AnnouncementType value) {
            // The Immutables build() throws IllegalStateException if any required attribute was
            // never written, so every column must pass through its builder property before this
            // runs.
            return value.builder.build();
        }
    }).setProxyProvider(new io.requery.util.function.Function<Announcement, io.requery.proxy.EntityProxy<Announcement>>() {
        @Override
        public io.requery.proxy.EntityProxy<Announcement> apply(Announcement entity) {
            // $TYPE is read when a proxy is requested, after class initialization has finished, so
            // this self-reference sees the complete type.
            return new io.requery.proxy.EntityProxy<Announcement>(entity, AnnouncementType.$TYPE);
        }
    }).addAttribute(AnnouncementType.END_DATE).addAttribute(AnnouncementType.SUBJECT).addAttribute(AnnouncementType.START_DATE).addAttribute(AnnouncementType.ID).addAttribute(AnnouncementType.CONTENT).addAttribute(AnnouncementType.ADDED_BY).build();

    /**
     * A fresh builder per holder. Values written stay in it, so one holder serves the construction
     * of one entity.
     */
    protected Announcement.Builder builder = new Announcement.Builder();
}
