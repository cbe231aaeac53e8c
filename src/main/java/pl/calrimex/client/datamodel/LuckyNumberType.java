/*
 * Describes LuckyNumber to requery: a day key plus an int lucky number. Values are read from an
 * entity through its accessors and never written to it. To load a row, requery creates a
 * LuckyNumberType through the builder factory, writes each column into its ImmutableLuckyNumber
 * builder, and then builds the entity through the builder function.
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

public class LuckyNumberType {
    /**
     * Key attribute of type LocalDate, so there is one stored lucky number per day. It is read
     * through day(), and written only into the builder.
     */
    public static final QueryAttribute<LuckyNumber, LocalDate> DAY = new AttributeBuilder<>("day", LocalDate.class)
            .setProperty(new Property<LuckyNumber, LocalDate>() {
                @Override
                public LocalDate get(LuckyNumber object) {
                    return object.day();
                }

                @Override
                public void set(LuckyNumber object, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("day")
            .setBuilderProperty(new Property<LuckyNumberType, LocalDate>() {
                @Override
                public LocalDate get(LuckyNumberType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LuckyNumberType object, LocalDate value) {
                    object.builder.day(value);
                }
            }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Uses IntProperty so that requery can read and write the number as a primitive int through
     * getInt and setInt. setNullable(false) marks the column as never null.
     */
    public static final QueryAttribute<LuckyNumber, Integer> LUCKY_NUMBER = new AttributeBuilder<>("luckyNumber", int.class)
            .setProperty(new IntProperty<LuckyNumber>() {
                @Override
                public Integer get(LuckyNumber object) {
                    return object.luckyNumber();
                }

                @Override
                public void set(LuckyNumber object, Integer value) {
                    throw new UnsupportedOperationException();
                }

                // The primitive getter returns the same value as get, without boxing it.
                @Override
                public int getInt(LuckyNumber object) {
                    return object.luckyNumber();
                }

                @Override
                public void setInt(LuckyNumber object, int value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("luckyNumber")
            .setBuilderProperty(new IntProperty<LuckyNumberType>() {
                @Override
                public Integer get(LuckyNumberType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LuckyNumberType object, Integer value) {
                    object.builder.luckyNumber(value);
                }

                @Override
                public int getInt(LuckyNumberType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void setInt(LuckyNumberType object, int value) {
                    object.builder.luckyNumber(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(false).setUnique(false).build();


    /**
     * Declared after DAY and LUCKY_NUMBER, since static fields initialise in source order and an
     * earlier $TYPE would register null attributes.
     */
    public static final Type<LuckyNumber> $TYPE = new TypeBuilder<>(LuckyNumber.class, "LuckyNumber")
            .setBaseType(LuckyNumber.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false).setBuilderFactory(new Supplier<LuckyNumberType>() {
                @Override
                public LuckyNumberType get() {
                    return new LuckyNumberType();
                }
            }).setBuilderFunction(new Function<LuckyNumberType, LuckyNumber>() {
                @Override
                public LuckyNumber apply(LuckyNumberType object) {
                    return object.builder.build();
                }
            }).setProxyProvider(new Function<LuckyNumber, EntityProxy<LuckyNumber>>() {
                @Override
                public EntityProxy<LuckyNumber> apply(LuckyNumber object) {
                    // Reads $TYPE only when a proxy is requested, after class initialisation has
                    // finished.
                    return new EntityProxy<>(object, LuckyNumberType.$TYPE);
                }
            })
            .addAttribute(LUCKY_NUMBER)
            .addAttribute(DAY)
            .build();
    /**
     * A separate builder for each LuckyNumberType, so every loaded row builds its own entity.
     */
    protected ImmutableLuckyNumber.Builder builder = ImmutableLuckyNumber.builder();

    /**
     * Private, so only the builder factory in $TYPE creates instances.
     */
    private LuckyNumberType() {
    }
}
