/*
 * Supplies requery's metadata for the immutable AttendanceCategory entity. Each attribute reads
 * from a built category and writes only into the builder inside an AttendanceCategoryType holder.
 * Requery asks the builder factory for a fresh holder and writes each column through the builder
 * properties; the builder function then calls build() to produce the category. The boolean and int
 * attributes use primitive-specialised properties that offer both a primitive and a boxed path.
 * $TYPE collects all seven attributes.
 */
package pl.calrimex.client.datamodel;

public class AttendanceCategoryType {

    /**
     * Private, so only the builder factory in $TYPE creates holders.
     */
    private AttendanceCategoryType(){}

    /**
     * Key column. It is not generated, so each row's id must already be present in the data.
     */
    public static final io.requery.meta.QueryAttribute<AttendanceCategory, String> ID = new io.requery.meta.AttributeBuilder<AttendanceCategory, String>("id", java.lang.String.class).setProperty(new io.requery.proxy.Property<AttendanceCategory, String>() {
        @Override
        public java.lang.String get(AttendanceCategory entity) {
            return entity.id();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.String value) {
            // A built category has no setters, so every entity-side write throws. Values enter
            // only through the builder property.
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("id").setBuilderProperty(new io.requery.proxy.Property<AttendanceCategoryType, String>() {
        @Override
        public java.lang.String get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.String value) {
            // Stores into this holder's builder. Nothing is visible on an AttendanceCategory until
            // build() runs.
            entity.builder.id(value);
        }
    }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final io.requery.meta.QueryAttribute<AttendanceCategory, String> NAME = new io.requery.meta.AttributeBuilder<AttendanceCategory, String>("name", java.lang.String.class).setProperty(new io.requery.proxy.Property<AttendanceCategory, String>() {
        @Override
        public java.lang.String get(AttendanceCategory entity) {
            return entity.name();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("name").setBuilderProperty(new io.requery.proxy.Property<AttendanceCategoryType, String>() {
        @Override
        public java.lang.String get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.String value) {
            entity.builder.name(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final io.requery.meta.QueryAttribute<AttendanceCategory, String> COLOR_RGB = new io.requery.meta.AttributeBuilder<AttendanceCategory, String>("colorRGB", java.lang.String.class).setProperty(new io.requery.proxy.Property<AttendanceCategory, String>() {
        @Override
        public java.lang.String get(AttendanceCategory entity) {
            return entity.colorRGB();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("colorRGB").setBuilderProperty(new io.requery.proxy.Property<AttendanceCategoryType, String>() {
        @Override
        public java.lang.String get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.String value) {
            entity.builder.colorRGB(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * The attribute takes the accessor name shortName, not the JSON key Short.
     */
    public static final io.requery.meta.QueryAttribute<AttendanceCategory, String> SHORT_NAME = new io.requery.meta.AttributeBuilder<AttendanceCategory, String>("shortName", java.lang.String.class).setProperty(new io.requery.proxy.Property<AttendanceCategory, String>() {
        @Override
        public java.lang.String get(AttendanceCategory entity) {
            return entity.shortName();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("shortName").setBuilderProperty(new io.requery.proxy.Property<AttendanceCategoryType, String>() {
        @Override
        public java.lang.String get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.String value) {
            entity.builder.shortName(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * BooleanProperty lets requery read and write through getBoolean and setBoolean without
     * boxing, while get and set cover the boxed path. setNullable(false) matches the primitive
     * accessor.
     */
    public static final io.requery.meta.QueryAttribute<AttendanceCategory, Boolean> STANDARD = new io.requery.meta.AttributeBuilder<AttendanceCategory, Boolean>("standard", boolean.class).setProperty(new io.requery.proxy.BooleanProperty<AttendanceCategory>() {
        @Override
        public boolean getBoolean(AttendanceCategory entity) {
            return entity.standard();
        }
        @Override
        public void setBoolean(AttendanceCategory entity, boolean value) {
            throw new UnsupportedOperationException();
        }
        @Override
        public java.lang.Boolean get(AttendanceCategory entity) {
            return entity.standard();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.Boolean value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("standard").setBuilderProperty(new io.requery.proxy.BooleanProperty<AttendanceCategoryType>() {
        @Override
        public boolean getBoolean(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void setBoolean(AttendanceCategoryType entity, boolean value) {
            entity.builder.standard(value);
        }
        @Override
        public java.lang.Boolean get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.Boolean value) {
            // The Boolean is unboxed in this call, so a null here throws NullPointerException. A
            // non-null value is the rule for this column.
            entity.builder.standard(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Same dual primitive and boxed pairing as STANDARD, for the presence flag.
     */
    public static final io.requery.meta.QueryAttribute<AttendanceCategory, Boolean> PRESENCE_KIND = new io.requery.meta.AttributeBuilder<AttendanceCategory, Boolean>("presenceKind", boolean.class).setProperty(new io.requery.proxy.BooleanProperty<AttendanceCategory>() {
        @Override
        public boolean getBoolean(AttendanceCategory entity) {
            return entity.presenceKind();
        }
        @Override
        public void setBoolean(AttendanceCategory entity, boolean value) {
            throw new UnsupportedOperationException();
        }
        @Override
        public java.lang.Boolean get(AttendanceCategory entity) {
            return entity.presenceKind();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.Boolean value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("presenceKind").setBuilderProperty(new io.requery.proxy.BooleanProperty<AttendanceCategoryType>() {
        @Override
        public boolean getBoolean(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void setBoolean(AttendanceCategoryType entity, boolean value) {
            entity.builder.presenceKind(value);
        }
        @Override
        public java.lang.Boolean get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.Boolean value) {
            entity.builder.presenceKind(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * priority is an int with the same split: getInt and setInt for the primitive path, get and
     * set for Integer. On the JSON side its key is Order.
     */
    public static final io.requery.meta.QueryAttribute<AttendanceCategory, Integer> PRIORITY = new io.requery.meta.AttributeBuilder<AttendanceCategory, Integer>("priority", int.class).setProperty(new io.requery.proxy.IntProperty<AttendanceCategory>() {
        @Override
        public int getInt(AttendanceCategory entity) {
            return entity.priority();
        }
        @Override
        public void setInt(AttendanceCategory entity, int value) {
            throw new UnsupportedOperationException();
        }
        @Override
        public java.lang.Integer get(AttendanceCategory entity) {
            return entity.priority();
        }
        @Override
        public void set(AttendanceCategory entity, java.lang.Integer value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("priority").setBuilderProperty(new io.requery.proxy.IntProperty<AttendanceCategoryType>() {
        @Override
        public int getInt(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void setInt(AttendanceCategoryType entity, int value) {
            entity.builder.priority(value);
        }
        @Override
        public java.lang.Integer get(AttendanceCategoryType entity) {
            throw new UnsupportedOperationException();
        }
        @Override
        public void set(AttendanceCategoryType entity, java.lang.Integer value) {
            // Unboxing again rejects null, consistent with setNullable(false) on this attribute.
            entity.builder.priority(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Declared after all attribute fields because static initializers run in text order; placed
     * earlier, addAttribute would be handed nulls. Marked immutable and stateless, so requery
     * produces categories through holders instead of changing existing ones.
     */
    public static final io.requery.meta.Type<AttendanceCategory> $TYPE = new io.requery.meta.TypeBuilder<AttendanceCategory>(AttendanceCategory.class,"AttendanceCategory").setBaseType(AttendanceCategory.class).setCacheable(true).setImmutable(true).setReadOnly(false).setStateless(true).setView(false).setBuilderFactory(new io.requery.util.function.Supplier<AttendanceCategoryType>() {
        @Override
        public AttendanceCategoryType get() {
            return new AttendanceCategoryType();
        }
    }).setBuilderFunction(new io.requery.util.function.Function<AttendanceCategoryType, AttendanceCategory>() {
        @Override
        public AttendanceCategory apply(AttendanceCategoryType value) {
            // build() fails with IllegalStateException if a required attribute such as name or
            // priority was never written. Every non-nullable column must reach the builder before
            // this call.
            return value.builder.build();
        }
    }).setProxyProvider(new io.requery.util.function.Function<AttendanceCategory, io.requery.proxy.EntityProxy<AttendanceCategory>>() {
        @Override
        public io.requery.proxy.EntityProxy<AttendanceCategory> apply(AttendanceCategory entity) {
            // The self-reference to $TYPE is resolved when a proxy is made, after class
            // initialization completes.
            return new io.requery.proxy.EntityProxy<AttendanceCategory>(entity, AttendanceCategoryType.$TYPE);
        }
    }).addAttribute(AttendanceCategoryType.PRESENCE_KIND).addAttribute(AttendanceCategoryType.PRIORITY).addAttribute(AttendanceCategoryType.ID).addAttribute(AttendanceCategoryType.SHORT_NAME).addAttribute(AttendanceCategoryType.STANDARD).addAttribute(AttendanceCategoryType.NAME).addAttribute(AttendanceCategoryType.COLOR_RGB).build();

    /**
     * A fresh builder per holder. Values written stay in it, so one holder serves the construction
     * of one category.
     */
    protected AttendanceCategory.Builder builder = new AttendanceCategory.Builder();
}
