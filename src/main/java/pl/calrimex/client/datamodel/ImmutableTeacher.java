/*
 * Immutable Teacher value with a required id, optional first and last names and a non-null
 * school-administrator flag. It can be made through a Builder, copied from another Teacher, or
 * read from JSON. JSON input lands first in the mutable Json holder; fromJson passes its non-null
 * fields to a Builder, and build() checks that id was set before calling the Builder-taking
 * constructor. The with* methods never change an instance: they return this when the new value
 * equals the current one, and otherwise a new instance from the four-argument constructor, which
 * does no checks of its own. equals, hashCode and toString all use the same four attributes.
 */
package pl.calrimex.client.datamodel;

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
 * Immutable implementation of {@link Teacher}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTeacher.builder()}.
 */
public final class ImmutableTeacher extends Teacher {
  private final String id;
  private final com.google.common.base.Optional<String> firstName;
  private final com.google.common.base.Optional<String> lastName;
  private final Boolean schoolAdministrator;

  /**
   * Takes values from a Builder whose id build() has already checked. A null flag falls back to
   * the default from Teacher's own schoolAdministrator(); if that is null too, checkNotNull throws
   * NullPointerException naming schoolAdministrator.
   */
  private ImmutableTeacher(Builder builder) {
    this.id = builder.id;
    this.firstName = builder.firstName;
    this.lastName = builder.lastName;
    this.schoolAdministrator = builder.schoolAdministrator != null
        ? builder.schoolAdministrator
        : Preconditions.checkNotNull(super.schoolAdministrator(), "schoolAdministrator");
  }

  /**
   * Used only by the with* methods and stores values as given, so those methods must check each
   * value before calling it.
   */
  private ImmutableTeacher(
      String id,
      com.google.common.base.Optional<String> firstName,
      com.google.common.base.Optional<String> lastName,
      Boolean schoolAdministrator) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.schoolAdministrator = schoolAdministrator;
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
   * @return The {@code firstName} attribute
   */
  @JsonProperty("firstName")
  @Override
  public com.google.common.base.Optional<String> firstName() {
    return firstName;
  }

