package pl.calrimex.client.domain.attendance;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.subject.Subject;

/**
 * Immutable implementation of {@link FullAttendance}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableFullAttendance.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableFullAttendance.copyOf()}.
 */
@SuppressWarnings("all")
public final class ImmutableFullAttendance extends FullAttendance {
  private final AttendanceCategory category;
  private final Optional<Teacher> addedBy;
  private final Optional<Subject> subject;
  private final String id;
  private final Optional<String> lessonId;
  private final Optional<String> addedById;
  private final String categoryId;
  private final LocalDate date;
  private final LocalDateTime addDate;
  private final int lessonNumber;
  private final int semester;

  private ImmutableFullAttendance(
      AttendanceCategory category,
      Optional<Teacher> addedBy,
      Optional<Subject> subject,
      String id,
      Optional<String> lessonId,
      Optional<String> addedById,
      String categoryId,
      LocalDate date,
      LocalDateTime addDate,
      int lessonNumber,
      int semester) {
    this.category = category;
    this.addedBy = addedBy;
    this.subject = subject;
    this.id = id;
    this.lessonId = lessonId;
    this.addedById = addedById;
    this.categoryId = categoryId;
    this.date = date;
    this.addDate = addDate;
    this.lessonNumber = lessonNumber;
    this.semester = semester;
  }

  @Override
  public AttendanceCategory category() {
    return category;
  }

  @Override
  public Optional<Teacher> addedBy() {
    return addedBy;
  }

