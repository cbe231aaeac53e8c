/*
 * Holds a teacher record (an id, optional first and last names and an administrator flag) as a
 * value that never changes after construction. Instances come from three paths: Builder.build(),
 * Jackson deserialization through the Json carrier and fromJson, and copyOf for any other Teacher;
 * all three end in the builder constructor. The with* methods make modified copies through the
 * all-fields constructor. They return this when the new value equals the old one, so a reference
 * comparison of the result shows whether anything changed. equals, hashCode and toString use all
 * four attributes.
 */
package pl.calrimex.client.domain;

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
  /**
   * Never null in a built instance: Builder.id rejects null, and build() refuses to run until id
   * has been set.
   */
  private final String id;
  private final Optional<String> firstName;
  private final Optional<String> lastName;
  /**
   * Boxed but never null once constructed, because the builder constructor checks its fallback
   * value and withSchoolAdministrator rejects null.
   */
  private final Boolean schoolAdministrator;

  /**
   * Used only by Builder.build(), which has already verified that id is set; the name optionals
   * come from the builder, where they start as absent.
   */
  private ImmutableTeacher(ImmutableTeacher.Builder builder) {
    this.id = builder.id;
    this.firstName = builder.firstName;
    this.lastName = builder.lastName;
    // When the builder never received a flag, the value comes from the schoolAdministrator()
    // implementation inherited from Teacher. If that also returns null, checkNotNull throws
    // NullPointerException with the message "schoolAdministrator".
    this.schoolAdministrator = builder.schoolAdministrator != null
        ? builder.schoolAdministrator
        : Preconditions.checkNotNull(super.schoolAdministrator(), "schoolAdministrator");
  }

  /**
   * Copies its arguments without any checks, so callers (the with* methods) must pass values that
   * are already validated and non-null.
   */
  private ImmutableTeacher(
      String id,
      Optional<String> firstName,
      Optional<String> lastName,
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
   * Copy the current immutable object by setting a value for the {@link Teacher#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTeacher withId(String value) {
    // A null argument fails the equals check, and checkNotNull then throws NullPointerException
    // naming "id", so no copy is ever made with a null id.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableTeacher(newValue, this.firstName, this.lastName, this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object with a present {@link Teacher#firstName() firstName}. An
   * equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for firstName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withFirstName(String value) {
    // Guava's Optional.of throws NullPointerException for null, so this overload cannot clear the
    // name; pass Optional.absent() to the Optional overload to do that.
    Optional<String> newValue = Optional.of(value);
    return this.firstName.equals(newValue) ? this : new ImmutableTeacher(
        this.id,
        newValue,
        this.lastName,
        this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Teacher#firstName()
   * firstName} attribute. An equals check used to prevent copying of the same value by returning
   * {@code this}.
   * @param optional An optional value for firstName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withFirstName(Optional<String> optional) {
    Optional<String> value = Preconditions.checkNotNull(optional, "firstName");
    // Optionals compare by their contents, so passing Optional.of with the current name returns
    // this rather than an equal copy.
    return this.firstName.equals(value) ? this : new ImmutableTeacher(
        this.id,
        value,
        this.lastName,
        this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object with a present {@link Teacher#lastName() lastName}. An equals
   * check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withLastName(String value) {
    // As in withFirstName(String), a null argument makes Optional.of throw NullPointerException
    // before any copy is made.
    Optional<String> newValue = Optional.of(value);
    return this.lastName.equals(newValue) ? this : new ImmutableTeacher(
        this.id,
        this.firstName,
        newValue,
        this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Teacher#lastName()
   * lastName} attribute. An equals check used to prevent copying of the same value by returning
   * {@code this}.
   * @param optional An optional value for lastName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTeacher withLastName(Optional<String> optional) {
    Optional<String> value = Preconditions.checkNotNull(optional, "lastName");
    // An absent optional clears the last name, and an equal present value returns this.
    return this.lastName.equals(value) ? this : new ImmutableTeacher(
        this.id,
        this.firstName,
        value,
        this.schoolAdministrator);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Teacher#schoolAdministrator()
   * schoolAdministrator} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schoolAdministrator
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTeacher withSchoolAdministrator(Boolean value) {
    // As in withId, null is not equal to the current flag, so checkNotNull throws
    // NullPointerException. Passing true to an instance that already holds true returns this.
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
    if (this == another) return true;
    // The instanceof test also rejects null and any other Teacher implementation, even one with
    // identical values, so only two ImmutableTeacher instances can be equal.
    return another instanceof ImmutableTeacher
        && equalTo((ImmutableTeacher) another);
  }

  /**
   * Calls equals on each field with no null checks, relying on every field being non-null as the
   * construction paths ensure.
   */
  private boolean equalTo(ImmutableTeacher another) {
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
    // Each step computes h * 33 + attribute hash, because h + (h << 5) equals 33h. Starting from
    // 5381, the value after id is 177573 + id.hashCode(); int overflow simply wraps, which does no
    // harm in a hash.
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
    // orNull turns absent names into null and omitNullValues drops them, so a teacher without
    // names prints only id and the flag, for example Teacher{id=12, schoolAdministrator=false}.
    return MoreObjects.toStringHelper("Teacher")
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
  static final class Json extends Teacher {
    /**
     * Field auto-detection is off, so Jackson fills these package-private fields only through the
     * annotated setters. id and schoolAdministrator stay null when the JSON lacks their keys.
     */
    String id;
    Boolean schoolAdministrator;

    /**
     * Names start absent, so JSON without a "firstName" or "lastName" key still leaves an absent
     * Optional instead of null.
     */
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

    /**
     * The JSON key "IsSchoolAdministrator" differs from the Java property name; the outer accessor
     * and the builder setter use the same key, so reading and writing agree.
     */
    @JsonProperty("IsSchoolAdministrator")
    public void setSchoolAdministrator(Boolean schoolAdministrator) {
      this.schoolAdministrator = schoolAdministrator;
    }

    /**
     * The carrier only gathers values for fromJson, so its Teacher accessors throw
     * UnsupportedOperationException rather than return partly filled data.
     */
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
  static ImmutableTeacher fromJson(Json json) {
    // Only non-null fields are copied into the builder. A missing id leaves its init bit set, so
    // build() throws IllegalStateException; a missing flag leaves the builder value null, so the
    // constructor takes Teacher's own value.
    ImmutableTeacher.Builder builder = ImmutableTeacher.builder();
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
    // An existing ImmutableTeacher cannot change, so it is returned as the same reference. Any
    // other Teacher is read through its accessors, and a null id or flag makes the builder throw
    // NullPointerException.
    if (instance instanceof ImmutableTeacher) {
      return (ImmutableTeacher) instance;
    }
    return ImmutableTeacher.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTeacher ImmutableTeacher}.
   * <pre>
   * ImmutableTeacher.builder()
   *    .id(String) // required {@link Teacher#id() id}
   *    .firstName(String) // optional {@link Teacher#firstName() firstName}
   *    .lastName(String) // optional {@link Teacher#lastName() lastName}
   *    .schoolAdministrator(Boolean) // optional {@link Teacher#schoolAdministrator() schoolAdministrator}
   *    .build();
   * </pre>
   * @return A new ImmutableTeacher builder
   */
  public static ImmutableTeacher.Builder builder() {
    // Each call returns a new, empty builder, so no state is shared between builders.
    return new ImmutableTeacher.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTeacher ImmutableTeacher}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Bit mask for the only required attribute: initBits starts with this bit set, and build()
     * demands that it be cleared.
     */
    private static final long INIT_BIT_ID = 0x1L;
    /**
     * Starts at 0x1, meaning id is still missing. id() applies initBits &= ~INIT_BIT_ID, turning
     * 0x1 into 0 so build() may proceed; calling id() again keeps it 0.
     */
    private long initBits = 0x1L;

    private String id;
    private Boolean schoolAdministrator;
    /**
     * Names default to absent, so a build without firstName or lastName calls yields absent values
     * rather than null.
     */
    private Optional<String> firstName = Optional.absent();
    private Optional<String> lastName = Optional.absent();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Teacher} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Teacher instance) {
      // Both public overloads check for null and then share one private routine; the cast to
      // Object selects that routine, where without it the call would resolve back to this overload
      // and recurse.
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
      // bits records what this call has already copied, so an object that is both a Teacher and an
      // Identifiable sets id only once, in the Teacher branch.
      long bits = 0;
      if (object instanceof Teacher) {
        Teacher instance = (Teacher) object;
        Optional<String> firstNameOptional = instance.firstName();
        // Only present names are copied, so copying a teacher that has no first name keeps any
        // first name already set on this builder.
        if (firstNameOptional.isPresent()) {
          firstName(firstNameOptional);
        }
        Optional<String> lastNameOptional = instance.lastName();
        if (lastNameOptional.isPresent()) {
          lastName(lastNameOptional);
        }
        // Overwrites any earlier flag, and a null flag from the instance throws
        // NullPointerException here.
        schoolAdministrator(instance.schoolAdministrator());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        // Sets id for Identifiable objects that are not Teachers, and is skipped when the Teacher
        // branch has already set it.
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
      // Rejects null with NullPointerException naming "id", so the init bit is cleared only for a
      // real value.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#firstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for chained invocation
     */
    public final Builder firstName(String firstName) {
      // Optional.of throws NullPointerException on null; to clear a name, use the Optional
      // overload with Optional.absent().
      this.firstName = Optional.of(firstName);
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#firstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("firstName")
    public final Builder firstName(Optional<String> firstName) {
      // Replaces any earlier value, so passing Optional.absent() clears a name that was already
      // present.
      this.firstName = firstName;
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#lastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for chained invocation
     */
    public final Builder lastName(String lastName) {
      this.lastName = Optional.of(lastName);
      return this;
    }

    /**
     * Initializes the optional value {@link Teacher#lastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastName")
    public final Builder lastName(Optional<String> lastName) {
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
      // Unlike the names, the flag has no absent state: null is rejected, and leaving it unset
      // makes the constructor use Teacher's own value.
      this.schoolAdministrator = Preconditions.checkNotNull(schoolAdministrator, "schoolAdministrator");
      return this;
    }

    /**
     * Builds a new {@link ImmutableTeacher ImmutableTeacher}.
     * @return An immutable instance of Teacher
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTeacher build() {
      // A set bit means a required attribute is still missing. The builder stays usable after the
      // exception, so the caller can set id and call build() again.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder is not reset, so calling build() again produces further equal instances from
      // the same values.
      return new ImmutableTeacher(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // When id is unset, the message ends in "[id]", which is the list's toString form.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build Teacher, some of required attributes are not set " + attributes;
    }
  }
}
