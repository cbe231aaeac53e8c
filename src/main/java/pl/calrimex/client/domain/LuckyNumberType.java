/*
 * Query metadata for LuckyNumber, in which each attribute pairs a reader on the immutable entity
 * with a writer into the builder held by a short-lived LuckyNumberType. To load a row, the type's
 * factory makes a fresh holder, each column value goes through the builder-side setter, and the
 * builder function then builds the entity. Entity-side setters and holder-side getters always
 * throw, so values only flow out of entities and into builders.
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

import org.joda.time.LocalDate;

public class LuckyNumberType {

    /**
     * This attribute is registered with the primitive int class and is not nullable. The
     * IntProperty gives int paths that need no boxing, and the boxed get and set yield the same
     * values.
     */
    public static final QueryAttribute<LuckyNumber, java.lang.Integer> LUCKY_NUMBER = new AttributeBuilder<LuckyNumber, java.lang.Integer>("luckyNumber",
            java.lang.Integer.TYPE).setProperty(new IntProperty<LuckyNumber>() {

                @Override()
                public Integer get(LuckyNumber obj) {
                    return obj.luckyNumber();
                }

                @Override()
                public void set(LuckyNumber obj, Integer value) {
                    // Entities are immutable, so any attempt to write an attribute back onto an
                    // instance fails here instead of changing it.
                    throw new UnsupportedOperationException();
                }

                @Override()
                public int getInt(LuckyNumber obj) {
                    return obj.luckyNumber();
                }

                @Override()
                public void setInt(LuckyNumber obj, int value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("luckyNumber").setBuilderProperty(new IntProperty<LuckyNumberType>() {

                @Override()
                public Integer get(LuckyNumberType obj) {
                    // A builder cannot be read back, so only the setter side of the holder is
                    // usable.
                    throw new UnsupportedOperationException();
                }

                @Override()
                public void set(LuckyNumberType obj, Integer value) {
                    obj.builder.luckyNumber(value);
                }

                @Override()
                public int getInt(LuckyNumberType obj) {
                    throw new UnsupportedOperationException();
                }

                @Override()
                public void setInt(LuckyNumberType obj, int value) {
                    obj.builder.luckyNumber(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * This is the key attribute, and its name repeats the quoted column name declared on
     * LuckyNumber.day so that queries refer to the same column.
     */
    public static final QueryAttribute<LuckyNumber, LocalDate> DAY = new AttributeBuilder<LuckyNumber, LocalDate>("\"day\"", LocalDate.class).setProperty(new Property<LuckyNumber, LocalDate>() {

        @Override()
        public LocalDate get(LuckyNumber obj) {
            return obj.day();
        }

        @Override()
        public void set(LuckyNumber obj, LocalDate value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("day").setBuilderProperty(new Property<LuckyNumberType, LocalDate>() {

        @Override()
        public LocalDate get(LuckyNumberType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(LuckyNumberType obj, LocalDate value) {
            obj.builder.day(value);
        }
    }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * The type is marked immutable and stateless, so rows are built through the builder factory
     * and builder function rather than by setting fields on an existing entity.
     */
    public static final Type<LuckyNumber> $TYPE = new TypeBuilder<LuckyNumber>(LuckyNumber.class,
            "LuckyNumber").setBaseType(LuckyNumber.class).setCacheable(true).setImmutable(true).setReadOnly(false).setStateless(true).setView(
                    false).setBuilderFactory(new Supplier<LuckyNumberType>() {

                        @Override()
                        public LuckyNumberType get() {
                            return new LuckyNumberType();
                        }
                    }).setBuilderFunction(new Function<LuckyNumberType, LuckyNumber>() {

                        @Override()
                        public LuckyNumber apply(LuckyNumberType obj) {
                            // This runs after the column setters for a row. Any attribute whose
                            // setter was never called is still unset on the builder at this point.
                            return obj.builder.build();
                        }
                    }).setProxyProvider(new Function<LuckyNumber, EntityProxy<LuckyNumber>>() {

                        @Override()
                        public EntityProxy<LuckyNumber> apply(LuckyNumber obj) {
                            return new EntityProxy<LuckyNumber>(obj, $TYPE);
                        }
                    }).addAttribute(LUCKY_NUMBER).addAttribute(DAY).build();

    protected ImmutableLuckyNumber.Builder builder = ImmutableLuckyNumber.builder();

    /**
     * The constructor is private, so new holders come only from the builder factory in $TYPE.
     */
    private LuckyNumberType() {}
}
