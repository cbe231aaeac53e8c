/*
 * Holds an immutable lesson of three strings: id, teacher and subject, with teacher and subject
 * read from JSON through IdDeserializer. Values are made by copyOf, the with methods or the
 * Builder. The Builder can be filled from a PlainLesson or from an Identifiable, which supplies
 * only the id. For JSON, Jackson fills the nested Json holder, and fromJson moves each non-null
 * string into a Builder. build throws IllegalStateException unless all three strings were set.
 * Equality, hashing and toString use all three fields.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.api.IdDeserializer;

public final class ImmutablePlainLesson extends PlainLesson {
  private final String id;
  private final String teacher;
  private final String subject;

  /**
   * Performs no null checks. Every caller already guarantees non-null strings: build runs only
   * after all three setters, which reject null, and each with method checks its argument.
   */
  private ImmutablePlainLesson(String id, String teacher, String subject) {
    this.id = id;
    this.teacher = teacher;
    this.subject = subject;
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
   * @return The value of the {@code teacher} attribute
   */
  @JsonProperty("teacher")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String teacher() {
    return teacher;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @JsonProperty("subject")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String subject() {
    return subject;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainLesson#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainLesson withId(String value) {
    // The null check happens first and the comparison uses equals, so an equal string returns
    // this, while null throws NullPointerException with the message "id".
    String newValue = Preconditions.checkNotNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutablePlainLesson(newValue, this.teacher, this.subject);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainLesson#teacher() teacher} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainLesson withTeacher(String value) {
    // A non-null teacher equal to the current one returns this; otherwise a copy differs only in
    // teacher.
    String newValue = Preconditions.checkNotNull(value, "teacher");
    if (this.teacher.equals(newValue)) return this;
    return new ImmutablePlainLesson(this.id, newValue, this.subject);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainLesson#subject() subject} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainLesson withSubject(String value) {
    // A non-null subject equal to the current one returns this; otherwise a copy differs only in
    // subject.
    String newValue = Preconditions.checkNotNull(value, "subject");
    if (this.subject.equals(newValue)) return this;
    return new ImmutablePlainLesson(this.id, this.teacher, newValue);
  }

  /** This instance is equal to all instances of {@code ImmutablePlainLesson} that have equal attribute values. */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePlainLesson
        && equalTo((ImmutablePlainLesson) another);
  }

  private boolean equalTo(ImmutablePlainLesson another) {
    // Compares all three strings by value, in the order id, teacher, subject.
    return id.equals(another.id)
        && teacher.equals(another.teacher)
        && subject.equals(another.subject);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code teacher}, {@code subject}.
   */
  @Override
  public int hashCode() {
    // Each step computes h*33 + x, so the result is ((5381*33 + id.hashCode())*33 +
    // teacher.hashCode())*33 + subject.hashCode(), wrapping on int overflow.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + teacher.hashCode();
    h += (h << 5) + subject.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PlainLesson} with attribute values.
   */
  @Override
  public String toString() {
    // All three fields are non-null in every instance, so omitNullValues drops nothing here.
    return MoreObjects.toStringHelper("PlainLesson")
        .omitNullValues()
        .add("id", id)
        .add("teacher", teacher)
        .add("subject", subject)
        .toString();
  }

  /**
   * Copies only the non-null strings Jackson set. If any of the three was missing or null, build
   * throws, and the message lists the absent names in the order id, teacher, subject.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutablePlainLesson fromJson(Json json) {
    ImmutablePlainLesson.Builder builder = ImmutablePlainLesson.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.teacher != null) {
      builder.teacher(json.teacher);
    }
    if (json.subject != null) {
      builder.subject(json.subject);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link PlainLesson} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PlainLesson instance
   */
  public static ImmutablePlainLesson copyOf(PlainLesson instance) {
    if (instance instanceof ImmutablePlainLesson) {
      return (ImmutablePlainLesson) instance;
    }
    return ImmutablePlainLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePlainLesson ImmutablePlainLesson}.
   * @return A new ImmutablePlainLesson builder
   */
  public static ImmutablePlainLesson.Builder builder() {
    return new ImmutablePlainLesson.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePlainLesson ImmutablePlainLesson}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each attribute owns one bit. initBits starts at 0x7 with all three pending, each setter
     * clears its bit, and build requires zero.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TEACHER = 0x2L;
    private static final long INIT_BIT_SUBJECT = 0x4L;
    private long initBits = 0x7L;

    private String id;
    private String teacher;
    private String subject;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PlainLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(PlainLesson instance) {
      // Both public overloads widen to Object so that a single private routine handles a source
      // implementing PlainLesson, Identifiable or both.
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
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Local bits records whether id has already been copied during this call. The PlainLesson
      // branch sets id first, so the Identifiable branch skips it, and id is read only once even
      // when both types apply.
      long bits = 0;
      if (object instanceof PlainLesson) {
        PlainLesson instance = (PlainLesson) object;
        // A Json holder reaching this branch would throw UnsupportedOperationException from its
        // accessors.
        subject(instance.subject());
        teacher(instance.teacher());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      // A source that is only Identifiable supplies just the id, leaving teacher and subject to be
      // set separately before build.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link PlainLesson#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      // Repeated calls overwrite the id; null is rejected before the bit is cleared, so a failed
      // call leaves the attribute still pending.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link PlainLesson#teacher() teacher} attribute.
     * @param teacher The value for teacher 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("teacher")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder teacher(String teacher) {
      this.teacher = Preconditions.checkNotNull(teacher, "teacher");
      initBits &= ~INIT_BIT_TEACHER;
      return this;
    }

    /**
     * Initializes the value for the {@link PlainLesson#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder subject(String subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePlainLesson ImmutablePlainLesson}.
     * @return An immutable instance of PlainLesson
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutablePlainLesson build() {
      // For example, after from on a value that is only Identifiable, initBits is 0x6 and the
      // message ends with [teacher, subject].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePlainLesson(id, teacher, subject);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      return "Cannot build PlainLesson, some of required attributes are not set " + attributes;
    }
  }

  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends PlainLesson  {
    /**
     * These stay null when the JSON lacks a property or sends null, and fromJson treats both cases
     * as not set.
     */
    String id;
    String teacher;
    String subject;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("teacher")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setTeacher(String teacher) {
      this.teacher = teacher;
    }
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setSubject(String subject) {
      this.subject = subject;
    }
    /**
     * The accessors throw, so this holder serves only as input to fromJson and cannot be copied
     * through copyOf or Builder.from.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String teacher() { throw new UnsupportedOperationException(); }
    @Override
    public String subject() { throw new UnsupportedOperationException(); }
  }
}
