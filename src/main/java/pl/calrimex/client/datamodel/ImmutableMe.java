/*
 * Wraps a single CalrimexAccount in an immutable value of type Me, mapped by Jackson to the JSON
 * property account. Values are made with of, copyOf, withAccount or the Builder. For JSON, Jackson
 * fills the nested Json holder, and fromJson then copies a non-null account into a Builder. build
 * throws IllegalStateException when no account was supplied. Equality and hashing delegate
 * entirely to the account.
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

public final class ImmutableMe extends Me {
  /**
   * Never null: of, withAccount and Builder.account all reject null before any instance holds it.
   */
  private final CalrimexAccount account;

  private ImmutableMe(CalrimexAccount account) {
    this.account = Preconditions.checkNotNull(account, "account");
  }

  /**
   * Performs no checks, because withAccount and build validate the account before calling it.
   */
  private ImmutableMe(ImmutableMe original, CalrimexAccount account) {
    this.account = account;
  }

  @JsonProperty("account")
  @Override
  public CalrimexAccount account() {
    return account;
  }

  public final ImmutableMe withAccount(CalrimexAccount value) {
    // This is a reference check, so only the identical account object returns this. An equal but
    // distinct account yields a new instance, and null reaches checkNotNull and throws.
    if (this.account == value) return this;
    CalrimexAccount newValue = Preconditions.checkNotNull(value, "account");
    return new ImmutableMe(this, newValue);
  }

  /** This instance is equal to all instances of {@code ImmutableMe} that have equal attribute values. */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMe
        && equalTo((ImmutableMe) another);
  }

  private boolean equalTo(ImmutableMe another) {
    // Two values are equal exactly when their accounts are equal under CalrimexAccount.equals.
    return account.equals(another.account);
  }

  /**
   * Computes a hash code from attributes: {@code account}.
   */
  @Override
  public int hashCode() {
    // Evaluates to 5381*33 + account.hashCode(), that is 177573 plus the account's hash, wrapping
    // on int overflow.
    int h = 5381;
    h += (h << 5) + account.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Me} with attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Me")
        .omitNullValues()
        .add("account", account)
        .toString();
  }

  /**
   * An absent or null account leaves its bit set, so build throws with a message ending in
   * [account].
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableMe fromJson(Json json) {
    ImmutableMe.Builder builder = ImmutableMe.builder();
    if (json.account != null) {
      builder.account(json.account);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code Me} instance.
   * @param account The value for the {@code account} attribute
   * @return An immutable Me instance
   */
  public static ImmutableMe of(CalrimexAccount account) {
    return new ImmutableMe(account);
  }

  /**
   * Creates an immutable copy of a {@link Me} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Me instance
   */
  public static ImmutableMe copyOf(Me instance) {
    if (instance instanceof ImmutableMe) {
      return (ImmutableMe) instance;
    }
    return ImmutableMe.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMe ImmutableMe}.
   * @return A new ImmutableMe builder
   */
  public static ImmutableMe.Builder builder() {
    return new ImmutableMe.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMe ImmutableMe}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * The single required attribute has bit 0x1. initBits starts with it set, account clears it,
     * and build requires zero.
     */
    private static final long INIT_BIT_ACCOUNT = 0x1L;
    private long initBits = 0x1L;

    private CalrimexAccount account;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Me} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Me instance) {
      Preconditions.checkNotNull(instance, "instance");
      // Calls account() on the source, so a Json holder passed here would throw
      // UnsupportedOperationException.
      account(instance.account());
      return this;
    }

    /**
     * Initializes the value for the {@link Me#account() account} attribute.
     * @param account The value for account 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("account")
    public final Builder account(CalrimexAccount account) {
      this.account = Preconditions.checkNotNull(account, "account");
      initBits &= ~INIT_BIT_ACCOUNT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMe ImmutableMe}.
     * @return An immutable instance of Me
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableMe build() {
      // Fails until account has been called at least once on this builder.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMe(null, account);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ACCOUNT) != 0) attributes.add("account");
      return "Cannot build Me, some of required attributes are not set " + attributes;
    }
  }

  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends Me  {
    /**
     * Filled only through setAccount, because field auto-detection is off. It stays null when the
     * JSON lacks the property or sends null.
     */
    CalrimexAccount account;
    @JsonProperty("account")
    public void setAccount(CalrimexAccount account) {
      this.account = account;
    }
    @Override
    public CalrimexAccount account() { throw new UnsupportedOperationException(); }
  }
}