  /**
   * @return The {@code lastName} attribute
   */
  @JsonProperty("lastName")
  @Override
  public com.google.common.base.Optional<String> lastName() {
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
   * Copy the current immutable object by setting a value for the {@link Teacher#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTeacher withId(String value) {
    // The equals test runs before the null check, so a null value compares unequal and then
    // checkNotNull throws NullPointerException. An equal id returns this without copying.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableTeacher(newValue, this.firstName, this.lastName, this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link Teacher#firstName() firstName} attribute.
   * An equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for firstName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withFirstName(String value) {
    // Optional.of throws NullPointerException on null, so this overload cannot clear the name;
    // only the Optional overload, given Optional.absent(), can.
    com.google.common.base.Optional<String> newValue = com.google.common.base.Optional.of(value);
    return this.firstName.equals(newValue) ? this : new ImmutableTeacher(this.id, newValue, this.lastName, this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link Teacher#firstName() firstName} attribute.
   * An equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for firstName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withFirstName(Optional<String> value) {
    // Example: if firstName already holds Optional.of("A"), passing Optional.of("A") returns this,
    // while Optional.absent() yields a copy with no first name.
    if (this.firstName.equals(value)) return this;
    return new ImmutableTeacher(this.id, Preconditions.checkNotNull(value, "firstName"), this.lastName, this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link Teacher#lastName() lastName} attribute.
   * An equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for lastName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withLastName(String value) {
    // Works like withFirstName(String): it wraps the value with Optional.of, which rejects null,
    // and keeps this when the wrapped value equals the current last name.
    com.google.common.base.Optional<String> newValue = com.google.common.base.Optional.of(value);
    return this.lastName.equals(newValue) ? this : new ImmutableTeacher(this.id, this.firstName, newValue, this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link Teacher#lastName() lastName} attribute.
   * An equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for lastName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withLastName(Optional<String> value) {
    if (this.lastName.equals(value)) return this;
    return new ImmutableTeacher(this.id, this.firstName, Preconditions.checkNotNull(value, "lastName"), this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Teacher#schoolAdministrator() schoolAdministrator} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schoolAdministrator
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTeacher withSchoolAdministrator(Boolean value) {
    // As in withId, a null value compares unequal and then fails checkNotNull; passing
    // Boolean.TRUE when true is already stored returns this.
    if (this.schoolAdministrator.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "schoolAdministrator");
    return new ImmutableTeacher(this.id, this.firstName, this.lastName, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTeacher} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // The identity test is only a shortcut. The instanceof test makes null unequal, and also any
    // other Teacher implementation, even one with the same attribute values.
    if (this == another) return true;
    return another instanceof ImmutableTeacher
        && equalTo((ImmutableTeacher) another);
  }

  private boolean equalTo(ImmutableTeacher another) {
    // Absent and present names compare unequal, so a teacher with an absent first name never
    // equals one whose first name is present.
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
    // Folds each attribute in as h = 33 * h + x (h << 5 is h * 32), starting from 5381, with int
    // overflow simply wrapping. After the id step h is 177573 + id.hashCode(). An attribute added
    // to equalTo must also be folded in here, so that equal objects keep equal hash codes.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + firstName.hashCode();
    h += (h << 5) + lastName.hashCode();
    h += (h << 5) + schoolAdministrator.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Teacher} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // orNull turns an absent name into null, and omitNullValues then drops it. A teacher with id
    // "5", no names and flag true therefore prints as Teacher{id=5, schoolAdministrator=true}.
    return MoreObjects.toStringHelper("Teacher")
        .omitNullValues()
        .add("id", id)
        .add("firstName", firstName.orNull())
        .add("lastName", lastName.orNull())
        .add("schoolAdministrator", schoolAdministrator)
        .toString();
  }

  /**
   * Delegating creator for Jackson: the whole JSON object is first bound into a Json holder, and
   * this method then copies each non-null field into a Builder. Missing fields keep the Builder
   * defaults, which are absent names and Teacher's default flag. A missing id makes build() throw
   * IllegalStateException.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTeacher fromJson(Json json) {
    Builder builder = builder();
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
   * Creates an immutable copy of a {@link Teacher} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Teacher instance
   */
  public static ImmutableTeacher copyOf(Teacher instance) {
    // An instance that is already immutable cannot change, so it is returned as is rather than
    // copied.
    if (instance instanceof ImmutableTeacher) {
      return (ImmutableTeacher) instance;
    }
    // Any other implementation is read through its accessors; a null id or flag from it makes the
    // Builder throw NullPointerException.
    return ImmutableTeacher.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTeacher ImmutableTeacher}.
   * @return A new ImmutableTeacher builder
   */
  public static ImmutableTeacher.Builder builder() {
    return new ImmutableTeacher.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTeacher ImmutableTeacher}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Bit mask for the one required attribute. initBits starts with this bit set and id() clears
     * it, so build() succeeds only once initBits is zero.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private String id;
    /**
     * Names default to absent, so a Builder whose name setters are never called builds a teacher
     * with no names.
     */
    private com.google.common.base.Optional<String> firstName = com.google.common.base.Optional.absent();
    private com.google.common.base.Optional<String> lastName = com.google.common.base.Optional.absent();
    /**
     * Stays null until it is set; in that case the constructor takes Teacher's default instead.
     */
    private Boolean schoolAdministrator;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Teacher} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Teacher instance) {
      // Both public overloads check for null and then delegate to the private from(Object), so an
      // object that is both a Teacher and an Identifiable is handled in a single pass.
      Preconditions.checkNotNull(instance, "instance");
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
     * The local bits mask records that id has been copied. When the object is both a Teacher and
     * an Identifiable, this stops the Identifiable branch from copying id a second time.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof Teacher) {
        Teacher instance = (Teacher) object;
        com.google.common.base.Optional<String> firstNameOptional = instance.firstName();
        // Only present names are copied, so filling from a teacher without names leaves any names
        // already set on this Builder in place.
        if (firstNameOptional.isPresent()) {
          firstName(firstNameOptional);
        }
        com.google.common.base.Optional<String> lastNameOptional = instance.lastName();
        if (lastNameOptional.isPresent()) {
          lastName(lastNameOptional);
        }
        // The flag is copied unconditionally; a null flag from the source throws
        // NullPointerException here.
        schoolAdministrator(instance.schoolAdministrator());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link Teacher#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      // Rejects null, then clears the id bit in initBits. Calling it again only replaces the
      // value.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#firstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder firstName(String firstName) {
      // Optional.of rejects null, so a null name throws NullPointerException here rather than at
      // build().
      this.firstName = com.google.common.base.Optional.of(firstName);
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#firstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("firstName")
    public final Builder firstName(Optional<String> firstName) {
      // Stores the Optional as given, so passing Optional.absent() clears a first name set
      // earlier.
      this.firstName = firstName;
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#lastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lastName(String lastName) {
      this.lastName = com.google.common.base.Optional.of(lastName);
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#lastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastName")
    public final Builder lastName(Optional<String> lastName) {
      // Stores the Optional as given, so passing Optional.absent() clears a last name set earlier.
      this.lastName = lastName;
      return this;
    }

    /**
     * Initializes the value for the {@link Teacher#schoolAdministrator() schoolAdministrator} attribute.
     * @param schoolAdministrator The value for schoolAdministrator 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsSchoolAdministrator")
    public final Builder schoolAdministrator(Boolean schoolAdministrator) {
      // Unlike the names, the flag may not be null; checkNotNull throws NullPointerException at
      // once.
      this.schoolAdministrator = Preconditions.checkNotNull(schoolAdministrator, "schoolAdministrator");
      return this;
    }

    /**
     * Builds a new {@link ImmutableTeacher ImmutableTeacher}.
     * @return An immutable instance of Teacher
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableTeacher build() {
      // Any bit still set means a required attribute is missing, and the exception message names
      // it.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTeacher(this);
    }

    /**
     * Lists the names whose bits are still set in initBits. With only id missing it returns
     * "Cannot build Teacher, some of required attributes are not set [id]".
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & 0x1L) != 0) attributes.add("id");
      return "Cannot build Teacher, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills through the annotated setters, with field detection turned
   * off. It only carries values into fromJson; its Teacher accessors throw
   * UnsupportedOperationException, so it must never be used as a Teacher.
   */
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated
  static final class Json extends Teacher {
    String id;
    /**
     * Names start absent, so a JSON object without them still gives fromJson absent names.
     */
    Optional<String> firstName = Optional.absent();
    Optional<String> lastName = Optional.absent();
    /**
     * Stays null when IsSchoolAdministrator is missing from the JSON, and fromJson then leaves the
     * Builder's flag unset.
     */
    Boolean schoolAdministrator;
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
    public com.google.common.base.Optional<String> firstName() { throw new UnsupportedOperationException(); }
    @Override
    public com.google.common.base.Optional<String> lastName() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean schoolAdministrator() { throw new UnsupportedOperationException(); }
  }
}
