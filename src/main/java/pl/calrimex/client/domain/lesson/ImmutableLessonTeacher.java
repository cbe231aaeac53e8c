/*
 * Holds a lesson's teacher (an id, optional first and last names and an administrator flag) as a
 * value that never changes after construction. Instances come from the Builder, which the lesson
 * entity type fills from the teacher_ columns, or from JSON through the Json carrier and
 * fromJson. An unset flag takes LessonTeacher's default.
 */
package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Immutable implementation of {@link LessonTeacher}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLessonTeacher.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableLessonTeacher extends LessonTeacher {
  private final String id;
  private final Optional<String> firstName;
  private final Optional<String> lastName;
  private final Boolean schoolAdministrator;

  private ImmutableLessonTeacher(ImmutableLessonTeacher.Builder builder) {
    this.id = builder.id;
    this.firstName = builder.firstName;
    this.lastName = builder.lastName;
    this.schoolAdministrator = builder.schoolAdministrator != null
        ? builder.schoolAdministrator
        : Preconditions.checkNotNull(super.schoolAdministrator(), "schoolAdministrator");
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
   * @return The value of the {@code firstName} attribute
   */
  @JsonProperty("firstName")
  @Override
  public Optional<String> firstName() {
    return firstName;
  }

  /**
   * @return The value of the {@code lastName} attribute
   */
  @JsonProperty("lastName")
  @Override
  public Optional<String> lastName() {
    return lastName;
  }

  /**
   * @return The value of the {@code schoolAdministrator} attribute
   */
  @JsonProperty("IsSchoolAdministrator")
  @Override
  public Boolean schoolAdministrator() {
    return schoolAdministrator;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLessonTeacher} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLessonTeacher
        && equalTo((ImmutableLessonTeacher) another);
  }

  private boolean equalTo(ImmutableLessonTeacher another) {
    return id.equals(another.id)
        && firstName.equals(another.firstName)
        && lastName.equals(another.lastName)
        && schoolAdministrator.equals(another.schoolAdministrator);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code firstName}, {@code lastName}, {@code schoolAdministrator}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + firstName.hashCode();
    h += (h << 5) + lastName.hashCode();
    h += (h << 5) + schoolAdministrator.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LessonTeacher} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LessonTeacher")
        .omitNullValues()
        .add("id", id)
        .add("firstName", firstName.orNull())
        .add("lastName", lastName.orNull())
        .add("schoolAdministrator", schoolAdministrator)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends LessonTeacher {
    String id;
    Boolean schoolAdministrator;
    Optional<String> firstName = Optional.absent();
    Optional<String> lastName = Optional.absent();

    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty("firstName")
    public void setFirstName(Optional<String> firstName) {
      this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public void setLastName(Optional<String> lastName) {
      this.lastName = lastName;
    }

    @JsonProperty("IsSchoolAdministrator")
    public void setSchoolAdministrator(Boolean schoolAdministrator) {
      this.schoolAdministrator = schoolAdministrator;
    }

    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> firstName() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> lastName() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean schoolAdministrator() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLessonTeacher fromJson(Json json) {
    ImmutableLessonTeacher.Builder builder = ImmutableLessonTeacher.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.firstName != null) {
      builder.firstName(json.firstName);
    }
    if (json.lastName != null) {
      builder.lastName(json.lastName);
    }
    if (json.schoolAdministrator != null) {
      builder.schoolAdministrator(json.schoolAdministrator);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link ImmutableLessonTeacher ImmutableLessonTeacher}.
   * <pre>
   * ImmutableLessonTeacher.builder()
   *    .id(String) // required {@link LessonTeacher#id() id}
   *    .firstName(Optional&lt;String&gt;) // optional {@link LessonTeacher#firstName() firstName}
   *    .lastName(Optional&lt;String&gt;) // optional {@link LessonTeacher#lastName() lastName}
   *    .schoolAdministrator(Boolean) // optional {@link LessonTeacher#schoolAdministrator() schoolAdministrator}
   *    .build();
   * </pre>
   * @return A new ImmutableLessonTeacher builder
   */
  public static ImmutableLessonTeacher.Builder builder() {
    return new ImmutableLessonTeacher.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLessonTeacher ImmutableLessonTeacher}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private String id;
    private Boolean schoolAdministrator;
    private Optional<String> firstName = Optional.absent();
    private Optional<String> lastName = Optional.absent();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link LessonTeacher#id() id} attribute.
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
     * Initializes the optional value {@link LessonTeacher#firstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("firstName")
    public final Builder firstName(Optional<String> firstName) {
      this.firstName = firstName;
      return this;
    }

    /**
     * Initializes the optional value {@link LessonTeacher#lastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastName")
    public final Builder lastName(Optional<String> lastName) {
      this.lastName = lastName;
      return this;
    }

    /**
     * Initializes the value for the {@link LessonTeacher#schoolAdministrator() schoolAdministrator} attribute.
     * @param schoolAdministrator The value for schoolAdministrator
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsSchoolAdministrator")
    public final Builder schoolAdministrator(Boolean schoolAdministrator) {
      this.schoolAdministrator = Preconditions.checkNotNull(schoolAdministrator, "schoolAdministrator");
      return this;
    }

    /**
     * Builds a new {@link ImmutableLessonTeacher ImmutableLessonTeacher}.
     * @return An immutable instance of LessonTeacher
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLessonTeacher build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLessonTeacher(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build LessonTeacher, some of required attributes are not set " + attributes;
    }
  }
}
