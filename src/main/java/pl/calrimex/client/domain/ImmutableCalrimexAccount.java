/*
 * Implements CalrimexAccount as an immutable value holding three required strings: login, first name
 * and last name. Instances come from the Builder, from copyOf, or from Jackson. Jackson fills the
 * nested Json holder through its setters and hands it to fromJson, which forwards the non-null
 * fields into a Builder. The Builder tracks which attributes were set in a bit mask, and build()
 * refuses to create an instance until all three are present. As a result, equals, hashCode and the
 * with methods dereference the fields without null checks.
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

/**
 * Immutable implementation of {@link pl.calrimex.client.domain.CalrimexAccount}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCalrimexAccount.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableCalrimexAccount extends CalrimexAccount {
  // Non-null on every path: build() requires each setter to have run, and setters and with methods
  // reject null with checkNotNull.
  private final String login;
  private final String firstName;
  private final String lastName;

  private ImmutableCalrimexAccount(String login, String firstName, String lastName) {
    this.login = login;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  /**
   * @return The value of the {@code login} attribute
   */
  @JsonProperty("login")
  @Override
  public String login() {
    return login;
  }

  /**
   * @return The value of the {@code firstName} attribute
   */
  @JsonProperty("firstName")
  @Override
  public String firstName() {
    return firstName;
  }

  /**
   * @return The value of the {@code lastName} attribute
   */
  @JsonProperty("lastName")
  @Override
  public String lastName() {
    return lastName;
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexAccount#login() login}
   * attribute. A value strict equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for login
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexAccount withLogin(String value) {
    // The equality check runs first, so an equal string returns this. A null value is not equal to
    // the non-null field, so it falls through and checkNotNull rejects it with
    // NullPointerException.
    if (this.login.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "login");
    return new ImmutableCalrimexAccount(newValue, this.firstName, this.lastName);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexAccount#firstName() firstName}
   * attribute. A value strict equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for firstName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexAccount withFirstName(String value) {
    // Same pattern as withLogin: an equal value returns this, null throws NullPointerException,
    // and anything else yields a copy with only firstName replaced.
    if (this.firstName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "firstName");
    return new ImmutableCalrimexAccount(this.login, newValue, this.lastName);
  }

  /**
   * Copy the current immutable object with a new value for the {@link CalrimexAccount#lastName() lastName}
   * attribute. A value strict equality check is used to prevent copying of the same value
   * by returning {@code this}.
   * @param value A new value for lastName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexAccount withLastName(String value) {
    // An equal value returns this and null throws NullPointerException. Otherwise login and
    // firstName are carried over unchanged.
    if (this.lastName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lastName");
    return new ImmutableCalrimexAccount(this.login, this.firstName, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCalrimexAccount} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCalrimexAccount
        && equalTo((ImmutableCalrimexAccount) another);
  }

  private boolean equalTo(ImmutableCalrimexAccount another) {
    // Compares all three strings by value. A CalrimexAccount of any other class never equals this,
    // even with the same fields, because equals checks for ImmutableCalrimexAccount first.
    return login.equals(another.login)
        && firstName.equals(another.firstName)
        && lastName.equals(another.lastName);
  }

  /**
   * Computes a hash code from attributes: {@code login}, {@code firstName}, {@code lastName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds each field hash as h = 33 * h + hash, starting at 5381. The field order matters, so
    // swapping first and last names can change the hash.
    int h = 5381;
    h += (h << 5) + login.hashCode();
    h += (h << 5) + firstName.hashCode();
    h += (h << 5) + lastName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CalrimexAccount} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CalrimexAccount")
        .omitNullValues()
        .add("login", login)
        .add("firstName", firstName)
        .add("lastName", lastName)
        .toString();
  }

  // Jackson calls this delegating creator with the whole JSON object already bound into Json,
  // rather than passing individual properties as parameters.
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableCalrimexAccount fromJson(Json json) {
    Builder builder = ImmutableCalrimexAccount.builder();
    // Only non-null fields are forwarded, so a missing or null JSON property leaves its bit set.
    // build() below then throws IllegalStateException naming it, instead of a setter throwing
    // NullPointerException.
    if (json.login != null) {
      builder.login(json.login);
    }
    if (json.firstName != null) {
      builder.firstName(json.firstName);
    }
    if (json.lastName != null) {
      builder.lastName(json.lastName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CalrimexAccount} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CalrimexAccount instance
   */
  public static ImmutableCalrimexAccount copyOf(CalrimexAccount instance) {
    // An existing ImmutableCalrimexAccount is returned unchanged, so no copy is made for it.
    if (instance instanceof ImmutableCalrimexAccount) {
      return (ImmutableCalrimexAccount) instance;
    }
    // Other implementations are copied through Builder.from, which throws NullPointerException if
    // any accessor returns null.
    return ImmutableCalrimexAccount.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCalrimexAccount ImmutableCalrimexAccount}.
   * @return A new ImmutableCalrimexAccount builder
   */
  public static ImmutableCalrimexAccount.Builder builder() {
    return new ImmutableCalrimexAccount.Builder();
  }

  /**
   * Builds instances of {@link ImmutableCalrimexAccount ImmutableCalrimexAccount}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. Each setter clears its own bit, and build() checks
     * that none remain.
     */
    private static final long INIT_BIT_LOGIN = 0x1L;
    private static final long INIT_BIT_FIRST_NAME = 0x2L;
    private static final long INIT_BIT_LAST_NAME = 0x4L;
    /**
     * Starts with all three bits set. Example: calling only login() clears 0x1 and leaves 0x6, so
     * build() reports [firstName, lastName]. Setting an attribute twice clears the same bit again
     * and just overwrites the value.
     */
    private long initBits = 0x7L;

    private String login;
    private String firstName;
    private String lastName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CalrimexAccount} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CalrimexAccount instance) {
      // Rejects a null instance up front. Each accessor value then goes through the regular
      // setters, which also clear the init bits.
      Preconditions.checkNotNull(instance, "instance");
      login(instance.login());
      firstName(instance.firstName());
      lastName(instance.lastName());
      return this;
    }

    /**
     * Initializes the value for the {@link CalrimexAccount#login() login} attribute.
     * @param login The value for login 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("login")
    public final Builder login(String login) {
      this.login = Preconditions.checkNotNull(login, "login");
      initBits &= ~INIT_BIT_LOGIN;
      return this;
    }

    /**
     * Initializes the value for the {@link CalrimexAccount#firstName() firstName} attribute.
     * @param firstName The value for firstName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("firstName")
    public final Builder firstName(String firstName) {
      this.firstName = Preconditions.checkNotNull(firstName, "firstName");
      initBits &= ~INIT_BIT_FIRST_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link CalrimexAccount#lastName() lastName} attribute.
     * @param lastName The value for lastName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastName")
    public final Builder lastName(String lastName) {
      this.lastName = Preconditions.checkNotNull(lastName, "lastName");
      initBits &= ~INIT_BIT_LAST_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCalrimexAccount ImmutableCalrimexAccount}.
     * @return An immutable instance of CalrimexAccount
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCalrimexAccount build() {
      // Any remaining bit means a required attribute was never set. The exception message lists
      // the missing attributes in declaration order.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCalrimexAccount(login, firstName, lastName);
    }

    private String formatRequiredAttributesMessage() {
      // Collects the names of unset attributes. For example, if only lastName is missing the
      // message ends with [lastName], using List.toString for the brackets.
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_LOGIN) != 0) attributes.add("login");
      if ((initBits & INIT_BIT_FIRST_NAME) != 0) attributes.add("firstName");
      if ((initBits & INIT_BIT_LAST_NAME) != 0) attributes.add("lastName");
      return "Cannot build CalrimexAccount, some of required attributes are not set " + attributes;
    }
  }

  // A mutable holder that Jackson fills only through the annotated setters. Field auto-detection
  // is off, so the package-private fields are not bound directly.
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  @SuppressWarnings("all")
  static final class Json extends CalrimexAccount {
    String login;
    String firstName;
    String lastName;

    @JsonProperty("login")
    public void setLogin(String login) {
      this.login = login;
    }

    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
      this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
      this.lastName = lastName;
    }

    /**
     * These accessors always throw UnsupportedOperationException. fromJson reads the holder's
     * fields directly instead of calling them.
     */
    @Override
    public String login() { throw new UnsupportedOperationException(); }

    @Override
    public String firstName() { throw new UnsupportedOperationException(); }

    @Override
    public String lastName() { throw new UnsupportedOperationException(); }
  }
}
