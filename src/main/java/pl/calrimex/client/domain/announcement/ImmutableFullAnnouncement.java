/*
 * Holds one announcement as an immutable value with two optional attributes (the adding teacher
 * and that teacher's id) and five required ones (id, start date, end date, subject, content).
 * Instances come from two places. The nested Builder tracks unset required attributes in a bit
 * mask and refuses to build until all five are set. The with-methods copy every field into a new
 * instance, change one, and return this when the new value matches, so callers must not rely on
 * getting a distinct object. copyOf returns existing instances unchanged and sends anything else
 * through builder().from(...).build().
 */
package pl.calrimex.client.domain.announcement;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import pl.calrimex.client.domain.Identifiable;
import pl.calrimex.client.domain.Teacher;

@SuppressWarnings({"all"})
public final class ImmutableFullAnnouncement extends FullAnnouncement {
  // The two Guava Optional fields start absent in the Builder; the five others are required, and
  // the Builder setters and with-methods reject null for them before an instance is made.
  private final com.google.common.base.Optional<Teacher> addedBy;
  private final String id;
  private final org.joda.time.LocalDate startDate;
  private final org.joda.time.LocalDate endDate;
  private final String subject;
  private final String content;
  private final com.google.common.base.Optional<String> addedById;

  // Does no checks of its own, so the null rules are kept by its callers: the Builder setters and
  // the with-methods call checkNotNull or Optional.of before reaching it.
  private ImmutableFullAnnouncement(
      com.google.common.base.Optional<Teacher> addedBy,
      String id,
      org.joda.time.LocalDate startDate,
      org.joda.time.LocalDate endDate,
      String subject,
      String content,
      com.google.common.base.Optional<String> addedById) {
    this.addedBy = addedBy;
    this.id = id;
    this.startDate = startDate;
    this.endDate = endDate;
    this.subject = subject;
    this.content = content;
    this.addedById = addedById;
  }

  /**
   * @return The value of the {@code addedBy} attribute
   */
  @Override
  public com.google.common.base.Optional<Teacher> addedBy() {
    return addedBy;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code startDate} attribute
   */
  @Override
  public org.joda.time.LocalDate startDate() {
    return startDate;
  }

