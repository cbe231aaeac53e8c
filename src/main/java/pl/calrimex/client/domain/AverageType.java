/*
 * Describes the Average entity to requery: one attribute per accessor, each pairing a reader on
 * finished Average objects with a writer into an ImmutableAverage builder, and a $TYPE that ties
 * them together. Because Average is immutable, loading a row goes through a fresh AverageType: the
 * builder factory creates it, each attribute's builder property stores a column value, and the
 * builder function calls build. Writing a row reads values through the entity properties. The
 * attributes must be initialised before $TYPE, since static fields run in textual order and $TYPE
 * passes them to addAttribute.
 */
package pl.calrimex.client.domain;

/**
 * Acts both as the static metamodel holder and as the per-row carrier that requery fills before
 * building an Average.
 */
public class AverageType {
  /**
   * Maps the subject column, marked as the key; it is not generated, so the value stored is the
   * one read from the entity.
   */
  public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.Average, java.lang.String>
      SUBJECT =
          new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.Average, java.lang.String>("subject", java.lang.String.class)
              .setProperty(
                  new io.requery.proxy.Property<pl.calrimex.client.domain.Average, java.lang.String>() {
                    // Reads the value to persist straight from the Average accessor.
                    @Override
                    public java.lang.String get(pl.calrimex.client.domain.Average entity) {
                      return entity.subject();
                    }

                    // Average has no setters, so requery must never write into a built entity; any
                    // such attempt fails here.
                    @Override
                    public void set(
                        pl.calrimex.client.domain.Average entity, java.lang.String value) {
                      throw new UnsupportedOperationException();
                    }
                  })
              .setPropertyName("subject")
              .setBuilderProperty(
                  new io.requery.proxy.Property<
                      pl.calrimex.client.domain.AverageType, java.lang.String>() {
                    // The builder side is write-only: reading from a half-filled AverageType is
                    // not supported.
                    @Override
                    public java.lang.String get(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    // Called for each loaded column; it forwards the value into the builder, where
                    // a null subject fails checkNotNull.
                    @Override
                    public void set(
                        pl.calrimex.client.domain.AverageType entity, java.lang.String value) {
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
   * Maps semester1 as a primitive double that is not nullable; DoubleProperty lets requery read
   * and write it without boxing, through getDouble and setDouble.
   */
  public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.Average, java.lang.Double>
      SEMESTER1 =
          new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.Average, java.lang.Double>("semester1", double.class)
              .setProperty(
                  new io.requery.proxy.DoubleProperty<
                      pl.calrimex.client.domain.Average>() {
                    // Boxed reader, used when requery handles the value as an object; it returns
                    // the same number as getDouble.
                    @Override
                    public java.lang.Double get(pl.calrimex.client.domain.Average entity) {
                      return entity.semester1();
                    }

                    @Override
                    public void set(
                        pl.calrimex.client.domain.Average entity, java.lang.Double value) {
                      throw new UnsupportedOperationException();
                    }

                    // Primitive reader for the double column, avoiding a Double allocation per
                    // row.
                    @Override
                    public double getDouble(pl.calrimex.client.domain.Average entity) {
                      return entity.semester1();
                    }

                    @Override
                    public void setDouble(pl.calrimex.client.domain.Average entity, double value) {
                      throw new UnsupportedOperationException();
                    }
                  })
              .setPropertyName("semester1")
              .setBuilderProperty(
                  new io.requery.proxy.DoubleProperty<
                      pl.calrimex.client.domain.AverageType>() {
                    @Override
                    public java.lang.Double get(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    // The boxed writer unboxes into the builder; both writers clear the builder's
                    // semester1 bit, so either path counts as set.
                    @Override
                    public void set(
                        pl.calrimex.client.domain.AverageType entity, java.lang.Double value) {
                      entity.builder.semester1(value);
                    }

                    @Override
                    public double getDouble(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    // Primitive writer for the column; like the boxed one, it marks semester1 as
                    // initialised in the builder.
                    @Override
                    public void setDouble(
                        pl.calrimex.client.domain.AverageType entity, double value) {
                      entity.builder.semester1(value);
                    }
                  })
              .setGenerated(false)
              .setLazy(false)
              .setNullable(false)
              .setUnique(false)
              .build();

  /**
   * Maps semester2 exactly as SEMESTER1 maps semester1, with the same read-only entity side and
   * write-only builder side.
   */
  public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.Average, java.lang.Double>
      SEMESTER2 =
          new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.Average, java.lang.Double>("semester2", double.class)
              .setProperty(
                  new io.requery.proxy.DoubleProperty<
                      pl.calrimex.client.domain.Average>() {
                    @Override
                    public java.lang.Double get(pl.calrimex.client.domain.Average entity) {
                      return entity.semester2();
                    }

                    @Override
                    public void set(
                        pl.calrimex.client.domain.Average entity, java.lang.Double value) {
                      throw new UnsupportedOperationException();
                    }

                    @Override
                    public double getDouble(pl.calrimex.client.domain.Average entity) {
                      return entity.semester2();
                    }

                    @Override
                    public void setDouble(pl.calrimex.client.domain.Average entity, double value) {
                      throw new UnsupportedOperationException();
                    }
                  })
              .setPropertyName("semester2")
              .setBuilderProperty(
                  new io.requery.proxy.DoubleProperty<
                      pl.calrimex.client.domain.AverageType>() {
                    @Override
                    public java.lang.Double get(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(
                        pl.calrimex.client.domain.AverageType entity, java.lang.Double value) {
                      // Forwards the loaded value into the builder, clearing its semester2 bit.
                      entity.builder.semester2(value);
                    }

                    @Override
                    public double getDouble(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    @Override
                    public void setDouble(
                        pl.calrimex.client.domain.AverageType entity, double value) {
                      entity.builder.semester2(value);
                    }
                  })
              .setGenerated(false)
              .setLazy(false)
              .setNullable(false)
              .setUnique(false)
              .build();

  /**
   * Maps fullYear under the column name fullYear, built the same way as the two semester
   * attributes.
   */
  public static final io.requery.meta.QueryAttribute<pl.calrimex.client.domain.Average, java.lang.Double>
      FULL_YEAR =
          new io.requery.meta.AttributeBuilder<pl.calrimex.client.domain.Average, java.lang.Double>("fullYear", double.class)
              .setProperty(
                  new io.requery.proxy.DoubleProperty<
                      pl.calrimex.client.domain.Average>() {
                    @Override
                    public java.lang.Double get(pl.calrimex.client.domain.Average entity) {
                      return entity.fullYear();
                    }

                    @Override
                    public void set(
                        pl.calrimex.client.domain.Average entity, java.lang.Double value) {
                      throw new UnsupportedOperationException();
                    }

                    @Override
                    public double getDouble(pl.calrimex.client.domain.Average entity) {
                      return entity.fullYear();
                    }

                    @Override
                    public void setDouble(pl.calrimex.client.domain.Average entity, double value) {
                      throw new UnsupportedOperationException();
                    }
                  })
              .setPropertyName("fullYear")
              .setBuilderProperty(
                  new io.requery.proxy.DoubleProperty<
                      pl.calrimex.client.domain.AverageType>() {
                    @Override
                    public java.lang.Double get(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(
                        pl.calrimex.client.domain.AverageType entity, java.lang.Double value) {
                      // Forwards the loaded value into the builder, clearing its fullYear bit;
                      // until all four bits are clear, build fails.
                      entity.builder.fullYear(value);
                    }

                    @Override
                    public double getDouble(pl.calrimex.client.domain.AverageType entity) {
                      throw new UnsupportedOperationException();
                    }

                    @Override
                    public void setDouble(
                        pl.calrimex.client.domain.AverageType entity, double value) {
                      entity.builder.fullYear(value);
                    }
                  })
              .setGenerated(false)
              .setLazy(false)
              .setNullable(false)
              .setUnique(false)
              .build();

  /**
   * Entity descriptor marked immutable, so loaded rows are assembled through the builder factory
   * and builder function below instead of by setting fields on an Average.
   */
  public static final io.requery.meta.Type<pl.calrimex.client.domain.Average> $TYPE =
      new io.requery.meta.TypeBuilder<>(
              pl.calrimex.client.domain.Average.class, "Average")
          .setBaseType(pl.calrimex.client.domain.Average.class)
          .setCacheable(true)
          .setImmutable(true)
          .setReadOnly(false)
          .setStateless(true)
          .setView(false)
          .setBuilderFactory(
              new io.requery.util.function.Supplier<pl.calrimex.client.domain.AverageType>() {
                // Each call returns a new carrier with its own builder, so rows loaded in sequence
                // never share builder state.
                @Override
                public pl.calrimex.client.domain.AverageType get() {
                  return new pl.calrimex.client.domain.AverageType();
                }
              })
          .setBuilderFunction(
              new io.requery.util.function.Function<
                  pl.calrimex.client.domain.AverageType, pl.calrimex.client.domain.Average>() {
                // Finishes a row: build throws IllegalStateException if any of the four attributes
                // was not set, listing the missing names.
                @Override
                public pl.calrimex.client.domain.Average apply(
                    pl.calrimex.client.domain.AverageType value) {
                  return value.builder.build();
                }
              })
          .setProxyProvider(
              new io.requery.util.function.Function<
                  pl.calrimex.client.domain.Average, io.requery.proxy.EntityProxy<pl.calrimex.client.domain.Average>>() {
                // Wraps an Average in a new EntityProxy tied to $TYPE, giving requery attribute
                // access to a plain immutable object.
                @Override
                public io.requery.proxy.EntityProxy<pl.calrimex.client.domain.Average> apply(
                    pl.calrimex.client.domain.Average entity) {
                  // $TYPE is read when apply runs, not while the static field is being built, so
                  // the self-reference sees a finished descriptor.
                  return new io.requery.proxy.EntityProxy<>(entity, AverageType.$TYPE);
                }
              })
          .addAttribute(pl.calrimex.client.domain.AverageType.SEMESTER1)
          .addAttribute(pl.calrimex.client.domain.AverageType.SEMESTER2)
          .addAttribute(pl.calrimex.client.domain.AverageType.FULL_YEAR)
          .addAttribute(pl.calrimex.client.domain.AverageType.SUBJECT)
          .build();

  /**
   * A fresh ImmutableAverage builder per carrier, filled by the builder properties and consumed
   * once by the builder function.
   */
  protected ImmutableAverage.Builder builder = ImmutableAverage.builder();

  /**
   * Private so that only the builder factory in $TYPE creates carriers.
   */
  private AverageType() {}
}
