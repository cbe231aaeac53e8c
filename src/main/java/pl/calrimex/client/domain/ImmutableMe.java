/*
 * Represents a Me value, an account paired with a class id, both required and non-null. Instances
 * come from of(), copyOf() or the nested Builder, whose bit mask rejects build() until both
 * attributes are set. JSON input arrives in the nested Json holder, where the class id is read
 * from the Class property through IdDeserializer; fromJson then copies the non-null values into a
 * Builder. The with* methods return this when nothing changes, otherwise a new instance through
 * the constructor that skips null checks.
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
 * Immutable implementation of {@link Me}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMe.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableMe extends Me {
  // Neither field is ever null: of() checks both in the constructor, and the other paths check
  // before construction.
  private final CalrimexAccount account;
  private final String classId;

  // Used only by of(), which makes this the place where direct construction with null arguments
  // fails, naming account before classId.
  private ImmutableMe(CalrimexAccount account, String classId) {
    this.account = Preconditions.checkNotNull(account, "account");
    this.classId = Preconditions.checkNotNull(classId, "classId");
  }

  // Skips null checks; callers are build(), which relies on the setters' checks, and the with*
  // methods, which check the one value they change.
  private ImmutableMe(ImmutableMe original, CalrimexAccount account, String classId) {
    this.account = account;
    this.classId = classId;
  }

  /**
   * @return The value of the {@code account} attribute
   */
  @JsonProperty("account")
  @Override
  public CalrimexAccount account() {
    return account;
  }

  /**
   * @return The value of the {@code classId} attribute
   */
  @JsonProperty("Class")
  @JsonDeserialize(using=IdDeserializer.class)
  @Override
  public String classId() {
    // On input, the JSON value under Class is handled by IdDeserializer rather than bound as a
    // plain string.
    return classId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Me#account() account} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for account
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMe withAccount(CalrimexAccount value) {
    // A reference comparison: an equal but distinct account still yields a new instance, and a
    // null argument falls through to checkNotNull.
    if (this.account == value) return this;
    CalrimexAccount newValue = Preconditions.checkNotNull(value, "account");
    return new ImmutableMe(this, newValue, this.classId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Me#classId() classId} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for classId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMe withClassId(String value) {
    // A value comparison, so an equal string returns this; since equals(null) is false, null
    // reaches checkNotNull and throws with the message classId.
    if (this.classId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "classId");
    return new ImmutableMe(this, this.account, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMe} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMe
        && equalTo((ImmutableMe) another);
  }

  private boolean equalTo(ImmutableMe another) {
    return account.equals(another.account)
        && classId.equals(another.classId);
  }

  /**
   * Computes a hash code from attributes: {@code account}, {@code classId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starting from 5381, each field multiplies the running value by 33 and adds its hash, so the
    // result depends on field order as well as content.
    int h = 5381;
    h += (h << 5) + account.hashCode();
    h += (h << 5) + classId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Me} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Me")
        .omitNullValues()
        .add("account", account)
        .add("classId", classId)
        .toString();
  }

  // Jackson binds the whole JSON object to Json and passes it here. A property that is absent or
  // explicitly null leaves its builder bit set, so build() throws IllegalStateException naming it,
  // for example [classId].
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static ImmutableMe fromJson(Json json) {
    Builder builder = ImmutableMe.builder();
    if (json.account != null) {
      builder.account(json.account);
    }
    if (json.classId != null) {
      builder.classId(json.classId);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code Me} instance.
   * @param account The value for the {@code account} attribute
   * @param classId The value for the {@code classId} attribute
   * @return An immutable Me instance
   */
  public static ImmutableMe of(CalrimexAccount account, String classId) {
    return new ImmutableMe(account, classId);
  }

  /**
   * Creates an immutable copy of a {@link Me} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Me instance
   */
  public static ImmutableMe copyOf(Me instance) {
    // Sharing an existing immutable instance is enough, because it cannot change after
    // construction.
    if (instance instanceof ImmutableMe) {
      return (ImmutableMe) instance;
    }
    return ImmutableMe.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMe ImmutableMe}.
   * <pre>
   * ImmutableMe.builder()
   *    .account(pl.calrimex.client.domain.CalrimexAccount) // required {@link Me#account() account}
   *    .classId(String) // required {@link Me#classId() classId}
   *    .build();
   * </pre>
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
     * Bit 0x1 tracks account and 0x2 tracks classId, so the mask starts at 0x3; after only
     * account(), it is 0x2 and the error lists [classId].
     */
    private static final long INIT_BIT_ACCOUNT = 0x1L;
    private static final long INIT_BIT_CLASS_ID = 0x2L;
    private long initBits = 0x3L;

    private CalrimexAccount account;
    private String classId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Me} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Me instance) {
      Preconditions.checkNotNull(instance, "instance");
      // Goes through the setters so that the null checks and the bit clearing are the same as for
      // manual building.
      account(instance.account());
      classId(instance.classId());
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
     * Initializes the value for the {@link Me#classId() classId} attribute.
     * @param classId The value for classId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Class")
    @JsonDeserialize(using=IdDeserializer.class)
    public final Builder classId(String classId) {
      // Each setter rejects null, so a cleared bit always means a non-null value is stored.
      this.classId = Preconditions.checkNotNull(classId, "classId");
      initBits &= ~INIT_BIT_CLASS_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMe ImmutableMe}.
     * @return An immutable instance of Me
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMe build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The null first argument selects the constructor without checks, which is sound here
      // because both bits are clear and both setters checked for null.
      return new ImmutableMe(null, account, classId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ACCOUNT) != 0) attributes.add("account");
      if ((initBits & INIT_BIT_CLASS_ID) != 0) attributes.add("classId");
      return "Cannot build Me, some of required attributes are not set " + attributes;
    }
  }

  // A mutable holder used only as Jackson's deserialization target; with field detection off, only
  // the annotated setters are bound. Its accessors throw UnsupportedOperationException, so it must
  // not escape fromJson.
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated static final class Json extends Me {
    CalrimexAccount account;
    String classId;

    @JsonProperty("account")
    public void setAccount(CalrimexAccount account) {
      this.account = account;
    }

    /**
     * Mirrors the builder's annotations so that the Class property is read through the same
     * IdDeserializer on this path.
     */
    @JsonProperty("Class")
    @JsonDeserialize(using=IdDeserializer.class)
    public void setClassId(String classId) {
      this.classId = classId;
    }

    @Override
    public CalrimexAccount account() { throw new UnsupportedOperationException(); }

    @Override
    public String classId() { throw new UnsupportedOperationException(); }
  }
}
