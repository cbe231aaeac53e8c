/*
 * Holds an account's login, first name and last name as an immutable value. An instance is built
 * only by a Builder that insists all three are given and non-null, or by withX copies that keep
 * that rule. Jackson reads JSON into the mutable Json holder, and fromJson passes the fields that
 * are present to the Builder, whose build fails if any is missing. equals, hashCode and toString
 * cover exactly these three attributes.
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

/**
 * Instances never change; the withX methods return a new object, or this when the value is equal.
 */
@SuppressWarnings({"all"})
public final class ImmutableCalrimexAccount extends CalrimexAccount {
  // All three are non-null whenever an object exists, which is why equalTo and hashCode
  // dereference them without checks.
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
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for login
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexAccount withLogin(String value) {
    // equals runs first, so a null value makes it false and checkNotNull then throws
    // NullPointerException with message "login". An equal login returns this unchanged.
    if (this.login.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "login");
    return new ImmutableCalrimexAccount(newValue, this.firstName, this.lastName);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for firstName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexAccount withFirstName(String value) {
    if (this.firstName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "firstName");
    return new ImmutableCalrimexAccount(this.login, newValue, this.lastName);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexAccount withLastName(String value) {
    if (this.lastName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lastName");
    return new ImmutableCalrimexAccount(this.login, this.firstName, newValue);
  }

  // Only another ImmutableCalrimexAccount can be equal; another CalrimexAccount subclass with the same
  // values compares unequal.
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCalrimexAccount
        && equalTo((ImmutableCalrimexAccount) another);
  }

  // Compares the same three attributes that hashCode mixes, so equal objects always hash alike.
  private boolean equalTo(ImmutableCalrimexAccount another) {
    return login.equals(another.login)
        && firstName.equals(another.firstName)
        && lastName.equals(another.lastName);
  }

  @Override
  public int hashCode() {
    // Each step is h = 33 * h + x from 5381. Before login is added, h = 5381 + 172192 = 177573.
    // Overflow wraps silently in int arithmetic.
    int h = 5381;
    h += (h << 5) + login.hashCode();
    h += (h << 5) + firstName.hashCode();
    h += (h << 5) + lastName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CalrimexAccount} with attribute values.
   */
  @Override
  public String toString() {
    // The label is "CalrimexAccount"; every field is non-null, so all three always appear.
    return MoreObjects.toStringHelper("CalrimexAccount")
        .omitNullValues()
        .add("login", login)
        .add("firstName", firstName)
        .add("lastName", lastName)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends CalrimexAccount {
    /**
     * Mutable target that Jackson fills only through the annotated setters, since field
     * auto-detection is off. A field left null means its key was absent from the JSON.
     */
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
     * These accessors throw, so a Json object cannot pass as a real account; fromJson reads the
     * fields directly.
     */
    @Override
    public String login() { throw new UnsupportedOperationException(); }
    @Override
    public String firstName() { throw new UnsupportedOperationException(); }
    @Override
    public String lastName() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCalrimexAccount fromJson(Json json) {
    // Passes on only the non-null fields. Each missing key leaves its bit set, so build throws.
    // For example, JSON holding only login fails with [firstName, lastName].
    Builder builder = ImmutableCalrimexAccount.builder();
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
    // An ImmutableCalrimexAccount is returned as the same object. Any other CalrimexAccount is copied
    // through its accessors, and null fails in Builder.from.
    if (instance instanceof ImmutableCalrimexAccount) {
      return (ImmutableCalrimexAccount) instance;
    }
    return ImmutableCalrimexAccount.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCalrimexAccount ImmutableCalrimexAccount}.
   * <pre>
   * ImmutableCalrimexAccount.builder()
   *    .login(String) // required {@link CalrimexAccount#login() login}
   *    .firstName(String) // required {@link CalrimexAccount#firstName() firstName}
   *    .lastName(String) // required {@link CalrimexAccount#lastName() lastName}
   *    .build();
   * </pre>
   * @return A new ImmutableCalrimexAccount builder
   */
  public static ImmutableCalrimexAccount.Builder builder() {
    return new ImmutableCalrimexAccount.Builder();
  }

  /**
   * Builds instances of {@code CalrimexAccount}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; each setter clears its own bit.
     */
    private static final long INIT_BIT_LOGIN = 0x1L;
    private static final long INIT_BIT_FIRST_NAME = 0x2L;
    private static final long INIT_BIT_LAST_NAME = 0x4L;
    /**
     * 0x7 sets all three bits, so every attribute starts missing.
     */
    private long initBits = 0x7;

    private String login;
    private String firstName;
    private String lastName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CalrimexAccount} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CalrimexAccount instance) {
      // Copies the three accessors in order, and each setter rejects null. If firstName returns
      // null, login is already stored when the exception leaves.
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
      // The null check comes before assignment, so a rejected value leaves the previous state
      // untouched. Repeat calls overwrite the value.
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
      // A nonzero initBits means some setter was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCalrimexAccount(login, firstName, lastName);
    }

    /**
     * Builds the list in declaration order. For example, initBits 0x5 (bits 0x1 and 0x4) gives
     * [login, lastName].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_LOGIN) != 0) attributes.add("login");
      if ((initBits & INIT_BIT_FIRST_NAME) != 0) attributes.add("firstName");
      if ((initBits & INIT_BIT_LAST_NAME) != 0) attributes.add("lastName");
      return "Cannot build CalrimexAccount, some of required attributes are not set " + attributes;
    }
  }
}