  /**
   * @return The value of the {@code endDate} attribute
   */
  @Override
  public org.joda.time.LocalDate endDate() {
    return endDate;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @Override
  public String subject() {
    return subject;
  }

  /**
   * @return The value of the {@code content} attribute
   */
  @Override
  public String content() {
    return content;
  }

  /**
   * @return The value of the {@code addedById} attribute
   */
  @Override
  public com.google.common.base.Optional<String> addedById() {
    return addedById;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link FullAnnouncement#addedBy() addedBy} attribute.
   * @param value The value for addedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAnnouncement withAddedBy(Teacher value) {
    // Optional.of throws NullPointerException on null, so a teacher can't be cleared this way;
    // pass Optional.absent() to the other overload instead.
    com.google.common.base.Optional<Teacher> newValue = com.google.common.base.Optional.of(value);
    // Compares by reference, not equals: the same Teacher object returns this, while an equal but
    // distinct Teacher still yields a new copy.
    return this.addedBy.isPresent() && this.addedBy.get() == value
        ? this
        : new ImmutableFullAnnouncement(newValue, this.id, this.startDate, this.endDate, this.subject, this.content, this.addedById);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FullAnnouncement#addedBy() addedBy} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for addedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAnnouncement withAddedBy(com.google.common.base.Optional<? extends Teacher> optional) {
    // The unchecked cast only narrows the wildcard; Optional is read-only, so a value of a Teacher
    // subtype can be held as Optional<Teacher>.
    com.google.common.base.Optional<Teacher> value = (com.google.common.base.Optional<Teacher>) optional;
    // Returns this when both sides are absent, or when both are present and hold the same Teacher
    // reference; any other combination makes a copy. Example: current absent and argument absent
    // gives this; current present and argument absent gives a copy with addedBy cleared.
    return (this.addedBy.isPresent() || value.isPresent()) && (!this.addedBy.isPresent() || !value.isPresent() || this.addedBy.get() != value.get())
        ? new ImmutableFullAnnouncement(value, this.id, this.startDate, this.endDate, this.subject, this.content, this.addedById)
        : this;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAnnouncement#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAnnouncement withId(String value) {
    // The equals check runs before the null check, so a null argument compares unequal and then
    // fails in checkNotNull with a NullPointerException naming id.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableFullAnnouncement(this.addedBy, newValue, this.startDate, this.endDate, this.subject, this.content, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAnnouncement#startDate() startDate} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAnnouncement withStartDate(org.joda.time.LocalDate value) {
    // Reference comparison: a different LocalDate object for the same day produces a new, equal
    // copy rather than this.
    if (this.startDate == value) return this;
    org.joda.time.LocalDate newValue = Preconditions.checkNotNull(value, "startDate");
    return new ImmutableFullAnnouncement(this.addedBy, this.id, newValue, this.endDate, this.subject, this.content, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAnnouncement#endDate() endDate} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAnnouncement withEndDate(org.joda.time.LocalDate value) {
    // Same rule as withStartDate; nothing here ties endDate to startDate, so an end before the
    // start is accepted.
    if (this.endDate == value) return this;
    org.joda.time.LocalDate newValue = Preconditions.checkNotNull(value, "endDate");
    return new ImmutableFullAnnouncement(this.addedBy, this.id, this.startDate, newValue, this.subject, this.content, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAnnouncement#subject() subject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAnnouncement withSubject(String value) {
    // As in withId, null compares unequal and then throws from checkNotNull naming subject.
    if (this.subject.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableFullAnnouncement(this.addedBy, this.id, this.startDate, this.endDate, newValue, this.content, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAnnouncement#content() content} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for content
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAnnouncement withContent(String value) {
    // Same order as withSubject: equals first, then checkNotNull, so null throws a
    // NullPointerException naming content.
    if (this.content.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "content");
    return new ImmutableFullAnnouncement(this.addedBy, this.id, this.startDate, this.endDate, this.subject, newValue, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link FullAnnouncement#addedById() addedById} attribute.
   * @param value The value for addedById
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAnnouncement withAddedById(String value) {
    // Optional.of rejects null. Unlike withAddedBy(Teacher), the comparison uses Optional.equals,
    // so an equal string held in a different object still returns this.
    com.google.common.base.Optional<String> newValue = com.google.common.base.Optional.of(value);
    return this.addedById.equals(newValue)
        ? this
        : new ImmutableFullAnnouncement(this.addedBy, this.id, this.startDate, this.endDate, this.subject, this.content, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FullAnnouncement#addedById() addedById} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for addedById
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAnnouncement withAddedById(com.google.common.base.Optional<String> optional) {
    com.google.common.base.Optional<String> value = optional;
    // Optional.equals compares presence and then the held values by equals, so going from absent
    // to absent, or to an equal string, returns this.
    return this.addedById.equals(value)
        ? this
        : new ImmutableFullAnnouncement(this.addedBy, this.id, this.startDate, this.endDate, this.subject, this.content, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFullAnnouncement} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only ImmutableFullAnnouncement instances can be equal; another FullAnnouncement
    // implementation with the same values fails the instanceof test and returns false.
    if (this == another) return true;
    return another instanceof ImmutableFullAnnouncement
        && equalTo((ImmutableFullAnnouncement) another);
  }

  // Compares all seven fields with equals; Optional.equals treats two absent values as equal and
  // compares present ones by content, unlike the reference checks in withAddedBy and the date
  // with-methods.
  private boolean equalTo(ImmutableFullAnnouncement another) {
    return addedBy.equals(another.addedBy)
        && id.equals(another.id)
        && startDate.equals(another.startDate)
        && endDate.equals(another.endDate)
        && subject.equals(another.subject)
        && content.equals(another.content)
        && addedById.equals(another.addedById);
  }

  /**
   * Computes a hash code from attributes: {@code addedBy}, {@code id}, {@code startDate}, {@code endDate}, {@code subject}, {@code content}, {@code addedById}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, because h + (h << 5) equals 33h, starting from
    // 5381; int arithmetic wraps silently on overflow. Example: if the first field hash were 1, h
    // would become 5381 * 33 + 1 = 177574. The fields are visited in the same order as in equalTo,
    // and equal instances have equal field hashes, so they get equal results.
    int h = 5381;
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + startDate.hashCode();
    h += (h << 5) + endDate.hashCode();
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + content.hashCode();
    h += (h << 5) + addedById.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FullAnnouncement} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // orNull turns absent optionals into null and omitNullValues then drops them, so an
    // announcement without a teacher prints no addedBy entry at all.
    return MoreObjects.toStringHelper("FullAnnouncement")
        .omitNullValues()
        .add("addedBy", addedBy.orNull())
        .add("id", id)
        .add("startDate", startDate)
        .add("endDate", endDate)
        .add("subject", subject)
        .add("content", content)
        .add("addedById", addedById.orNull())
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link FullAnnouncement} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullAnnouncement instance
   */
  public static ImmutableFullAnnouncement copyOf(FullAnnouncement instance) {
    // An already immutable instance is returned as the same object; nothing is copied.
    if (instance instanceof ImmutableFullAnnouncement) {
      return (ImmutableFullAnnouncement) instance;
    }
    // Otherwise every value is read through Builder.from. A null required accessor throws
    // NullPointerException from the matching setter, and if the instance supplies no value for a
    // required attribute, build() throws IllegalStateException.
    return ImmutableFullAnnouncement.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullAnnouncement ImmutableFullAnnouncement}.
   * <pre>
   * ImmutableFullAnnouncement.builder()
   *    .addedBy(com.google.common.base.Optional&lt;? extends pl.calrimex.client.domain.Teacher&gt;) // optional {@link FullAnnouncement#addedBy() addedBy}
   *    .id(String) // required {@link FullAnnouncement#id() id}
   *    .startDate(org.joda.time.LocalDate) // required {@link FullAnnouncement#startDate() startDate}
   *    .endDate(org.joda.time.LocalDate) // required {@link FullAnnouncement#endDate() endDate}
   *    .subject(String) // required {@link FullAnnouncement#subject() subject}
   *    .content(String) // required {@link FullAnnouncement#content() content}
   *    .addedById(String) // optional {@link FullAnnouncement#addedById() addedById}
   *    .build();
   * </pre>
   * @return A new ImmutableFullAnnouncement builder
   */
  public static ImmutableFullAnnouncement.Builder builder() {
    // Each call returns a fresh builder with all five required bits set and both optionals absent.
    return new ImmutableFullAnnouncement.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullAnnouncement ImmutableFullAnnouncement}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts at 0x1f, which is 0x1 | 0x2 | 0x4 |
     * 0x8 | 0x10 with all five set, and each required setter clears its own bit, so build()
     * succeeds only once initBits reaches zero.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_START_DATE = 0x2L;
    private static final long INIT_BIT_END_DATE = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_CONTENT = 0x10L;
    private long initBits = 0x1f;

    /**
     * Optional attributes default to absent and have no bit in initBits, so leaving them unset
     * never blocks build().
     */
    private com.google.common.base.Optional<Teacher> addedBy = com.google.common.base.Optional.absent();
    private String id;
    private org.joda.time.LocalDate startDate;
    private org.joda.time.LocalDate endDate;
    private String subject;
    private String content;
    private com.google.common.base.Optional<String> addedById = com.google.common.base.Optional.absent();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseAnnouncement} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * For absent optional values in the instance, nothing is applied.
     * Subsequent changes are NOT reflected in the builder and vice versa.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseAnnouncement instance) {
      // Null is rejected here. All three public overloads delegate to the private from(Object),
      // which uses the runtime type to decide what to copy.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code FullAnnouncement} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values is not applied.
     * Subsequent changes are NOT reflected in the builder and vice versa.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullAnnouncement instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * For absent optional values in the instance, nothing is applied.
     * Subsequent changes are NOT reflected in the builder and vice versa.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Dispatches on runtime type rather than on the overload that was called, so an object
     * implementing several of the checked types is copied once for each. The local bits mask stops
     * id being copied twice when both BaseAnnouncement and Identifiable apply. It is reset on
     * every call, so a second from() overwrites id again.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof BaseAnnouncement) {
        BaseAnnouncement instance = (BaseAnnouncement) object;
        // On entry bits is always 0, so this test always passes here; setting bit 0x1 makes the
        // Identifiable branch below skip its own copy of id.
        if ((bits & 0x1L) == 0) { // id not yet copied
          id(instance.id());
          bits |= 0x1L;
        }
        // The required setters run checkNotNull, so a null from any accessor throws
        // NullPointerException and leaves the builder partly filled.
        endDate(instance.endDate());
        subject(instance.subject());
        startDate(instance.startDate());
        content(instance.content());
        com.google.common.base.Optional<String> addedByIdOptional = instance.addedById();
        // An absent addedById is skipped, so the builder keeps whatever it already held rather
        // than clearing it.
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
      if (object instanceof FullAnnouncement) {
        FullAnnouncement instance = (FullAnnouncement) object;
        com.google.common.base.Optional<Teacher> addedByOptional = instance.addedBy();
        // As with addedById, an absent teacher leaves the builder's current addedBy in place.
        if (addedByOptional.isPresent()) {
          addedBy(addedByOptional);
        }
      }
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        // Bit 0x1 is still clear here only when the object is Identifiable but not a
        // BaseAnnouncement; in that case only id is copied.
        if ((bits & 0x1L) == 0) { // id not yet copied
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the optional value {@link FullAnnouncement#addedBy() addedBy} to addedBy.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(Teacher addedBy) {
      // Optional.of throws on null; to clear the value, pass Optional.absent() to the other
      // overload.
      this.addedBy = com.google.common.base.Optional.of(addedBy);
      return this;
    }

    /**
     * Initializes the optional value {@link FullAnnouncement#addedBy() addedBy} to addedBy.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(com.google.common.base.Optional<? extends Teacher> addedBy) {
      // The cast only narrows the wildcard, as in withAddedBy.
      this.addedBy = (com.google.common.base.Optional<Teacher>) addedBy;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAnnouncement#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      // Stores the value and clears INIT_BIT_ID. Calling the setter again overwrites the value and
      // leaves the bit clear; the other required setters work the same way.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAnnouncement#startDate() startDate} attribute.
     * @param startDate The value for startDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startDate(org.joda.time.LocalDate startDate) {
      this.startDate = Preconditions.checkNotNull(startDate, "startDate");
      initBits &= ~INIT_BIT_START_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAnnouncement#endDate() endDate} attribute.
     * @param endDate The value for endDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endDate(org.joda.time.LocalDate endDate) {
      this.endDate = Preconditions.checkNotNull(endDate, "endDate");
      initBits &= ~INIT_BIT_END_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAnnouncement#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(String subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAnnouncement#content() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder content(String content) {
      this.content = Preconditions.checkNotNull(content, "content");
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    /**
     * Initializes the optional value {@link FullAnnouncement#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(String addedById) {
      this.addedById = com.google.common.base.Optional.of(addedById);
      return this;
    }

    /**
     * Initializes the optional value {@link FullAnnouncement#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(com.google.common.base.Optional<String> addedById) {
      this.addedById = addedById;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullAnnouncement ImmutableFullAnnouncement}.
     * @return An immutable instance of FullAnnouncement
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFullAnnouncement build() {
      // Any nonzero bit means a required setter was never called. Example: after only id() and
      // subject(), initBits is 0x1f & ~0x1 & ~0x8 = 0x16, so the message names startDate, endDate
      // and content.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Building does not reset the builder, so calling more setters and then build() again
      // produces another instance that keeps the earlier values for anything not reset.
      return new ImmutableFullAnnouncement(addedBy, id, startDate, endDate, subject, content, addedById);
    }

    private String formatRequiredAttributesMessage() {
      // The bits are checked in declaration order, so the names appear as id, startDate, endDate,
      // subject, content, and ArrayList.toString renders the list, for example as [startDate,
      // endDate, content].
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_START_DATE) != 0) attributes.add("startDate");
      if ((initBits & INIT_BIT_END_DATE) != 0) attributes.add("endDate");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      return "Cannot build FullAnnouncement, some of required attributes are not set " + attributes;
    }
  }
}
