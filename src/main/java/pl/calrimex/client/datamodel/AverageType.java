/*
 * Supplies requery with the metadata for Average: one query attribute for each accessor and a Type
 * that joins them. Average is immutable, so each attribute reads from an existing entity but
 * refuses to write to it. Writes go instead to an AverageType holder, which wraps an
 * ImmutableAverage.Builder. The Type's builder factory makes a fresh holder, the builder-side
 * properties fill it, and the builder function turns it into an Average by calling build. All four
 * attributes must reach a holder before that call, because ImmutableAverage.Builder.build throws
 * IllegalStateException while any of them is unset.
 */
package pl.calrimex.client.datamodel;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.DoubleProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * The metadata instance for {@link Average}.
 */
public class AverageType {

    /**
     * The reference 'pl.calrimex.client.datamodel.Average.subject' for the {@link Average#subject()} property.
     */
    public static final QueryAttribute<Average, String> SUBJECT =
            new AttributeBuilder<Average, String>("subject", String.class)
                    .setProperty(new Property<Average, String>() {
                        // Reads the key from the entity's accessor. This is the only working read
                        // path for subject, because the builder-side get below throws.
                        @Override
                        public String get(Average entity) {
                            return entity.subject();
                        }

                        // Average has no setters, so writing through the entity is refused. A
                        // different subject needs a new instance built through a holder.
                        @Override
                        public void set(Average entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("subject")
                    .setBuilderProperty(new Property<AverageType, String>() {
                        // A holder keeps only a builder, and nothing can be read back from it, so
                        // this read is refused.
                        @Override
                        public String get(AverageType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Forwards to ImmutableAverage.Builder.subject. That method rejects null
                        // with a NullPointerException from checkNotNull and clears the subject bit
                        // (0x1) that build checks.
                        @Override
                        public void set(AverageType entity, String value) {
                            entity.builder.subject(value);
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Average.semester1' for the {@link Average#semester1()} property.
     */
    public static final QueryAttribute<Average, Double> SEMESTER1 =
            new AttributeBuilder<Average, Double>("semester1", double.class)
                    .setProperty(new DoubleProperty<Average>() {
                        // Returns semester1 boxed as a Double. getDouble below returns the same
                        // number without boxing.
                        @Override
                        public Double get(Average entity) {
                            return entity.semester1();
                        }

                        // Refused like every entity-side write in this class, since the immutable
                        // value cannot change.
                        @Override
                        public void set(Average entity, Double value) {
                            throw new UnsupportedOperationException();
                        }

                        // Primitive read of the same value, with no Double allocation.
                        @Override
                        public double getDouble(Average entity) {
                            return entity.semester1();
                        }

                        @Override
                        public void setDouble(Average entity, double value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("semester1")
                    .setBuilderProperty(new DoubleProperty<AverageType>() {
                        @Override
                        public Double get(AverageType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Unboxes into builder.semester1(double), so a null Double throws
                        // NullPointerException. The attribute is declared non-nullable, which
                        // matches the primitive accessor.
                        @Override
                        public void set(AverageType entity, Double value) {
                            entity.builder.semester1(value);
                        }

                        @Override
                        public double getDouble(AverageType entity) {
                            throw new UnsupportedOperationException();
                        }

                        // Primitive write into the builder. Both set variants clear the same
                        // semester1 bit (0x2), so either one counts as setting semester1.
                        @Override
                        public void setDouble(AverageType entity, double value) {
                            entity.builder.semester1(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Average.semester2' for the {@link Average#semester2()} property.
     */
    public static final QueryAttribute<Average, Double> SEMESTER2 =
            new AttributeBuilder<Average, Double>("semester2", double.class)
                    .setProperty(new DoubleProperty<Average>() {
                        // Reads semester2 the same way as semester1: boxed here, primitive in
                        // getDouble.
                        @Override
                        public Double get(Average entity) {
                            return entity.semester2();
                        }

                        @Override
                        public void set(Average entity, Double value) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public double getDouble(Average entity) {
                            return entity.semester2();
                        }

                        @Override
                        public void setDouble(Average entity, double value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("semester2")
                    .setBuilderProperty(new DoubleProperty<AverageType>() {
                        @Override
                        public Double get(AverageType entity) {
                            // Builder side is write-only, as it is for every attribute here.
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AverageType entity, Double value) {
                            // Unboxes into builder.semester2(double), so a null value throws
                            // NullPointerException.
                            entity.builder.semester2(value);
                        }

                        @Override
                        public double getDouble(AverageType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void setDouble(AverageType entity, double value) {
                            // Primitive write that clears the same semester2 bit (0x4) as the
                            // boxed set above.
                            entity.builder.semester2(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build();

    /**
     * The reference 'pl.calrimex.client.datamodel.Average.fullYear' for the {@link Average#fullYear()} property.
     */
    public static final QueryAttribute<Average, Double> FULL_YEAR =
            new AttributeBuilder<Average, Double>("fullYear", double.class)
                    .setProperty(new DoubleProperty<Average>() {
                        // Reads the full-year figure as stored. Nothing here derives it from the
                        // two semester values.
                        @Override
                        public Double get(Average entity) {
                            return entity.fullYear();
                        }

                        @Override
                        public void set(Average entity, Double value) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public double getDouble(Average entity) {
                            return entity.fullYear();
                        }

                        @Override
                        public void setDouble(Average entity, double value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("fullYear")
                    .setBuilderProperty(new DoubleProperty<AverageType>() {
                        @Override
                        public Double get(AverageType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(AverageType entity, Double value) {
                            // Unboxing write into the builder. A null Double throws
                            // NullPointerException.
                            entity.builder.fullYear(value);
                        }

                        @Override
                        public double getDouble(AverageType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void setDouble(AverageType entity, double value) {
                            // Primitive write that clears the fullYear bit (0x8), one of the four
                            // bits that build requires to be cleared.
                            entity.builder.fullYear(value);
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build();

    /**
     * The singleton metadata type instance for {@link Average}.
     */
    public static final Type<Average> $TYPE =
            new TypeBuilder<Average>(Average.class, "Average")
                    // builder
                    .setBaseType(Average.class)
                    .setBuilderFactory(new Supplier<AverageType>() {
                        // Each call yields a new holder with its own fresh builder, so separate
                        // builds never share values.
                        @Override
                        public AverageType get() {
                            return new AverageType();
                        }
                    })
                    .setBuilderFunction(new Function<AverageType, Average>() {
                        // Finishes a holder by calling build. The builder's bits start at 0xf.
                        // Setting subject, semester1 and semester2 clears 0x1, 0x2 and 0x4 and
                        // leaves 0x8. build then throws IllegalStateException with the message
                        // 'Cannot build Average, some of required attributes are not set
                        // [fullYear]'.
                        @Override
                        public Average apply(AverageType value) {
                            return value.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<Average, EntityProxy<Average>>() {
                        // Wraps the entity with this class's $TYPE. The field is read only when
                        // apply runs, after static initialization has assigned it, so the
                        // self-reference is not null then.
                        @Override
                        public EntityProxy<Average> apply(Average entity) {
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
                    .addAttribute(SEMESTER1)
                    .addAttribute(SEMESTER2)
                    .addAttribute(FULL_YEAR)
                    .addAttribute(SUBJECT)
                    .build();

    /**
     * The builder-side properties write into this builder, and the builder function reads it to
     * produce the Average.
     */
    protected ImmutableAverage.Builder builder = ImmutableAverage.builder();

    /**
     * Private, so holders are made only inside this class, through the builder factory of $TYPE.
     */
    private AverageType() {
    }
}
