/*
 * Describes CalrimexClass to the requery persistence library through four query attributes (number,
 * unit, symbol, id) and an entity Type that lists them. CalrimexClass is immutable, so reading a row
 * goes through a CalrimexClassType holder. The Type's builder factory makes a new holder, each
 * attribute's builder property writes its column value into the holder's ImmutableCalrimexClass
 * builder, and the builder function then calls build(). Storing goes the other way, through the
 * entity getters, whose setters throw because an existing instance cannot change.
 */
package pl.calrimex.client.domain;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class CalrimexClassType {
	/**
	 * One builder per holder, so each row read fills its own builder and never sees values from
	 * another row.
	 */
	protected ImmutableCalrimexClass.Builder builder = ImmutableCalrimexClass.builder();

    /**
     * Private, so holders are created only by the builder factory of $TYPE.
     */
    private CalrimexClassType() {
    }

    /**
     * Attribute for <tt>id</tt> property of {@link CalrimexClass}.
     */
    public static final QueryAttribute<CalrimexClass, String> ID =
            new AttributeBuilder<CalrimexClass, String>("id", String.class)
                    .setProperty(new Property<CalrimexClass, String>() {
                        // Requery reads the id through this getter when storing a class;
                        // setKey(true) below makes this attribute the primary key.
                        @Override
                        public String get(CalrimexClass entity) {
                            return entity.id();
                        }

                        @Override
                        public void set(CalrimexClass entity, String value) {
                            // Instances are immutable, so no value is ever written into an
                            // existing entity; values arrive through the builder property instead.
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<CalrimexClassType, String>() {
                        @Override
                        public String get(CalrimexClassType entity) {
                            // The holder only collects values until build(), so reading them back
                            // from it is not supported.
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexClassType entity, String value) {
                            // Writes the column value into this row's builder.
                            entity.builder.id(value);
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * Attribute for <tt>number</tt> property of {@link CalrimexClass}.
     */
    public static final QueryAttribute<CalrimexClass, Integer> NUMBER =
            new AttributeBuilder<CalrimexClass, Integer>("number", int.class)
                    .setProperty(new IntProperty<CalrimexClass>() {
                        // number is declared with int.class and an IntProperty, so requery can use
                        // the primitive getInt and setInt paths without boxing; it is also the
                        // only attribute here marked not nullable.
                        @Override
                        public Integer get(CalrimexClass entity) {
                            return entity.number();
                        }

                        @Override
                        public void set(CalrimexClass entity, Integer value) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public int getInt(CalrimexClass entity) {
                            return entity.number();
                        }

                        @Override
                        public void setInt(CalrimexClass entity, int value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("number")
                    .setBuilderProperty(new IntProperty<CalrimexClassType>() {
                        @Override
                        public int getInt(CalrimexClassType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void setInt(CalrimexClassType entity, int value) {
                            // The primitive and boxed setters both feed the same builder call, so
                            // the value arrives whichever path requery takes.
                            entity.builder.number(value);
                        }

                        @Override
                        public Integer get(CalrimexClassType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexClassType entity, Integer value) {
                            entity.builder.number(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false).build();

    /**
     * Attribute for <tt>symbol</tt> property of {@link CalrimexClass}.
     */
    public static final QueryAttribute<CalrimexClass, String> SYMBOL =
            new AttributeBuilder<CalrimexClass, String>("symbol", String.class)
                    .setProperty(new Property<CalrimexClass, String>() {
                        @Override
                        public String get(CalrimexClass entity) {
                            return entity.symbol();
                        }

                        @Override
                        public void set(CalrimexClass entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("symbol")
                    .setBuilderProperty(new Property<CalrimexClassType, String>() {
                        @Override
                        public String get(CalrimexClassType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexClassType entity, String value) {
                            // symbol and unit are plain nullable columns whose values pass
                            // unchanged to the builder.
                            entity.builder.symbol(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * Attribute for <tt>unit</tt> property of {@link CalrimexClass}.
     */
    public static final QueryAttribute<CalrimexClass, String> UNIT =
            new AttributeBuilder<CalrimexClass, String>("unit", String.class)
                    .setProperty(new Property<CalrimexClass, String>() {
                        @Override
                        public String get(CalrimexClass entity) {
                            return entity.unit();
                        }

                        @Override
                        public void set(CalrimexClass entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("unit")
                    .setBuilderProperty(new Property<CalrimexClassType, String>() {
                        @Override
                        public String get(CalrimexClassType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexClassType entity, String value) {
                            entity.builder.unit(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * {@code Type} of {@link CalrimexClass}.
     */
    public static final Type<CalrimexClass> $TYPE =
            new TypeBuilder<>(CalrimexClass.class, "CalrimexClass")
                    .setBaseType(CalrimexClass.class)
                    .setCacheable(true)
                    .setImmutable(true)
                    .setReadOnly(false)
                    .setStateless(true)
                    .setView(false)
                    .setBuilderFactory(new Supplier<CalrimexClassType>() {
                        // $TYPE comes after the attribute constants because static fields
                        // initialize in source order; if it came first, addAttribute would receive
                        // null. Each call here makes a fresh holder, and so a fresh builder, for
                        // one row.
                        @Override
                        public CalrimexClassType get() {
                            return new CalrimexClassType();
                        }
                    })
                    .setBuilderFunction(new Function<CalrimexClassType, CalrimexClass>() {
                        @Override
                        public CalrimexClass apply(CalrimexClassType value) {
                            // Turns the filled holder into the immutable CalrimexClass; this is how
                            // requery obtains instances when reading rows.
                            return value.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<CalrimexClass, EntityProxy<CalrimexClass>>() {
                        @Override
                        public EntityProxy<CalrimexClass> apply(CalrimexClass entity) {
                            // The reference to $TYPE runs only when requery asks for a proxy,
                            // after class initialization has finished, so it is not null here.
                            return new EntityProxy<>(entity, $TYPE);
                        }
                    })
                    .addAttribute(NUMBER)
                    .addAttribute(UNIT)
                    .addAttribute(SYMBOL)
                    .addAttribute(ID).build();
}
