/*
 * Holds one lesson record as an immutable value with fifteen attributes: five required ones (date,
 * lessonNo, dayNo, subject, teacher), two Boolean flags that fall back to the superclass defaults
 * when not supplied, and eight Guava Optional attributes. New instances come from the nested
 * Builder, from copyOf, or from the with-methods. Each with-method returns this when the new value
 * matches the stored one, and otherwise calls the all-fields constructor with one field replaced.
 * The Builder tracks the required attributes in a bit mask, and build() refuses to run until all
 * five are set. While a builder-based constructor runs, InitShim resolves the two flags and
 * catches a default initializer that reads back into itself; it is then discarded so the accessors
 * read plain final fields.
 */
package pl.calrimex.client.datamodel.lesson;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Immutable implementation of {@link Lesson}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLesson.builder()}.
 */
@SuppressWarnings({ "all" })
public final class ImmutableLesson extends Lesson {
  // Non-null only while a constructor runs, because the field initializer creates it and both
  // constructors set it to null at their end. After construction, substitutionClass() and
  // cancelled() therefore return the final fields directly. The accessors copy this volatile field
  // into a local once, so each call takes a single path.
  private transient volatile InitShim initShim = new InitShim();
  // Required; the builder and withDate reject null, so equalTo and hashCode dereference it without
  // checks.
  private final LocalDate date;
  private final int lessonNo;
  private final int dayNo;
  // subject and teacher are required and non-null for the same reason as date, and equalTo and
  // hashCode rely on that.
  private final LessonSubject subject;
  private final LessonTeacher teacher;
  // Never null after construction. The value is either copied from the builder or taken from the
  // superclass default through InitShim, which rejects a null default. That lets
  // withSubstitutionClass and withCancelled call equals on it directly.
  private final Boolean substitutionClass;
  private final Boolean cancelled;
  // The eight Optional attributes default to absent in the builder. Absent values are left out of
  // toString but still take part in equals and hashCode.
  private final Optional<LocalTime> hourFrom;
  private final Optional<LocalTime> hourTo;
  private final Optional<String> substitutionNote;
  private final Optional<LocalDate> orgDate;
  private final Optional<Integer> orgLessonNo;
  private final Optional<String> orgLesson;
  private final Optional<String> orgSubject;
  private final Optional<String> orgTeacher;

  // Called only by Builder.build() after it has checked that all five required attributes were
  // set. Plain attributes are copied by reference. The two flags go through initShim, so a flag
  // left unset on the builder is filled from the superclass default.
  private ImmutableLesson(Builder builder) {
    this.date = builder.date;
    this.lessonNo = builder.lessonNo;
    this.dayNo = builder.dayNo;
    this.subject = builder.subject;
    this.teacher = builder.teacher;
    this.hourFrom = builder.hourFrom;
    this.hourTo = builder.hourTo;
    this.substitutionNote = builder.substitutionNote;
    this.orgDate = builder.orgDate;
    this.orgLessonNo = builder.orgLessonNo;
    this.orgLesson = builder.orgLesson;
    this.orgSubject = builder.orgSubject;
    this.orgTeacher = builder.orgTeacher;
    // Only a flag set on the builder is pushed into the shim, which marks it initialized. An unset
    // flag stays at STAGE_UNINITIALIZED, so the read below computes the default.
    if (builder.substitutionClass != null) {
      initShim.substitutionClass(builder.substitutionClass);
    }
    if (builder.cancelled != null) {
      initShim.cancelled(builder.cancelled);
    }
    // Reading through the shim runs any needed superclass defaults here, substitutionClass first
    // and then cancelled. If one default reads the other flag, that read goes through the
    // still-live shim via the public accessor and resolves it early. A default that reaches its
    // own flag again finds STAGE_INITIALIZING and throws IllegalStateException.
    this.substitutionClass = initShim.substitutionClass();
    this.cancelled = initShim.cancelled();
    // Clearing the shim ends construction. From here on the accessors return the final fields
    // assigned just above, and the shim's cached state is no longer referenced.
    this.initShim = null;
  }

