/*
 * Requery metadata for the immutable CalrimexColor entity: attributes for id, name and rawColor,
 * plus the entity Type. A row is read into a CalrimexColorType holder whose ImmutableCalrimexColor
 * builder is filled attribute by attribute and then built. Stored entities are read through their
 * getters. colorInt has no attribute, so only the raw colour text is persisted.
 */
package pl.calrimex.client.domain;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class CalrimexColorType {
	/**
	 * Each holder owns its own builder, so values from one row never leak into another.
	 */
	protected ImmutableCalrimexColor.Builder builder = ImmutableCalrimexColor.builder();

    /**
     * Private, so holders are created only by the builder factory in $TYPE.
     */
    private CalrimexColorType() {
    }

    /**
     * Attribute for <tt>id</tt> property of {@link CalrimexColor}.
     */
    public static final QueryAttribute<CalrimexColor, String> ID =
            new AttributeBuilder<CalrimexColor, String>("id", String.class)
                    .setProperty(new Property<CalrimexColor, String>() {
                        // Supplies the id when a colour is stored; setKey(true) below makes it the
                        // primary key.
                        @Override
                        public String get(CalrimexColor entity) {
                            return entity.id();
                        }

                        @Override
                        public void set(CalrimexColor entity, String value) {
                            // An immutable entity cannot take a new value, so every entity setter
                            // throws, and values arrive through the builder property instead.
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<CalrimexColorType, String>() {
                        @Override
                        public String get(CalrimexColorType entity) {
                            // The holder only collects values until build(), so reading from it is
                            // not supported.
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexColorType entity, String value) {
                            entity.builder.id(value);
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * Attribute for <tt>name</tt> property of {@link CalrimexColor}.
     */
    public static final QueryAttribute<CalrimexColor, String> NAME =
            new AttributeBuilder<CalrimexColor, String>("name", String.class)
                    .setProperty(new Property<CalrimexColor, String>() {
                        @Override
                        public String get(CalrimexColor entity) {
                            return entity.name();
                        }

                        @Override
                        public void set(CalrimexColor entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("name")
                    .setBuilderProperty(new Property<CalrimexColorType, String>() {
                        @Override
                        public String get(CalrimexColorType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexColorType entity, String value) {
                            entity.builder.name(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * Attribute for <tt>rawColor</tt> property of {@link CalrimexColor}.
     */
    public static final QueryAttribute<CalrimexColor, String> RAW_COLOR =
            new AttributeBuilder<CalrimexColor, String>("rawColor", String.class)
                    .setProperty(new Property<CalrimexColor, String>() {
                        @Override
                        public String get(CalrimexColor entity) {
                            // The text is stored as it stands, without the "#" that colorInt adds
                            // before parsing.
                            return entity.rawColor();
                        }

                        @Override
                        public void set(CalrimexColor entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("rawColor")
                    .setBuilderProperty(new Property<CalrimexColorType, String>() {
                        @Override
                        public String get(CalrimexColorType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexColorType entity, String value) {
                            entity.builder.rawColor(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * {@code Type} of {@link CalrimexColor}.
     */
    public static final Type<CalrimexColor> $TYPE =
            new TypeBuilder<>(CalrimexColor.class, "CalrimexColor")
                    .setBaseType(CalrimexColor.class)
                    .setCacheable(true)
                    .setImmutable(true)
                    .setReadOnly(false)
                    .setStateless(true)
                    .setView(false)
                    .setBuilderFactory(new Supplier<CalrimexColorType>() {
                        // $TYPE follows the attribute constants because static fields initialize
                        // in source order; if it came first, addAttribute would receive null. Each
                        // call yields a fresh holder for one row.
                        @Override
                        public CalrimexColorType get() {
                            return new CalrimexColorType();
                        }
                    })
                    .setBuilderFunction(new Function<CalrimexColorType, CalrimexColor>() {
                        @Override
                        public CalrimexColor apply(CalrimexColorType value) {
                            // Builds the immutable CalrimexColor after the builder property setters
                            // have filled the holder's builder.
                            return value.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<CalrimexColor, EntityProxy<CalrimexColor>>() {
                        @Override
                        public EntityProxy<CalrimexColor> apply(CalrimexColor entity) {
                            // $TYPE is read only when a proxy is requested, after class
                            // initialization, so it is not null here.
                            return new EntityProxy<>(entity, $TYPE);
                        }
                    })
                    .addAttribute(ID)
                    .addAttribute(RAW_COLOR)
                    .addAttribute(NAME).build();
}
