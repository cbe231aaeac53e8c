/*
 * Implements CalrimexClass as an immutable value with a required id, number, symbol and unit; all
 * are strings except the int number. The accessors and setters carry Jackson property names, and
 * unit is read through IdDeserializer on both sides. The Builder records set attributes in a
 * four-bit mask, and build() fails until each attribute has been set, which keeps the string
 * fields non-null for equals, hashCode and the with methods. Builder.from accepts either a
 * CalrimexClass or any Identifiable and sends both through one private method that copies only what
 * the given type provides.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.data.server.IdDeserializer;

/**
 * Immutable implementation of {@link pl.calrimex.client.domain.CalrimexClass}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCalrimexClass.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableCalrimexClass extends CalrimexClass {
  private final String id;
  // A primitive int, so it has no null state and 0 is an ordinary value. Only the Builder's init
  // bit tells whether number was actually set.
  private final int number;
  private final String symbol;
  private final String unit;

  private ImmutableCalrimexClass(String id, int number, String symbol, String unit) {
    this.id = id;
    this.number = number;
    this.symbol = symbol;
    this.unit = unit;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code number} attribute
   */
  @JsonProperty("number")
  @Override
  public int number() {
    return number;
  }

  /**
   * @return The value of the {@code symbol} attribute
   */
  @JsonProperty("symbol")
  @Override
  public String symbol() {
    return symbol;
  }

  /**
   * @return The value of the {@code unit} attribute
   */
  @JsonProperty("unit")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String unit() {
    return unit;
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexClass#id() id}
   * attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexClass withId(String value) {
    // The equality check comes first, so an equal id returns this. A null value falls through to
    // checkNotNull and throws NullPointerException.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableCalrimexClass(newValue, this.number, this.symbol, this.unit);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexClass#number() number}
   * attribute. A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for number
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexClass withNumber(int value) {
    // Primitive comparison: the same number returns this, and any other int, including 0 or a
    // negative, yields a copy.
    if (this.number == value) return this;
    return new ImmutableCalrimexClass(this.id, value, this.symbol, this.unit);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexClass#symbol() symbol}
   * attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for symbol
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexClass withSymbol(String value) {
    // An equal symbol returns this and null throws NullPointerException. The other three
    // attributes are carried over.
    if (this.symbol.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "symbol");
    return new ImmutableCalrimexClass(this.id, this.number, newValue, this.unit);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexClass#unit() unit}
   * attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for unit
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexClass withUnit(String value) {
    // An equal unit returns this and null throws NullPointerException. Otherwise only unit changes
    // in the copy.
    if (this.unit.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "unit");
    return new ImmutableCalrimexClass(this.id, this.number, this.symbol, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCalrimexClass} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCalrimexClass
        && equalTo((ImmutableCalrimexClass) another);
  }

  private boolean equalTo(ImmutableCalrimexClass another) {
    // number is compared with == while the strings use equals, so two instances match only when
    // all four attributes agree.
    return id.equals(another.id)
        && number == another.number
        && symbol.equals(another.symbol)
        && unit.equals(another.unit);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code number}, {@code symbol}, {@code unit}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Follows h = 33 * h + value, adding number itself rather than a hash. With an id hash of X, h
    // becomes 177573 + X, then 33 times that plus number, and so on for symbol and unit.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + number;
    h += (h << 5) + symbol.hashCode();
    h += (h << 5) + unit.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CalrimexClass} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CalrimexClass")
        .omitNullValues()
        .add("id", id)
        .add("number", number)
        .add("symbol", symbol)
        .add("unit", unit)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link CalrimexClass} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CalrimexClass instance
   */
  public static ImmutableCalrimexClass copyOf(CalrimexClass instance) {
    // An existing ImmutableCalrimexClass is returned unchanged. Other implementations are copied
    // through Builder.from and then validated by build().
    if (instance instanceof ImmutableCalrimexClass) {
      return (ImmutableCalrimexClass) instance;
    }
    return ImmutableCalrimexClass.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCalrimexClass ImmutableCalrimexClass}.
   * @return A new ImmutableCalrimexClass builder
   */
  public static ImmutableCalrimexClass.Builder builder() {
    return new ImmutableCalrimexClass.Builder();
  }

  /**
   * Builds instances of {@link ImmutableCalrimexClass ImmutableCalrimexClass}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NUMBER = 0x2L;
    private static final long INIT_BIT_SYMBOL = 0x4L;
    private static final long INIT_BIT_UNIT = 0x8L;
    /**
     * 0xf marks all four attributes unset. For example, after id() and number() the mask is 0xc,
     * so build() reports [symbol, unit].
     */
    private long initBits = 0xfL;

    private String id;
    private int number;
    private String symbol;
    private String unit;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CalrimexClass} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CalrimexClass instance) {
      // Both public overloads funnel into from(Object), so an object that is both a CalrimexClass
      // and an Identifiable is handled in a single pass.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // An Identifiable that is not a CalrimexClass supplies only id. number, symbol and unit must
      // still be set separately before build().
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // A local mask of attributes already copied during this call, separate from initBits. It
      // keeps id from being assigned twice when the object matches both branches.
      long bits = 0;
      if (object instanceof CalrimexClass) {
        CalrimexClass instance = (CalrimexClass) object;
        // Copies the class-specific attributes first. A null symbol or unit from the source throws
        // NullPointerException here, leaving the builder partly filled.
        number(instance.number());
        symbol(instance.symbol());
        unit(instance.unit());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      // For a CalrimexClass this branch finds the id bit already set and skips it. For a plain
      // Identifiable it is the only source of id.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link CalrimexClass#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CalrimexClass#number() number} attribute.
     * @param number The value for number 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("number")
    public final Builder number(int number) {
      // Accepts any int without checks. The bit clear is the only record that number was provided.
      this.number = number;
      initBits &= ~INIT_BIT_NUMBER;
      return this;
    }

    /**
     * Initializes the value for the {@link CalrimexClass#symbol() symbol} attribute.
     * @param symbol The value for symbol 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("symbol")
    public final Builder symbol(String symbol) {
      this.symbol = Preconditions.checkNotNull(symbol, "symbol");
      initBits &= ~INIT_BIT_SYMBOL;
      return this;
    }

    /**
     * Initializes the value for the {@link CalrimexClass#unit() unit} attribute.
     * @param unit The value for unit 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("unit")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder unit(String unit) {
      // Jackson reads this property through IdDeserializer before the value reaches the null
      // check.
      this.unit = Preconditions.checkNotNull(unit, "unit");
      initBits &= ~INIT_BIT_UNIT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCalrimexClass ImmutableCalrimexClass}.
     * @return An immutable instance of CalrimexClass
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCalrimexClass build() {
      // A nonzero mask means at least one attribute was never set. This includes number, even
      // though its field defaults to 0.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCalrimexClass(id, number, symbol, unit);
    }

    private String formatRequiredAttributesMessage() {
      // Lists unset attributes in declaration order. For example, if only unit was never set, the
      // message ends with [unit].
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NUMBER) != 0) attributes.add("number");
      if ((initBits & INIT_BIT_SYMBOL) != 0) attributes.add("symbol");
      if ((initBits & INIT_BIT_UNIT) != 0) attributes.add("unit");
      return "Cannot build CalrimexClass, some of required attributes are not set " + attributes;
    }
  }
}
