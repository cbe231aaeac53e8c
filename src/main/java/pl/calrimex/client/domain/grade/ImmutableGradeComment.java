package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.domain.Identifiable;

/**
 * Immutable grade comment whose id, addedBy and text are all required and never null.
 */
@SuppressWarnings({"all"})
public final class ImmutableGradeComment extends GradeComment {
  private final String id;
  private final String addedBy;
  private final String text;

  private ImmutableGradeComment(
      String id,
      String addedBy,
      String text) {
    this.id = id;
    this.addedBy = addedBy;
    this.text = text;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  @JsonProperty("id")
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code addedBy} attribute
   */
  @Override
  @JsonProperty("addedBy")
  @JsonDeserialize(using = IdDeserializer.class)
  public String addedBy() {
    return addedBy;
  }

  /**
   * @return The value of the {@code text} attribute
   */
  @Override
  @JsonProperty("text")
  public String text() {
    return text;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeComment#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A new ImmutableGradeComment instance
   */
  public final ImmutableGradeComment withId(String value) {
    ImmutableGradeComment newVal = this;
    // A null value makes equals return false, so checkNotNull below rejects it; an equal value
    // returns this without copying.
    if (!this.id.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "id");
      newVal = new ImmutableGradeComment(newValue, this.addedBy, this.text);
    }
    return newVal;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeComment#addedBy() addedBy} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedBy
   * @return A new ImmutableGradeComment instance
   */
  public final ImmutableGradeComment withAddedBy(String value) {
    ImmutableGradeComment newVal = this;
    if (!this.addedBy.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "addedBy");
      newVal = new ImmutableGradeComment(this.id, newValue, this.text);
    }
    return newVal;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GradeComment#text() text} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for text
   * @return A new ImmutableGradeComment instance
   */
  public final ImmutableGradeComment withText(String value) {
    ImmutableGradeComment newVal = this;
    if (!this.text.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "text");
      newVal = new ImmutableGradeComment(this.id, this.addedBy, newValue);
    }
    return newVal;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGradeComment} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGradeComment
        && equalTo((ImmutableGradeComment) another);
  }

  private boolean equalTo(ImmutableGradeComment another) {
    return id.equals(another.id)
        && addedBy.equals(another.addedBy)
        && text.equals(another.text);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code addedBy}, {@code text}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds id, addedBy and text as h * 33 + hash starting from 5381; int overflow wraps and does
    // not affect correctness.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + text.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GradeComment} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GradeComment")
        .omitNullValues()
        .add("id", id)
        .add("addedBy", addedBy)
        .add("text", text)
        .toString();
  }

  /**
   * Builds an instance from the values Jackson has read into a {@link Json} holder. Do not use!
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableGradeComment fromJson(Json json) {
    ImmutableGradeComment.Builder builder = ImmutableGradeComment.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.addedBy != null) {
      builder.addedBy(json.addedBy);
    }
    if (json.text != null) {
      builder.text(json.text);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link GradeComment} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GradeComment instance
   */
  public static ImmutableGradeComment copyOf(GradeComment instance) {
    // The class is final and immutable, so sharing the given instance is equivalent to copying it.
    if (instance instanceof ImmutableGradeComment) {
      return (ImmutableGradeComment) instance;
    }
    return ImmutableGradeComment.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGradeComment ImmutableGradeComment}.
   * @return A new ImmutableGradeComment builder
   */
  public static ImmutableGradeComment.Builder builder() {
    return new ImmutableGradeComment.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGradeComment ImmutableGradeComment}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; initBits starts at 0x7 so all three must be set before build
     * succeeds.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_ADDED_BY = 0x2L;
    private static final long INIT_BIT_TEXT = 0x4L;
    private long initBits = 0x7L;

    private String id;
    private String addedBy;
    private String text;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code GradeComment} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(GradeComment instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The local bits keep id from being set twice when the instance is both Identifiable and
     * GradeComment.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof GradeComment) {
        GradeComment instance = (GradeComment) object;
        // addedBy and text are required, so a source returning null for either throws a
        // NullPointerException here.
        addedBy(instance.addedBy());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        text(instance.text());
      }
    }

    /**
     * Initializes the value for the {@link GradeComment#id() id} attribute.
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
     * Initializes the value for the {@link GradeComment#addedBy() addedBy} attribute.
     * @param addedBy The value for addedBy 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder addedBy(String addedBy) {
      this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
      initBits &= ~INIT_BIT_ADDED_BY;
      return this;
    }

    /**
     * Initializes the value for the {@link GradeComment#text() text} attribute.
     * @param text The value for text 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("text")
    public final Builder text(String text) {
      this.text = Preconditions.checkNotNull(text, "text");
      initBits &= ~INIT_BIT_TEXT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGradeComment ImmutableGradeComment}.
     * @return An immutable instance of GradeComment
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGradeComment build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableGradeComment(id, addedBy, text);
    }

    /**
     * Names every missing attribute, for example "[addedBy, text]" when only id was set.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_ADDED_BY) != 0) attributes.add("addedBy");
      if ((initBits & INIT_BIT_TEXT) != 0) attributes.add("text");
      return "Cannot build GradeComment, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  static final class Json extends GradeComment {
    String id;
    String addedBy;
    String text;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setAddedBy(String addedBy) {
      this.addedBy = addedBy;
    }
    @JsonProperty("text")
    public void setText(String text) {
      this.text = text;
    }
    /**
     * Accessors throw because the holder only transports parsed values into fromJson.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String addedBy() { throw new UnsupportedOperationException(); }
    @Override
    public String text() { throw new UnsupportedOperationException(); }
  }
}
