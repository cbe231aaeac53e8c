/*
 * Holds the date a named table was last updated as a value that never changes after construction;
 * both attributes are required and never null. Instances come from of() or from the Builder, which
 * requery fills when it reads a row.
 */
package pl.calrimex.client.data;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Immutable implementation of {@link LastUpdate}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLastUpdate.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableLastUpdate.of()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableLastUpdate extends LastUpdate {
  private final LocalDate date;
  private final String name;

  private ImmutableLastUpdate(LocalDate date, String name) {
    this.date = Preconditions.checkNotNull(date, "date");
    this.name = Preconditions.checkNotNull(name, "name");
  }

  private ImmutableLastUpdate(ImmutableLastUpdate original, LocalDate date, String name) {
    this.date = date;
    this.name = name;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLastUpdate} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLastUpdate
        && equalTo((ImmutableLastUpdate) another);
  }

  private boolean equalTo(ImmutableLastUpdate another) {
    return date.equals(another.date)
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code date}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + date.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LastUpdate} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LastUpdate")
        .omitNullValues()
        .add("date", date)
        .add("name", name)
        .toString();
  }

  /**
   * Construct a new immutable {@code LastUpdate} instance.
   * @param name The value for the {@code name} attribute
   * @param date The value for the {@code date} attribute
   * @return An immutable LastUpdate instance
   */
  public static ImmutableLastUpdate of(String name, LocalDate date) {
    return new ImmutableLastUpdate(date, name);
  }

  /**
   * Creates a builder for {@link ImmutableLastUpdate ImmutableLastUpdate}.
   * @return A new ImmutableLastUpdate builder
   */
  public static ImmutableLastUpdate.Builder builder() {
    return new ImmutableLastUpdate.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLastUpdate ImmutableLastUpdate}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private LocalDate date;
    private String name;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link LastUpdate#date() date} attribute.
     * @param date The value for date
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link LastUpdate#name() name} attribute.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLastUpdate ImmutableLastUpdate}.
     * @return An immutable instance of LastUpdate
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLastUpdate build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLastUpdate(null, date, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build LastUpdate, some of required attributes are not set " + attributes;
    }
  }
}
