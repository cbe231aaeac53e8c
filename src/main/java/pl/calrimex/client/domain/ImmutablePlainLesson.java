/*
 * Represents a PlainLesson value with three required strings: id, teacher and subject. Instances
 * are made only through the nested Builder, reached via builder() or copyOf(), or from JSON, where
 * the nested Json holder receives the properties and fromJson forwards the non-null ones into a
 * Builder. The builder's three-bit mask makes build() fail until every attribute is set. Its from
 * methods accept either a PlainLesson or an Identifiable and merge them through one private
 * routine, so id is copied once. teacher and subject are read through IdDeserializer on both JSON
 * paths.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.data.server.IdDeserializer;

/**
 * Immutable implementation of {@link PlainLesson}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutablePlainLesson.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutablePlainLesson extends PlainLesson {
  // All three are non-null in every instance, because the builder setters and the with* methods
  // check them before the constructor runs.
  private final String id;
  private final String teacher;
  private final String subject;

  // Stores its arguments without checks, relying on the callers' validation.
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
  @JsonDeserialize(using=IdDeserializer.class)
  @Override
  public String teacher() {
    return teacher;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @JsonProperty("subject")
  @JsonDeserialize(using=IdDeserializer.class)
  @Override
  public String subject() {
    return subject;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainLesson#id() id} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainLesson withId(String value) {
    // An equal id returns this; a null one fails equals and is then rejected by checkNotNull with
    // the message id. Only id changes, and the other two references are shared.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutablePlainLesson(newValue, this.teacher, this.subject);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainLesson#teacher() teacher} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainLesson withTeacher(String value) {
    // Same pattern as withId, so a null teacher throws NullPointerException with the message
    // teacher.
    if (this.teacher.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "teacher");
    return new ImmutablePlainLesson(this.id, newValue, this.subject);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PlainLesson#subject() subject} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePlainLesson withSubject(String value) {
    if (this.subject.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutablePlainLesson(this.id, this.teacher, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePlainLesson} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Instances of other PlainLesson implementations never compare equal here, even with identical
    // values.
    return another instanceof ImmutablePlainLesson
        && equalTo((ImmutablePlainLesson) another);
  }

  private boolean equalTo(ImmutablePlainLesson another) {
    return id.equals(another.id)
        && teacher.equals(another.teacher)
        && subject.equals(another.subject);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code teacher}, {@code subject}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash. With three fields that gives 5381 * 33 = 177573
    // plus id's hash, then that total times 33 plus teacher's hash, then times 33 plus subject's
    // hash, with int overflow wrapping.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + teacher.hashCode();
    h += (h << 5) + subject.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PlainLesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PlainLesson")
        .omitNullValues()
        .add("id", id)
        .add("teacher", teacher)
        .add("subject", subject)
        .toString();
  }

  // Jackson binds the JSON object to Json and passes it here; each property that is missing or
  // null leaves its bit set. JSON carrying only id and subject therefore fails in build() with a
  // message ending [teacher].
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static ImmutablePlainLesson fromJson(Json json) {
    Builder builder = ImmutablePlainLesson.builder();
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
    // An existing immutable instance is returned as it is; other implementations are copied
    // through their accessors and fail if any of them returns null.
    if (instance instanceof ImmutablePlainLesson) {
      return (ImmutablePlainLesson) instance;
    }
    return ImmutablePlainLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePlainLesson ImmutablePlainLesson}.
   * <pre>
   * ImmutablePlainLesson.builder()
   *    .id(String) // required {@link PlainLesson#id() id}
   *    .teacher(String) // required {@link PlainLesson#teacher() teacher}
   *    .subject(String) // required {@link PlainLesson#subject() subject}
   *    .build();
   * </pre>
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
     * One bit per required attribute: 0x1 id, 0x2 teacher, 0x4 subject, starting at 0x7. Setting
     * id and subject clears bits to 0x7 & ~0x1 & ~0x4 = 0x2, leaving teacher reported as missing.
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
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(PlainLesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      // The cast sends the call to the private overload, so both public entry points share one
      // copying routine.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Identifiable is handled first and copies id; the PlainLesson branch then copies subject and
     * teacher and skips id, because the local bits mask shows it was already taken. The mask is
     * local to this call, so a second from() overwrites all three values.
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
      if (object instanceof PlainLesson) {
        PlainLesson instance = (PlainLesson) object;
        // These go through the setters, so a null subject or teacher from the source throws here
        // and leaves the builder partly filled.
        subject(instance.subject());
        teacher(instance.teacher());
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
    @JsonDeserialize(using=IdDeserializer.class)
    public final Builder teacher(String teacher) {
      // The JSON teacher value passes through IdDeserializer before this null check, and a null
      // result still makes the setter throw.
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
    @JsonDeserialize(using=IdDeserializer.class)
    public final Builder subject(String subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePlainLesson ImmutablePlainLesson}.
     * @return An immutable instance of PlainLesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePlainLesson build() {
      // Any bit still set means a required attribute is missing, and IllegalStateException carries
      // the missing names.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePlainLesson(id, teacher, subject);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Missing names are listed in the fixed order id, teacher, subject, whatever order the
      // setters were called in.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      return "Cannot build PlainLesson, some of required attributes are not set " + attributes;
    }
  }

  // A mutable holder used only as Jackson's target; field detection is disabled, so only the three
  // annotated setters are bound. Its accessors throw, so it is read only by fromJson, through its
  // fields.
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated static final class Json extends PlainLesson {
    String id;
    String teacher;
    String subject;

    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty("teacher")
    @JsonDeserialize(using=IdDeserializer.class)
    public void setTeacher(String teacher) {
      this.teacher = teacher;
    }

    @JsonProperty("subject")
    @JsonDeserialize(using=IdDeserializer.class)
    public void setSubject(String subject) {
      this.subject = subject;
    }

    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public String teacher() { throw new UnsupportedOperationException(); }

    @Override
    public String subject() { throw new UnsupportedOperationException(); }
  }
}
