package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Immutable subject with a required id and name, neither of which is ever null. It is created by
 * Jackson through fromJson, or in code through builder().
 */
@SuppressWarnings("all")
public final class ImmutableLessonSubject extends LessonSubject {
  private final String id;
  private final String name;

  private ImmutableLessonSubject(String id, String name) {
    this.id = id;
    this.name = name;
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
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LessonSubject#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLessonSubject withId(String value) {
    // The equality check runs before the null check, and id is never null, so a null argument
    // fails in checkNotNull rather than here.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableLessonSubject(newValue, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LessonSubject#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLessonSubject withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "name");
    return new ImmutableLessonSubject(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLessonSubject} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLessonSubject
        && equalTo((ImmutableLessonSubject) another);
  }

  private boolean equalTo(ImmutableLessonSubject another) {
    // Both fields are dereferenced directly, because the builder guarantees they are non-null.
    return id.equals(another.id)
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h = h * 33 + field hash, starting from 5381. Int overflow wraps silently.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LessonSubject} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LessonSubject")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .toString();
  }

  /**
   * Jackson first binds the JSON into the mutable Json holder, then calls this method. A missing
   * id or name is skipped here, so build throws IllegalStateException, which names the missing
   * attributes.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableLessonSubject fromJson(Json json) {
    ImmutableLessonSubject.Builder builder = ImmutableLessonSubject.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LessonSubject} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LessonSubject instance
   */
  public static ImmutableLessonSubject copyOf(LessonSubject instance) {
    if (instance instanceof ImmutableLessonSubject) {
      return (ImmutableLessonSubject) instance;
    }
    return ImmutableLessonSubject.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLessonSubject ImmutableLessonSubject}.
   * <pre>
   * ImmutableLessonSubject.builder()
   *    .id(String) // required {@link LessonSubject#id() id}
   *    .name(String) // required {@link LessonSubject#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableLessonSubject builder
   */
  public static ImmutableLessonSubject.Builder builder() {
    return new ImmutableLessonSubject.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLessonSubject ImmutableLessonSubject}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * 0x3 has one bit each for id and name. Both must be set before build.
     */
    private long initBits = 0x3;

    private String id;
    private String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LessonSubject} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LessonSubject instance) {
      Preconditions.checkNotNull(instance, "instance");
      // No optional attributes exist here, so both values are always overwritten, and a null in
      // the source fails at once.
      id(instance.id());
      name(instance.name());
      return this;
    }

    /**
     * Initializes the value for the {@link LessonSubject#id() id} attribute.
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
     * Initializes the value for the {@link LessonSubject#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    public final Builder name(String name) {
      this.name = Preconditions.checkNotNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLessonSubject ImmutableLessonSubject}.
     * @return An immutable instance of LessonSubject
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLessonSubject build() {
      // A nonzero mask means id, name or both were never supplied.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLessonSubject(id, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build LessonSubject, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  static final class Json extends LessonSubject {
    /**
     * The fields stay null until Jackson calls the setters, so an absent JSON key leaves the field
     * null for fromJson to detect.
     */
    String id;
    String name;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    /**
     * These accessors exist only to satisfy LessonSubject. The holder is never meant to be read as
     * a value, so calling them throws.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
  }
}
