package pl.calrimex.client.sql;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import io.requery.Persistable;

import java.util.List;

@SuppressWarnings({"all"})
public final class ImmutableEntityChange<T extends Persistable> extends EntityChange<T> {
  private final EntityChange.Type type;
  private final T entity;

  // Used only by of(), so this is where its arguments are null-checked.
  private ImmutableEntityChange(EntityChange.Type type, T entity) {
    this.type = Preconditions.checkNotNull(type, "type");
    this.entity = Preconditions.checkNotNull(entity, "entity");
  }

  // Unchecked path for copies and the builder; original is unused and the builder passes null for
  // it.
  private ImmutableEntityChange(
      ImmutableEntityChange<T> original,
      EntityChange.Type type,
      T entity) {
    this.type = type;
    this.entity = entity;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public EntityChange.Type type() {
    return type;
  }

  /**
   * @return The value of the {@code entity} attribute
   */
  @Override
  public T entity() {
    return entity;
  }

  /**
   * Copy the current immutable object with a value for {@link EntityChange#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEntityChange<T> withType(EntityChange.Type value) {
    // Enum constants are singletons, so reference equality is an exact value check.
    if (this.type == value) {
      return this;
    } else {
      EntityChange.Type newValue = Preconditions.checkNotNull(value, "type");
      return new ImmutableEntityChange<T>(this, newValue, this.entity);
    }
  }

  /**
   * Copy the current immutable object with a value for {@link EntityChange#entity() entity} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for entity
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEntityChange<T> withEntity(T value) {
    // Only the same reference counts as unchanged; an equal but distinct entity still makes a
    // copy.
    if (this.entity == value) {
      return this;
    } else {
      T newValue = Preconditions.checkNotNull(value, "entity");
      return new ImmutableEntityChange<T>(this, this.type, newValue);
    }
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEntityChange} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // The generic cast is unchecked; equality then depends only on the field values.
    return another instanceof ImmutableEntityChange<?>
        && equalTo((ImmutableEntityChange<T>) another);
  }

  // Entity equality is whatever the Persistable implementation defines.
  private boolean equalTo(ImmutableEntityChange<T> another) {
    return type.equals(another.type)
        && entity.equals(another.entity);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code entity}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h * 33 + hash mixing as the subject class, with wrapping int overflow.
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + entity.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EntityChange} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EntityChange")
        .omitNullValues()
        .add("type", type)
        .add("entity", entity)
        .toString();
  }

  /**
   * Construct a new immutable {@code EntityChange} instance.
   * @param <T> generic parameter T
   * @param type The value for the {@code type} attribute
   * @param entity The value for the {@code entity} attribute
   * @return An immutable EntityChange instance
   */
  public static <T extends Persistable> ImmutableEntityChange<T> of(EntityChange.Type type, T entity) {
    return new ImmutableEntityChange<T>(type, entity);
  }

  /**
   * Creates an immutable copy of a {@link EntityChange} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param <T> generic parameter T
   * @param instance The instance to copy
   * @return A copied immutable EntityChange instance
   */
  public static <T extends Persistable> ImmutableEntityChange<T> copyOf(EntityChange<T> instance) {
    // Already immutable, so the instance is returned rather than copied.
    if (instance instanceof ImmutableEntityChange<?>) {
      return (ImmutableEntityChange<T>) instance;
    }
    return ImmutableEntityChange.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEntityChange ImmutableEntityChange}.
   * <pre>
   * ImmutableEntityChange.<T>builder()
   *    .type(pl.calrimex.client.sql.EntityChange.Type) // required {@link EntityChange#type() type}
   *    .entity(T) // required {@link EntityChange#entity() entity}
   *    .build();
   * </pre>
   * @param <T> generic parameter T
   * @return A new ImmutableEntityChange builder
   */
  public static <T extends Persistable> ImmutableEntityChange.Builder<T> builder() {
    return new ImmutableEntityChange.Builder<T>();
  }

  /**
   * Builds instances of type {@link ImmutableEntityChange ImmutableEntityChange}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder<T extends Persistable> {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_ENTITY = 0x2L;
    private long initBits = 0x3L;

    private EntityChange.Type type;
    private T entity;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.sql.EntityChange} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> from(EntityChange<T> instance) {
      // Both values are required, so copying from an instance leaves no unset bits.
      Preconditions.checkNotNull(instance, "instance");
      type(instance.type());
      entity(instance.entity());
      return this;
    }

    /**
     * Initializes the value for the {@link EntityChange#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> type(EntityChange.Type type) {
      this.type = Preconditions.checkNotNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link EntityChange#entity() entity} attribute.
     * @param entity The value for entity 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> entity(T entity) {
      this.entity = Preconditions.checkNotNull(entity, "entity");
      initBits &= ~INIT_BIT_ENTITY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEntityChange ImmutableEntityChange}.
     * @return An immutable instance of EntityChange
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEntityChange<T> build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Values were null-checked by the setters, and initBits being 0 proves both were set.
      return new ImmutableEntityChange<T>(null, type, entity);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_ENTITY) != 0) attributes.add("entity");
      return "Cannot build EntityChange, some of required attributes are not set " + attributes;
    }
  }
}