  @Override
  public Optional<Subject> subject() {
    return subject;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Optional<String> lessonId() {
    return lessonId;
  }

  @Override
  public Optional<String> addedById() {
    return addedById;
  }

  @Override
  public String categoryId() {
    return categoryId;
  }

  @Override
  public LocalDate date() {
    return date;
  }

  @Override
  public LocalDateTime addDate() {
    return addDate;
  }

  @Override
  public int lessonNumber() {
    return lessonNumber;
  }

  @Override
  public int semester() {
    return semester;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#category() category} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withCategory(AttendanceCategory value) {
    // This uses reference comparison, so an equal but distinct category still forces a copy. The
    // null check comes after the identity test; withCategory(null) can never match a stored
    // non-null category, so null always reaches checkNotNull and throws.
    if (this.category == value) return this;
    AttendanceCategory newValue = Preconditions.checkNotNull(value, "category");
    return new ImmutableFullAttendance(newValue, this.addedBy, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#addedBy() addedBy} or {@link Optional#absent() absent}.
   * @param value A new value for addedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withAddedBy(Teacher value) {
    Optional<Teacher> newValue = Optional.of(value);
    // The short-circuit compares references, not equals(). An equal but distinct Teacher still
    // produces a new instance. Optional.of rejects null, so a null value throws before the
    // comparison is reached.
    if (this.addedBy.isPresent() && (this.addedBy.get() == value)) return this;
    return new ImmutableFullAttendance(this.category, newValue, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#addedBy() addedBy}, or used to clear an optional attribute and make it absent.
   * @param value An optional value for addedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withAddedBy(Optional<? extends Teacher> value) {
    Optional<Teacher> newValue = (Optional<Teacher>) value;
    // A new instance is built unless both Optionals are absent, or both are present and hold the
    // identical reference. Passing absent() when addedBy is present clears it. The argument is
    // stored without a null check, so a null Optional fails at newValue.isPresent() here.
    if ((this.addedBy.isPresent() || newValue.isPresent()) && (!this.addedBy.isPresent() || !newValue.isPresent() || this.addedBy.get() != newValue.get())) {
      return new ImmutableFullAttendance(this.category, newValue, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return this;
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#subject() subject} or {@link Optional#absent() absent}.
   * @param value A new value for subject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withSubject(Subject value) {
    Optional<Subject> newValue = Optional.of(value);
    if (this.subject.isPresent() && (this.subject.get() == value)) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, newValue, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#subject() subject}, or used to clear an optional attribute and make it absent.
   * @param value An optional value for subject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withSubject(Optional<? extends Subject> value) {
    Optional<Subject> newValue = (Optional<Subject>) value;
    // Same rule as withAddedBy(Optional): only two absents, or two presents holding the same
    // reference, return this. Anything else, including clearing to absent, yields a copy.
    if ((this.subject.isPresent() || newValue.isPresent()) && (!this.subject.isPresent() || !newValue.isPresent() || this.subject.get() != newValue.get())) {
      return new ImmutableFullAttendance(this.category, this.addedBy, newValue, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return this;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withId(String value) {
    // The comparison runs before the null check. this.id is never null, so equals(null) is false
    // and a null argument then throws in checkNotNull.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, newValue, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#lessonId() lessonId} or {@link Optional#absent() absent}.
   * @param value A new value for lessonId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withLessonId(String value) {
    Optional<String> newValue = Optional.of(value);
    // Unlike the Teacher and Subject variants, the String-valued optionals compare with equals().
    // An equal string held in a different object therefore returns this.
    if (this.lessonId.equals(newValue)) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, newValue, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#lessonId() lessonId}, or used to clear an optional attribute and make it absent.
   * @param value An optional value for lessonId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withLessonId(Optional<String> value) {
    if (this.lessonId.equals(value)) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, value, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#addedById() addedById} or {@link Optional#absent() absent}.
   * @param value A new value for addedById
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withAddedById(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.addedById.equals(newValue)) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, newValue, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute set. A value is strict-equality check and is
   * assigned to {@link FullAttendance#addedById() addedById}, or used to clear an optional attribute and make it absent.
   * @param value An optional value for addedById
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullAttendance withAddedById(Optional<String> value) {
    if (this.addedById.equals(value)) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, value, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#categoryId() categoryId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for categoryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withCategoryId(String value) {
    if (this.categoryId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "categoryId");
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, this.addedById, newValue, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withDate(LocalDate value) {
    // Joda LocalDate values that are equal but distinct objects fail this reference test and
    // produce a new instance. The result is still correct, only one extra allocation.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, newValue, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#addDate() addDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withAddDate(LocalDateTime value) {
    if (this.addDate == value) return this;
    LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, this.date, newValue, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#lessonNumber() lessonNumber} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNumber
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withLessonNumber(int value) {
    if (this.lessonNumber == value) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, value, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullAttendance#semester() semester} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullAttendance withSemester(int value) {
    if (this.semester == value) return this;
    return new ImmutableFullAttendance(this.category, this.addedBy, this.subject, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFullAttendance} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFullAttendance
        && equalTo((ImmutableFullAttendance) another);
  }

  /**
   * Every reference field is dereferenced without null checks. This relies on the builder and the
   * with-methods having rejected null for required attributes and storing Optionals in place of
   * null.
   */
  private boolean equalTo(ImmutableFullAttendance another) {
    return category.equals(another.category)
        && addedBy.equals(another.addedBy)
        && subject.equals(another.subject)
        && id.equals(another.id)
        && lessonId.equals(another.lessonId)
        && addedById.equals(another.addedById)
        && categoryId.equals(another.categoryId)
        && date.equals(another.date)
        && addDate.equals(another.addDate)
        && lessonNumber == another.lessonNumber
        && semester == another.semester;
  }

  /**
   * Computes a hash code from attributes: {@code category}, {@code addedBy}, {@code subject}, {@code id}, {@code lessonId}, {@code addedById}, {@code categoryId}, {@code date}, {@code addDate}, {@code lessonNumber}, {@code semester}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a djb2-style hash: h starts at 5381, and each step computes h = h*33 + field, so
    // field order affects the result. Overflow wraps silently, as int arithmetic always does in
    // Java. The fields here must stay in step with equalTo so that equal objects hash equally.
    int h = 5381;
    h += (h << 5) + category.hashCode();
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + lessonId.hashCode();
    h += (h << 5) + addedById.hashCode();
    h += (h << 5) + categoryId.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + addDate.hashCode();
    h += (h << 5) + lessonNumber;
    h += (h << 5) + semester;
    return h;
  }

  /**
   * Prints the immutable value {@code FullAttendance} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues together with orNull() drops absent optionals from the output entirely
    // instead of printing "absent". Required fields are never null, so they always appear.
    return MoreObjects.toStringHelper("FullAttendance")
        .omitNullValues()
        .add("category", category)
        .add("addedBy", addedBy.orNull())
        .add("subject", subject.orNull())
        .add("id", id)
        .add("lessonId", lessonId.orNull())
        .add("addedById", addedById.orNull())
        .add("categoryId", categoryId)
        .add("date", date)
        .add("addDate", addDate)
        .add("lessonNumber", lessonNumber)
        .add("semester", semester)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link FullAttendance} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullAttendance instance
   */
  public static ImmutableFullAttendance copyOf(FullAttendance instance) {
    // An existing ImmutableFullAttendance is returned as the same instance, with no copy made. Any
    // other implementation is rebuilt through the builder, so a null required attribute or a null
    // Optional from its accessors fails there.
    if (instance instanceof ImmutableFullAttendance) {
      return (ImmutableFullAttendance) instance;
    }
    return ImmutableFullAttendance.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullAttendance ImmutableFullAttendance}.
   * @return A new ImmutableFullAttendance builder
   */
  public static ImmutableFullAttendance.Builder builder() {
    return new ImmutableFullAttendance.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullAttendance ImmutableFullAttendance}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_CATEGORY_ID = 0x4L;
    private static final long INIT_BIT_DATE = 0x8L;
    private static final long INIT_BIT_ADD_DATE = 0x10L;
    private static final long INIT_BIT_LESSON_NUMBER = 0x20L;
    private static final long INIT_BIT_SEMESTER = 0x40L;
    /**
     * Starts as 0x7f, the seven required-attribute bits (0x1 through 0x40) all set, so a fresh
     * builder counts every required attribute as missing. Each required setter clears its own bit,
     * and build() succeeds only once the mask reaches zero.
     */
    private long initBits = 0x7fL;

    private AttendanceCategory category;
    private Optional<Teacher> addedBy = Optional.absent();
    private Optional<Subject> subject = Optional.absent();
    private String id;
    private Optional<String> lessonId = Optional.absent();
    private Optional<String> addedById = Optional.absent();
    private String categoryId;
    private LocalDate date;
    private LocalDateTime addDate;
    private int lessonNumber;
    private int semester;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseAttendance} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseAttendance instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code FullAttendance} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullAttendance instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The two public overloads funnel into this one method so that an object implementing both
     * BaseAttendance and FullAttendance gets every attribute copied exactly once per branch. The
     * checks are independent ifs rather than else-if, so a FullAttendance that is also a
     * BaseAttendance fills both the base and the full attributes.
     */
    private void from(Object object) {
      if (object instanceof BaseAttendance) {
        BaseAttendance instance = (BaseAttendance) object;
        date(instance.date());
        lessonNumber(instance.lessonNumber());
        Optional<String> lessonIdOptional = instance.lessonId();
        // An absent lessonId in the source is skipped rather than copied. As a result, a value
        // already present in the builder survives a from() call, and calling from() twice merges
        // optional attributes instead of overwriting them.
        if (lessonIdOptional.isPresent()) {
          lessonId(lessonIdOptional);
        }
        semester(instance.semester());
        id(instance.id());
        addDate(instance.addDate());
        categoryId(instance.categoryId());
        Optional<String> addedByIdOptional = instance.addedById();
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
      // A BaseAttendance that is not a FullAttendance never reaches category(), so its
      // INIT_BIT_CATEGORY stays set. build() then fails unless category is set separately.
      if (object instanceof FullAttendance) {
        FullAttendance instance = (FullAttendance) object;
        category(instance.category());
        Optional<Teacher> addedByOptional = instance.addedBy();
        if (addedByOptional.isPresent()) {
          addedBy(addedByOptional);
        }
        Optional<Subject> subjectOptional = instance.subject();
        if (subjectOptional.isPresent()) {
          subject(subjectOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link FullAttendance#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder category(AttendanceCategory category) {
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#addedBy() addedBy} to addedBy.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(Teacher addedBy) {
      // Optional.of throws on null. To leave addedBy absent, pass Optional.absent() to the other
      // overload instead of null.
      this.addedBy = Optional.of(addedBy);
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#addedBy() addedBy} to addedBy.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(Optional<? extends Teacher> addedBy) {
      // The unchecked cast is sound because Optional is read-only, so an Optional of a Teacher
      // subtype can be treated as Optional<Teacher>. A null argument is stored as-is; with addedBy
      // set to null, equals, hashCode and toString throw on the built instance.
      this.addedBy = (Optional<Teacher>) addedBy;
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#subject() subject} to subject.
     * @param subject The value for subject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(Subject subject) {
      this.subject = Optional.of(subject);
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#subject() subject} to subject.
     * @param subject The value for subject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(Optional<? extends Subject> subject) {
      this.subject = (Optional<Subject>) subject;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAttendance#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#lessonId() lessonId} to lessonId.
     * @param lessonId The value for lessonId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonId(String lessonId) {
      this.lessonId = Optional.of(lessonId);
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#lessonId() lessonId} to lessonId.
     * @param lessonId The value for lessonId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonId(Optional<String> lessonId) {
      // No null check is made here. A null Optional is stored and later makes equalTo, hashCode
      // and toString throw on the built instance.
      this.lessonId = lessonId;
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(String addedById) {
      this.addedById = Optional.of(addedById);
      return this;
    }

    /**
     * Initializes the optional value {@link FullAttendance#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(Optional<String> addedById) {
      this.addedById = addedById;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAttendance#categoryId() categoryId} attribute.
     * @param categoryId The value for categoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAttendance#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAttendance#addDate() addDate} attribute.
     * @param addDate The value for addDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAttendance#lessonNumber() lessonNumber} attribute.
     * @param lessonNumber The value for lessonNumber 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonNumber(int lessonNumber) {
      // The int attributes have no sentinel value, so 0 is a legitimate value. Only the init bit,
      // not the field contents, records whether the setter was called.
      this.lessonNumber = lessonNumber;
      initBits &= ~INIT_BIT_LESSON_NUMBER;
      return this;
    }

    /**
     * Initializes the value for the {@link FullAttendance#semester() semester} attribute.
     * @param semester The value for semester 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semester(int semester) {
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullAttendance ImmutableFullAttendance}.
     * @return An immutable instance of FullAttendance
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableFullAttendance build() {
      // A nonzero mask means at least one required setter was never called. For example, 0x28
      // means date (0x8) and lessonNumber (0x20) are still unset. Optional attributes have no
      // bits, so leaving them unset never blocks a build.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFullAttendance(category, addedBy, subject, id, lessonId, addedById, categoryId, date, addDate, lessonNumber, semester);
    }

    /**
     * Attributes are listed in bit order, not field order. For initBits of 0x22, the message ends
     * with [id, lessonNumber].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_CATEGORY_ID) != 0) attributes.add("categoryId");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_ADD_DATE) != 0) attributes.add("addDate");
      if ((initBits & INIT_BIT_LESSON_NUMBER) != 0) attributes.add("lessonNumber");
      if ((initBits & INIT_BIT_SEMESTER) != 0) attributes.add("semester");
      return "Cannot build FullAttendance, some of required attributes are not set " + attributes;
    }
  }
}