  // All-fields constructor used only by the with-methods. They pass either existing fields, which
  // were already validated, or new values they have null-checked or wrapped themselves, so no
  // defaults are computed and no checks are repeated here.
  private ImmutableLesson(
      LocalDate date,
      int lessonNo,
      int dayNo,
      LessonSubject subject,
      LessonTeacher teacher,
      Boolean substitutionClass,
      Boolean cancelled,
      Optional<LocalTime> hourFrom,
      Optional<LocalTime> hourTo,
      Optional<String> substitutionNote,
      Optional<LocalDate> orgDate,
      Optional<Integer> orgLessonNo,
      Optional<String> orgLesson,
      Optional<String> orgSubject,
      Optional<String> orgTeacher) {
    this.date = date;
    this.lessonNo = lessonNo;
    this.dayNo = dayNo;
    this.subject = subject;
    this.teacher = teacher;
    this.substitutionClass = substitutionClass;
    this.cancelled = cancelled;
    this.hourFrom = hourFrom;
    this.hourTo = hourTo;
    this.substitutionNote = substitutionNote;
    this.orgDate = orgDate;
    this.orgLessonNo = orgLessonNo;
    this.orgLesson = orgLesson;
    this.orgSubject = orgSubject;
    this.orgTeacher = orgTeacher;
    // The field initializer still created a shim before this body ran. Clearing it makes the
    // accessors read the fields just assigned instead of consulting superclass defaults.
    this.initShim = null;
  }

  // Per-flag stages: -1 while the superclass default is being computed, 0 when nothing has been
  // requested or set, and 1 once the value is known and cached.
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  // Per-instance helper that resolves the two flags during construction, caching each value and
  // stopping endless recursion between default initializers. Being an inner class, it reaches the
  // enclosing instance's superclass methods through ImmutableLesson.super.
  private final class InitShim {
    private int substitutionClassBuildStage = STAGE_UNINITIALIZED;
    private Boolean substitutionClass;

