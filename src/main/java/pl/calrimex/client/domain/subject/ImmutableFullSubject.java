package pl.calrimex.client.domain.subject;

import com.google.common.collect.Lists;

import java.util.List;

@SuppressWarnings("all")
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
public final class ImmutableFullSubject
    extends pl.calrimex.client.domain.subject.FullSubject {
  private final com.google.common.base.Optional<pl.calrimex.client.domain.Average> average;
  private final String id;
  private final String name;

  private ImmutableFullSubject(String id, String name) {
    this.id = com.google.common.base.Preconditions.checkNotNull(id, "id");
    this.name = com.google.common.base.Preconditions.checkNotNull(name, "name");
    this.average = com.google.common.base.Optional.absent();
  }

  private ImmutableFullSubject(
      com.google.common.base.Optional<pl.calrimex.client.domain.Average> average,
      String id,
      String name) {
    this.average = average;
    this.id = id;
    this.name = name;
  }

  /**
   * @return The value of the {@code average} attribute
   */
  @Override
  public com.google.common.base.Optional<pl.calrimex.client.domain.Average> average() {
    return average;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object with guaranteed {@code average} present.
   * @param value The value for average
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withAverage(pl.calrimex.client.domain.Average value) {
    com.google.common.base.Optional<pl.calrimex.client.domain.Average> newValue = com.google.common.base.Optional.of(value);
    return average.isPresent() && average.get() == value
        ? this
        : new ImmutableFullSubject(newValue, this.id, this.name);
  }

  /**
   * Copy the current immutable object with {@code average} optional. Shallow reference equality is used
   * to prevent copying of the same value by returning {@code this}.
   * @param optional The value for average
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withAverage(com.google.common.base.Optional</* @Nullable */? extends pl.calrimex.client.domain.Average> optional) {
    com.google.common.base.Optional<pl.calrimex.client.domain.Average> value = (com.google.common.base.Optional<pl.calrimex.client.domain.Average>) optional;
    return (average.isPresent() || value.isPresent())
        && !(average.isPresent() && value.isPresent() && average.get() == value.get())
        ? new ImmutableFullSubject(value, this.id, this.name)
        : this;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseSubject#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = com.google.common.base.Preconditions.checkNotNull(value, "id");
    return new ImmutableFullSubject(this.average, newValue, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseSubject#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullSubject withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = com.google.common.base.Preconditions.checkNotNull(value, "name");
    return new ImmutableFullSubject(this.average, this.id, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFullSubject
        && equalTo((ImmutableFullSubject) another);
  }

  private boolean equalTo(ImmutableFullSubject another) {
    return average.equals(another.average)
        && id.equals(another.id)
        && name.equals(another.name);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + average.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return com.google.common.base.MoreObjects.toStringHelper("FullSubject")
        .omitNullValues()
        .add("average", average.orNull())
        .add("id", id)
        .add("name", name)
        .toString();
  }

  public static ImmutableFullSubject of(String id, String name) {
    return new ImmutableFullSubject(id, name);
  }

  public static ImmutableFullSubject copyOf(pl.calrimex.client.domain.subject.FullSubject instance) {
    if (instance instanceof ImmutableFullSubject) {
      return (ImmutableFullSubject) instance;
    }
    return ImmutableFullSubject.builder()
        .from(instance)
        .build();
  }

  public static ImmutableFullSubject.Builder builder() {
    return new ImmutableFullSubject.Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private String id;
    private String name;
    private com.google.common.base.Optional<pl.calrimex.client.domain.Average> average = com.google.common.base.Optional.absent();

    private Builder() {
    }

    public final Builder from(pl.calrimex.client.domain.subject.FullSubject instance) {
      com.google.common.base.Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    public final Builder from(pl.calrimex.client.domain.subject.BaseSubject instance) {
      com.google.common.base.Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof pl.calrimex.client.domain.subject.FullSubject) {
        pl.calrimex.client.domain.subject.FullSubject instance = (pl.calrimex.client.domain.subject.FullSubject) object;
        com.google.common.base.Optional<pl.calrimex.client.domain.Average> averageOptional = instance.average();
        if (averageOptional.isPresent()) {
          average(averageOptional);
        }
      }
      if (object instanceof pl.calrimex.client.domain.subject.BaseSubject) {
        pl.calrimex.client.domain.subject.BaseSubject instance = (pl.calrimex.client.domain.subject.BaseSubject) object;
        name(instance.name());
        id(instance.id());
      }
    }

    /**
     * Initializes the optional value {@link FullSubject#average() average} to average.
     * @param average The value for average
     * @return {@code this} builder for chained invocation
     */
    public final Builder average(pl.calrimex.client.domain.Average average) {
      this.average = com.google.common.base.Optional.of(average);
      return this;
    }

    /**
     * Initializes the optional value {@link FullSubject#average() average} to average.
     * @param average The value for average
     * @return {@code this} builder for chained invocation
     */
    public final Builder average(com.google.common.base.Optional<? extends pl.calrimex.client.domain.Average> average) {
      this.average = (com.google.common.base.Optional<pl.calrimex.client.domain.Average>) average;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseSubject#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = com.google.common.base.Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseSubject#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = com.google.common.base.Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullSubject ImmutableFullSubject}.
     * @return An immutable instance of FullSubject
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFullSubject build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFullSubject(
          average,
          id,
          name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build FullSubject, some of required attributes are not set " + attributes;
    }
  }
}