    /**
     * Returns the flag, computing the superclass default on the first request and the cached value
     * on later ones.
     */
    Boolean substitutionClass() {
      // A request that arrives while this same default is still being computed means the default
      // depends on itself. Throwing here replaces what would otherwise be unbounded recursion and
      // a stack overflow.
      if (substitutionClassBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (substitutionClassBuildStage == STAGE_UNINITIALIZED) {
        // Marked before the default is called, so a re-entrant call from inside that default hits
        // the check above.
        substitutionClassBuildStage = STAGE_INITIALIZING;
        // A null default fails here with NullPointerException naming the attribute, so the cached
        // value and the final field can never be null.
        this.substitutionClass = Preconditions.checkNotNull(ImmutableLesson.super.substitutionClass(), "substitutionClass");
        // Only reached when the default returned normally; if it threw, the stage stays at
        // INITIALIZING, but the constructor is already failing at that point.
        substitutionClassBuildStage = STAGE_INITIALIZED;
      }
      return this.substitutionClass;
    }

    /**
     * Called by the constructor for a builder-supplied value. Marking the flag initialized means
     * the superclass default is never consulted for it, even if later code reads it.
     */
    void substitutionClass(Boolean substitutionClass) {
      this.substitutionClass = substitutionClass;
      substitutionClassBuildStage = STAGE_INITIALIZED;
    }

    private int cancelledBuildStage = STAGE_UNINITIALIZED;
    private Boolean cancelled;

    /**
     * Same staged resolution as substitutionClass(), applied to the cancelled flag with its own
     * stage and cache.
     */
    Boolean cancelled() {
      if (cancelledBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cancelledBuildStage == STAGE_UNINITIALIZED) {
        cancelledBuildStage = STAGE_INITIALIZING;
        this.cancelled = Preconditions.checkNotNull(ImmutableLesson.super.cancelled(), "cancelled");
        cancelledBuildStage = STAGE_INITIALIZED;
      }
      return this.cancelled;
    }

    /**
     * Builder-supplied counterpart for cancelled; the stage jumps straight to initialized.
     */
    void cancelled(Boolean cancelled) {
      this.cancelled = cancelled;
      cancelledBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Lists every flag currently in STAGE_INITIALIZING, which are exactly the ones on the cycle.
     * Example: substitutionClass's default asks for cancelled, whose default asks for
     * substitutionClass. Both stages are then -1, and the message ends with [substitutionClass,
     * cancelled].
     */
    private String formatInitCycleMessage() {
      List<String> attributes = Lists.newArrayList();
      if (substitutionClassBuildStage == STAGE_INITIALIZING) attributes.add("substitutionClass");
      if (cancelledBuildStage == STAGE_INITIALIZING) attributes.add("cancelled");
      return "Cannot build Lesson, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code lessonNo} attribute
   */
  @Override
  public int lessonNo() {
    return lessonNo;
  }

  /**
   * @return The value of the {@code dayNo} attribute
   */
  @Override
  public int dayNo() {
    return dayNo;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @Override
  public LessonSubject subject() {
    return subject;
  }

  /**
   * @return The value of the {@code teacher} attribute
   */
  @Override
  public LessonTeacher teacher() {
    return teacher;
  }

  /**
   * @return The value of the {@code substitutionClass} attribute
   */
  @Override
  public Boolean substitutionClass() {
    // During construction, reads go to the shim, so a superclass default calling this accessor
    // gets the resolved value or a cycle error. After construction, initShim is null and the final
    // field is returned. The local copy reads the volatile field only once.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.substitutionClass()
        : this.substitutionClass;
  }

  /**
   * @return The value of the {@code cancelled} attribute
   */
  @Override
  public Boolean cancelled() {
    // Same routing as substitutionClass(): the shim while constructing, the final field
    // afterwards.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cancelled()
        : this.cancelled;
  }

  /**
   * @return The value of the {@code hourFrom} attribute
   */
  @Override
  public Optional<LocalTime> hourFrom() {
    return hourFrom;
  }

  /**
   * @return The value of the {@code hourTo} attribute
   */
  @Override
  public Optional<LocalTime> hourTo() {
    return hourTo;
  }

  /**
   * @return The value of the {@code substitutionNote} attribute
   */
  @Override
  public Optional<String> substitutionNote() {
    return substitutionNote;
  }

  /**
   * @return The value of the {@code orgDate} attribute
   */
  @Override
  public Optional<LocalDate> orgDate() {
    return orgDate;
  }

  /**
   * @return The value of the {@code orgLessonNo} attribute
   */
  @Override
  public Optional<Integer> orgLessonNo() {
    return orgLessonNo;
  }

  /**
   * @return The value of the {@code orgLesson} attribute
   */
  @Override
  public Optional<String> orgLesson() {
    return orgLesson;
  }

  /**
   * @return The value of the {@code orgSubject} attribute
   */
  @Override
  public Optional<String> orgSubject() {
    return orgSubject;
  }

  /**
   * @return The value of the {@code orgTeacher} attribute
   */
  @Override
  public Optional<String> orgTeacher() {
    return orgTeacher;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withDate(LocalDate value) {
    // Reference comparison runs before the null check. Passing the very object already stored
    // returns this without allocating, while an equal but distinct LocalDate still yields a new
    // copy.
    if (this.date == value) return this;
    // Rejects null with NullPointerException. Every other field is reused by reference in the new
    // instance, which is cheap because all of them are immutable values or Optionals.
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableLesson(
        newValue,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#lessonNo() lessonNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withLessonNo(int value) {
    // Primitive comparison, so the same number returns this. For example, withLessonNo(3) on a
    // lesson whose lessonNo is 3 allocates nothing.
    if (this.lessonNo == value) return this;
    return new ImmutableLesson(
        this.date,
        value,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#dayNo() dayNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dayNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withDayNo(int value) {
    // Same value check as withLessonNo; any int, including zero or negatives, is accepted.
    if (this.dayNo == value) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        value,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#subject() subject} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubject(LessonSubject value) {
    // Same reference check and null rejection as withDate.
    if (this.subject == value) return this;
    LessonSubject newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        newValue,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#teacher() teacher} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withTeacher(LessonTeacher value) {
    // Same reference check and null rejection as withDate, applied to teacher.
    if (this.teacher == value) return this;
    LessonTeacher newValue = Preconditions.checkNotNull(value, "teacher");
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        newValue,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#substitutionClass() substitutionClass} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for substitutionClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionClass(Boolean value) {
    // The stored flag is never null, so this call cannot throw. A null argument compares unequal
    // and then fails the null check below, so withSubstitutionClass(null) throws rather than
    // returning this. Boolean.equals compares values, so passing a different Boolean object
    // holding the same value still returns this.
    if (this.substitutionClass.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "substitutionClass");
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        newValue,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#cancelled() cancelled} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cancelled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withCancelled(Boolean value) {
    // Same as withSubstitutionClass. For example, withCancelled(Boolean.FALSE) on a lesson whose
    // cancelled is false returns this.
    if (this.cancelled.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "cancelled");
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        newValue,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#hourFrom() hourFrom} attribute.
   * @param value The value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withHourFrom(LocalTime value) {
    // Optional.of throws NullPointerException on null, so this overload always sets a present
    // value. To make hourFrom absent, pass Optional.absent() to the Optional overload.
    Optional<LocalTime> newValue = Optional.of(value);
    // Returns this only when the stored time is the very same object. An equal but separate
    // LocalTime produces a new instance holding the new Optional.
    if (this.hourFrom.isPresent()
        && this.hourFrom.get() == value) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        newValue,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#hourFrom() hourFrom} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for hourFrom
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLesson withHourFrom(Optional<? extends LocalTime> optional) {
    // Guava Optional is immutable, so reading an Optional of a LocalTime subtype as
    // Optional<LocalTime> cannot let a value of the wrong type be stored into it.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Two absent values count as unchanged.
    if (!this.hourFrom.isPresent() && !value.isPresent()) {
      return this;
    }
    // Two present values count as unchanged only when they are the same object. Any mix of present
    // and absent, in either direction, produces a copy.
    if (this.hourFrom.isPresent()
            && value.isPresent()
            && this.hourFrom.get() == value.get()) {
      return this;
    }
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        value,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#hourTo() hourTo} attribute.
   * @param value The value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withHourTo(LocalTime value) {
    // Same present-value rule and identity check as withHourFrom(LocalTime), applied to hourTo.
    Optional<LocalTime> newValue = Optional.of(value);
    if (this.hourTo.isPresent()
        && this.hourTo.get() == value) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        newValue,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#hourTo() hourTo} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for hourTo
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLesson withHourTo(Optional<? extends LocalTime> optional) {
    // Same absent and identity logic as withHourFrom(Optional), applied to hourTo.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    if (!this.hourTo.isPresent() && !value.isPresent()) {
      return this;
    }
    if (this.hourTo.isPresent()
            && value.isPresent()
            && this.hourTo.get() == value.get()) {
      return this;
    }
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        value,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#substitutionNote() substitutionNote} attribute.
   * @param value The value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withSubstitutionNote(String value) {
    // Unlike the time and date setters, this one uses Optional.equals, which compares the
    // contained strings by value. Setting a string equal to the stored note returns this, even
    // when it is a different String object.
    Optional<String> newValue = Optional.of(value);
    if (this.substitutionNote.equals(newValue)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        newValue,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#substitutionNote() substitutionNote} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for substitutionNote
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionNote(Optional<String> optional) {
    // Optional.equals treats two absent values as equal, and two present ones as equal when their
    // contents are equal. Either match returns this.
    Optional<String> value = optional;
    if (this.substitutionNote.equals(value)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        value,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgDate() orgDate} attribute.
   * @param value The value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withOrgDate(LocalDate value) {
    // Identity check like withHourFrom: only the very same LocalDate object returns this.
    Optional<LocalDate> newValue = Optional.of(value);
    if (this.orgDate.isPresent()
        && this.orgDate.get() == value) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        newValue,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgDate() orgDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgDate
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLesson withOrgDate(Optional<? extends LocalDate> optional) {
    // Same absent and identity logic as withHourFrom(Optional), applied to orgDate.
    Optional<LocalDate> value = (Optional<LocalDate>) optional;
    if (!this.orgDate.isPresent() && !value.isPresent()) {
      return this;
    }
    if (this.orgDate.isPresent()
            && value.isPresent()
            && this.orgDate.get() == value.get()) {
      return this;
    }
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        value,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgLessonNo() orgLessonNo} attribute.
   * @param value The value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withOrgLessonNo(int value) {
    // The int is boxed into an Optional<Integer>, and Optional.equals compares the boxed values. A
    // stored orgLessonNo of 4 and an argument of 4 therefore return this, even when the Integer
    // objects differ.
    Optional<Integer> newValue = Optional.of(value);
    if (this.orgLessonNo.equals(newValue)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        newValue,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgLessonNo() orgLessonNo} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgLessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLessonNo(Optional<Integer> optional) {
    // Value comparison via Optional.equals, as in the String-valued optional setters.
    Optional<Integer> value = optional;
    if (this.orgLessonNo.equals(value)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        value,
        this.orgLesson,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgLesson() orgLesson} attribute.
   * @param value The value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withOrgLesson(String value) {
    // Value comparison like withSubstitutionNote(String); Optional.of rejects a null argument.
    Optional<String> newValue = Optional.of(value);
    if (this.orgLesson.equals(newValue)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        newValue,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgLesson() orgLesson} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgLesson
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLesson(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgLesson.equals(value)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        value,
        this.orgSubject,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgSubject() orgSubject} attribute.
   * @param value The value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withOrgSubject(String value) {
    // Same as withOrgLesson(String), applied to orgSubject.
    Optional<String> newValue = Optional.of(value);
    if (this.orgSubject.equals(newValue)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        newValue,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgSubject() orgSubject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgSubject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgSubject(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgSubject.equals(value)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        value,
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgTeacher() orgTeacher} attribute.
   * @param value The value for orgTeacher
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLesson withOrgTeacher(String value) {
    // Same as withOrgLesson(String), applied to orgTeacher.
    Optional<String> newValue = Optional.of(value);
    if (this.orgTeacher.equals(newValue)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgTeacher() orgTeacher} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgTeacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgTeacher(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgTeacher.equals(value)) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        this.cancelled,
        this.hourFrom,
        this.hourTo,
        this.substitutionNote,
        this.orgDate,
        this.orgLessonNo,
        this.orgLesson,
        this.orgSubject,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLesson} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Identity is checked first. Otherwise only another ImmutableLesson can be equal, so a
    // different Lesson implementation holding the same values compares unequal.
    if (this == another) return true;
    return another instanceof ImmutableLesson
        && equalTo((ImmutableLesson) another);
  }

  // Compares all fifteen attributes in declaration order. Required fields and flags are non-null
  // by construction, so they are dereferenced directly. Optional.equals compares both presence and
  // contents, so an absent hourFrom never equals a present one.
  private boolean equalTo(ImmutableLesson another) {
    return date.equals(another.date)
        && lessonNo == another.lessonNo
        && dayNo == another.dayNo
        && subject.equals(another.subject)
        && teacher.equals(another.teacher)
        && substitutionClass.equals(another.substitutionClass)
        && cancelled.equals(another.cancelled)
        && hourFrom.equals(another.hourFrom)
        && hourTo.equals(another.hourTo)
        && substitutionNote.equals(another.substitutionNote)
        && orgDate.equals(another.orgDate)
        && orgLessonNo.equals(another.orgLessonNo)
        && orgLesson.equals(another.orgLesson)
        && orgSubject.equals(another.orgSubject)
        && orgTeacher.equals(another.orgTeacher);
  }

  /**
   * Computes a hash code from attributes: {@code date}, {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacher}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts at 5381 and, for each attribute, sets h to 33*h plus that attribute's hash, since h +
    // (h << 5) equals h*33. First step: 5381*33 = 177573, plus date.hashCode(). The int arithmetic
    // wraps on overflow. The attributes are those compared in equalTo, so equal instances hash
    // alike.
    int h = 5381;
    h += (h << 5) + date.hashCode();
    // Primitive attributes are added directly as their int value instead of through a boxed
    // hashCode.
    h += (h << 5) + lessonNo;
    h += (h << 5) + dayNo;
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + teacher.hashCode();
    h += (h << 5) + substitutionClass.hashCode();
    h += (h << 5) + cancelled.hashCode();
    h += (h << 5) + hourFrom.hashCode();
    h += (h << 5) + hourTo.hashCode();
    h += (h << 5) + substitutionNote.hashCode();
    h += (h << 5) + orgDate.hashCode();
    h += (h << 5) + orgLessonNo.hashCode();
    h += (h << 5) + orgLesson.hashCode();
    h += (h << 5) + orgSubject.hashCode();
    h += (h << 5) + orgTeacher.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Lesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues combined with orNull() leaves absent optionals out, so a lesson without a
    // substitution note shows no substitutionNote entry. Required fields and flags are never null
    // and always appear, and the output is labelled Lesson rather than ImmutableLesson.
    return MoreObjects.toStringHelper("Lesson")
        .omitNullValues()
        .add("date", date)
        .add("lessonNo", lessonNo)
        .add("dayNo", dayNo)
        .add("subject", subject)
        .add("teacher", teacher)
        .add("substitutionClass", substitutionClass)
        .add("cancelled", cancelled)
        .add("hourFrom", hourFrom.orNull())
        .add("hourTo", hourTo.orNull())
        .add("substitutionNote", substitutionNote.orNull())
        .add("orgDate", orgDate.orNull())
        .add("orgLessonNo", orgLessonNo.orNull())
        .add("orgLesson", orgLesson.orNull())
        .add("orgSubject", orgSubject.orNull())
        .add("orgTeacher", orgTeacher.orNull())
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link Lesson} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Lesson instance
   */
  public static ImmutableLesson copyOf(Lesson instance) {
    // An ImmutableLesson is returned unchanged because it cannot be modified. Any other Lesson is
    // read through its accessors into a builder. A null instance fails this instanceof test and
    // reaches from(Lesson), which throws NullPointerException.
    if (instance instanceof ImmutableLesson) {
      return (ImmutableLesson) instance;
    }
    // build() throws IllegalStateException if from() left a required bit set. from() sets date
    // only through the Lesson branch and the other four only through the BaseLesson branch.
    return ImmutableLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLesson ImmutableLesson}.
   * <pre>
   * ImmutableLesson.builder()
   *    .date(org.joda.time.LocalDate) // required {@link Lesson#date() date}
   *    .lessonNo(int) // required {@link BaseLesson#lessonNo() lessonNo}
   *    .dayNo(int) // required {@link BaseLesson#dayNo() dayNo}
   *    .subject(pl.calrimex.client.datamodel.lesson.LessonSubject) // required {@link BaseLesson#subject() subject}
   *    .teacher(pl.calrimex.client.datamodel.lesson.LessonTeacher) // required {@link BaseLesson#teacher() teacher}
   *    .substitutionClass(Boolean) // optional {@link BaseLesson#substitutionClass() substitutionClass}
   *    .cancelled(Boolean) // optional {@link BaseLesson#cancelled() cancelled}
   *    .hourFrom(org.joda.time.LocalTime) // optional {@link BaseLesson#hourFrom() hourFrom}
   *    .hourTo(org.joda.time.LocalTime) // optional {@link BaseLesson#hourTo() hourTo}
   *    .substitutionNote(String) // optional {@link BaseLesson#substitutionNote() substitutionNote}
   *    .orgDate(org.joda.time.LocalDate) // optional {@link BaseLesson#orgDate() orgDate}
   *    .orgLessonNo(int) // optional {@link BaseLesson#orgLessonNo() orgLessonNo}
   *    .orgLesson(String) // optional {@link BaseLesson#orgLesson() orgLesson}
   *    .orgSubject(String) // optional {@link BaseLesson#orgSubject() orgSubject}
   *    .orgTeacher(String) // optional {@link BaseLesson#orgTeacher() orgTeacher}
   *    .build();
   * </pre>
   * @return A new ImmutableLesson builder
   */
  public static Builder builder() {
    // Each call returns a fresh builder with all five required bits set and every optional absent.
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLesson ImmutableLesson}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. A setter clears its bit, and build() requires the whole mask
     * to be zero.
     */
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_LESSON_NO = 0x2L;
    private static final long INIT_BIT_DAY_NO = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_TEACHER = 0x10L;
    /**
     * 0x1f has all five bits set, so a new builder reports every required attribute as missing.
     * Example: after date() and subject(), the mask is 0x1f & ~0x1 & ~0x8 = 0x16, and build()
     * names lessonNo, dayNo and teacher.
     */
    private long initBits = 0x1fL;

    private LocalDate date;
    private int lessonNo;
    private int dayNo;
    private LessonSubject subject;
    private LessonTeacher teacher;
    /**
     * Left null when not set; the ImmutableLesson constructor then takes the superclass default
     * for that flag.
     */
    private Boolean substitutionClass;
    private Boolean cancelled;
    /**
     * Optionals start absent, so an optional attribute that is never set builds as absent rather
     * than null.
     */
    private Optional<LocalTime> hourFrom = Optional.absent();
    private Optional<LocalTime> hourTo = Optional.absent();
    private Optional<String> substitutionNote = Optional.absent();
    private Optional<LocalDate> orgDate = Optional.absent();
    private Optional<Integer> orgLessonNo = Optional.absent();
    private Optional<String> orgLesson = Optional.absent();
    private Optional<String> orgSubject = Optional.absent();
    private Optional<String> orgTeacher = Optional.absent();

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseLesson instance) {
      // Rejects null up front, then delegates to the private from(Object), which the Lesson
      // overload shares.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Lesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Lesson instance) {
      // Same null check and delegation as the BaseLesson overload. Keeping the parameter type
      // Lesson lets callers holding a Lesson pick this overload without a cast.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copies required attributes and flags unconditionally, overwriting anything already in the
     * builder. An optional is copied only when present, so an absent optional in the source keeps
     * whatever the builder already held. The two instanceof checks are independent, so an object
     * that is both a BaseLesson and a Lesson gets its BaseLesson attributes copied and then its
     * date.
     */
    private void from(Object object) {
      if (object instanceof BaseLesson) {
        BaseLesson instance = (BaseLesson) object;
        // Calling the builder setters rather than assigning fields is what clears the matching
        // init bits, so a copied instance counts as having its required attributes set.
        lessonNo(instance.lessonNo());
        Optional<String> orgSubjectOptional = instance.orgSubject();
        // Presence test guards the merge rule: an absent orgSubject in the source never clears a
        // value set earlier on this builder. The same pattern repeats for every optional below.
        if (orgSubjectOptional.isPresent()) {
          orgSubject(orgSubjectOptional);
        }
        subject(instance.subject());
        Optional<Integer> orgLessonNoOptional = instance.orgLessonNo();
        if (orgLessonNoOptional.isPresent()) {
          orgLessonNo(orgLessonNoOptional);
        }
        Optional<String> orgTeacherOptional = instance.orgTeacher();
        if (orgTeacherOptional.isPresent()) {
          orgTeacher(orgTeacherOptional);
        }
        // Goes through the null-checking setter, so a source whose substitutionClass() returns
        // null makes from() throw NullPointerException. The same holds for subject, teacher and
        // cancelled.
        substitutionClass(instance.substitutionClass());
        Optional<String> substitutionNoteOptional = instance.substitutionNote();
        if (substitutionNoteOptional.isPresent()) {
          substitutionNote(substitutionNoteOptional);
        }
        dayNo(instance.dayNo());
        Optional<LocalTime> hourFromOptional = instance.hourFrom();
        if (hourFromOptional.isPresent()) {
          hourFrom(hourFromOptional);
        }
        teacher(instance.teacher());
        Optional<LocalTime> hourToOptional = instance.hourTo();
        if (hourToOptional.isPresent()) {
          hourTo(hourToOptional);
        }
        Optional<String> orgLessonOptional = instance.orgLesson();
        if (orgLessonOptional.isPresent()) {
          orgLesson(orgLessonOptional);
        }
        cancelled(instance.cancelled());
        Optional<LocalDate> orgDateOptional = instance.orgDate();
        if (orgDateOptional.isPresent()) {
          orgDate(orgDateOptional);
        }
      }
      // date belongs to Lesson only. A source that is only a BaseLesson leaves the date bit set,
      // and build() will then report date as missing unless date() is called.
      if (object instanceof Lesson) {
        Lesson instance = (Lesson) object;
        date(instance.date());
      }
    }

    /**
     * Initializes the value for the {@link Lesson#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      // Null is rejected before the bit is cleared, so a failed call leaves date still counted as
      // missing.
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonNo(int lessonNo) {
      // Any int is accepted, including zero and negatives. Clearing the bit is what counts the
      // attribute as set, so the field's default of 0 alone does not satisfy build().
      this.lessonNo = lessonNo;
      initBits &= ~INIT_BIT_LESSON_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#dayNo() dayNo} attribute.
     * @param dayNo The value for dayNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder dayNo(int dayNo) {
      // Same as lessonNo: the bit, not the value, records that dayNo was given.
      this.dayNo = dayNo;
      initBits &= ~INIT_BIT_DAY_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(LessonSubject subject) {
      // Same order as date(): null is checked first, and the bit is cleared only on success.
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#teacher() teacher} attribute.
     * @param teacher The value for teacher 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder teacher(LessonTeacher teacher) {
      this.teacher = Preconditions.checkNotNull(teacher, "teacher");
      initBits &= ~INIT_BIT_TEACHER;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#substitutionClass() substitutionClass} attribute.
     * @param substitutionClass The value for substitutionClass 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionClass(Boolean substitutionClass) {
      // No init bit: the flag is optional at build time, but once given it cannot be null. Calling
      // it again replaces the earlier value.
      this.substitutionClass = Preconditions.checkNotNull(substitutionClass, "substitutionClass");
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#cancelled() cancelled} attribute.
     * @param cancelled The value for cancelled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cancelled(Boolean cancelled) {
      this.cancelled = Preconditions.checkNotNull(cancelled, "cancelled");
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourFrom(LocalTime hourFrom) {
      // Optional.of throws NullPointerException on null. Use the Optional overload with
      // Optional.absent() to reset the attribute.
      this.hourFrom = Optional.of(hourFrom);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("unchecked")
    public final Builder hourFrom(Optional<? extends LocalTime> hourFrom) {
      // Stores the argument as given, replacing any earlier value, including with absent.
      this.hourFrom = (Optional<LocalTime>) hourFrom;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourTo(LocalTime hourTo) {
      this.hourTo = Optional.of(hourTo);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("unchecked")
    public final Builder hourTo(Optional<? extends LocalTime> hourTo) {
      this.hourTo = (Optional<LocalTime>) hourTo;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionNote(String substitutionNote) {
      this.substitutionNote = Optional.of(substitutionNote);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionNote(Optional<String> substitutionNote) {
      // Replaces any earlier note, so passing Optional.absent() clears a note set before.
      this.substitutionNote = substitutionNote;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgDate(LocalDate orgDate) {
      this.orgDate = Optional.of(orgDate);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("unchecked")
    public final Builder orgDate(Optional<? extends LocalDate> orgDate) {
      this.orgDate = (Optional<LocalDate>) orgDate;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLessonNo(int orgLessonNo) {
      // The int is boxed to Integer, so orgLessonNo(0) yields a present Optional holding 0, which
      // is distinct from absent.
      this.orgLessonNo = Optional.of(orgLessonNo);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLessonNo(Optional<Integer> orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLesson(String orgLesson) {
      this.orgLesson = Optional.of(orgLesson);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLesson(Optional<String> orgLesson) {
      this.orgLesson = orgLesson;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgSubject(String orgSubject) {
      this.orgSubject = Optional.of(orgSubject);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgSubject(Optional<String> orgSubject) {
      this.orgSubject = orgSubject;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgTeacher() orgTeacher} to orgTeacher.
     * @param orgTeacher The value for orgTeacher
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacher(String orgTeacher) {
      this.orgTeacher = Optional.of(orgTeacher);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgTeacher() orgTeacher} to orgTeacher.
     * @param orgTeacher The value for orgTeacher
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacher(Optional<String> orgTeacher) {
      this.orgTeacher = orgTeacher;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLesson ImmutableLesson}.
     * @return An immutable instance of Lesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLesson build() {
      // Any remaining set bit means a required attribute was never given; in that case nothing is
      // built and the exception lists what is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder is passed whole, and the constructor copies each field reference at this
      // moment. Later changes to the builder do not affect the returned instance, and the same
      // builder can build again.
      return new ImmutableLesson(this);
    }

    /**
     * Lists the missing attributes in bit order. With initBits 0x12, it yields the fixed text
     * followed by [lessonNo, teacher], since 0x12 is 0x10 | 0x2.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
      if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      return "Cannot build Lesson, some of required attributes are not set " + attributes;
    }
  }
}
