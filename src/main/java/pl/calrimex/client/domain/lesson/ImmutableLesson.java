package pl.calrimex.client.domain.lesson;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public final class ImmutableLesson extends Lesson {
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  private static final int STAGE_INITIALIZING = -1;
  private transient volatile InitShim initShim = new InitShim();
  private final LocalDate date;
  private final int lessonNo;
  private final int dayNo;
  private final LessonSubject subject;
  private final LessonTeacher teacher;
  private final Boolean substitutionClass;
  private final Boolean cancelled;
  private final Optional<LocalTime> hourFrom;
  private final Optional<LocalTime> hourTo;
  private final Optional<String> substitutionNote;
  private final Optional<LocalDate> orgDate;
  private final Optional<Integer> orgLessonNo;
  private final Optional<String> orgLesson;
  private final Optional<String> orgSubject;
  private final Optional<String> orgTeacherId;

  private ImmutableLesson(ImmutableLesson.Builder builder) {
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
    this.orgTeacherId = builder.orgTeacherId;
    // A value set on the builder goes into the shim before any default is computed. This way the
    // superclass default is never called for an attribute the caller supplied.
    if (builder.substitutionClass != null) {
      initShim.substitutionClass(builder.substitutionClass);
    }
    if (builder.cancelled != null) {
      initShim.cancelled(builder.cancelled);
    }
    // Both shim reads happen only after both builder values are pushed. A default for one
    // attribute that reads the other then sees the supplied value. If neither value was set, the
    // superclass accessor supplies it, and a null default fails with NullPointerException.
    this.substitutionClass = initShim.substitutionClass();
    this.cancelled = initShim.cancelled();
    // Nulling the volatile shim switches the two Boolean accessors over to the final fields. It
    // also lets the shim be garbage collected.
    this.initShim = null;
  }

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
      Optional<String> orgTeacherId) {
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
    this.orgTeacherId = orgTeacherId;
    // This constructor takes already-resolved values, so no defaults are computed. The shim is
    // dropped at once, and the accessors read the fields directly.
    this.initShim = null;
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
    // While initShim is non-null, construction is still in progress and the final field may not be
    // set yet, so the value comes from the shim. Once the constructor has nulled the shim, the
    // field is read directly.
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
    // Same rule as substitutionClass(): the shim answers during construction, and the final field
    // answers afterwards.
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
   * @return The value of the {@code orgTeacherId} attribute
   */
  @Override
  public Optional<String> orgTeacherId() {
    return orgTeacherId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withDate(LocalDate value) {
    // The check is by reference, so an equal but distinct date still produces a new copy. The
    // identity check runs before the null check, and a null argument never matches, because the
    // field is never null.
    if (this.date == value) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#lessonNo() lessonNo} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withLessonNo(int value) {
    // The int is compared by value, so setting the same number returns this instance.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#dayNo() dayNo} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for dayNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withDayNo(int value) {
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#subject() subject} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubject(LessonSubject value) {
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#teacher() teacher} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withTeacher(LessonTeacher value) {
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#substitutionClass() substitutionClass} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for substitutionClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionClass(Boolean value) {
    // This calls equals on the stored, non-null field, so a null argument falls through to
    // checkNotNull and throws NullPointerException instead of returning this.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#cancelled() cancelled} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for cancelled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withCancelled(Boolean value) {
    // As in withSubstitutionClass, a null argument does not match here and then fails in
    // checkNotNull.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#hourFrom() hourFrom} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for hourFrom
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withHourFrom(LocalTime value) {
    // Optional.of rejects null before the comparison runs. The comparison is by reference, so an
    // equal but distinct LocalTime still produces a copy.
    Optional<LocalTime> newValue = Optional.of(value);
    if (this.hourFrom.isPresent() && this.hourFrom.get() == value) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#hourFrom() hourFrom} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for hourFrom
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLesson withHourFrom(Optional<? extends LocalTime> optional) {
    // The unchecked cast is safe for reading, because Optional is immutable and a LocalTime
    // subtype is still a LocalTime. This returns this only when both are absent, or both are
    // present and hold the same reference.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    if (this.hourFrom.isPresent()
        ? (value.isPresent() && this.hourFrom.get() == value.get())
        : !value.isPresent()) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#hourTo() hourTo} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for hourTo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withHourTo(LocalTime value) {
    // Like withHourFrom(LocalTime): null is rejected by Optional.of, and the comparison is by
    // reference.
    Optional<LocalTime> newValue = Optional.of(value);
    if (this.hourTo.isPresent() && this.hourTo.get() == value) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#hourTo() hourTo} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for hourTo
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLesson withHourTo(Optional<? extends LocalTime> optional) {
    // Same rule as withHourFrom(Optional): both absent, or both present with the same reference,
    // returns this.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    if (this.hourTo.isPresent()
        ? (value.isPresent() && this.hourTo.get() == value.get())
        : !value.isPresent()) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#substitutionNote() substitutionNote} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for substitutionNote
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionNote(String value) {
    // Optional.of rejects null. The comparison here uses equals, so an equal string returns this
    // instance.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#substitutionNote() substitutionNote} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for substitutionNote
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionNote(Optional<String> optional) {
    Optional<String> value = optional;
    // A null Optional would not equal the stored one and would be stored as is; callers pass
    // Optional.absent() to clear the value.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgDate() orgDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgDate(LocalDate value) {
    // Optional.of rejects null. The comparison is by reference to the present date, not by equals.
    Optional<LocalDate> newValue = Optional.of(value);
    if (this.orgDate.isPresent() && this.orgDate.get() == value) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgDate() orgDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgDate
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("unchecked")
  public final ImmutableLesson withOrgDate(Optional<? extends LocalDate> optional) {
    // Both absent, or both present with the identical reference, returns this; otherwise a copy is
    // made.
    Optional<LocalDate> value = (Optional<LocalDate>) optional;
    if (this.orgDate.isPresent()
        ? (value.isPresent() && this.orgDate.get() == value.get())
        : !value.isPresent()) return this;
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgLessonNo() orgLessonNo} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgLessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLessonNo(int value) {
    // The int is boxed into an Optional and compared with equals, so the same number returns this.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgLessonNo() orgLessonNo} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgLessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLessonNo(Optional<Integer> optional) {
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgLesson() orgLesson} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgLesson
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLesson(String value) {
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgLesson() orgLesson} attribute.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgSubject() orgSubject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgSubject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgSubject(String value) {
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgSubject() orgSubject} attribute.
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
        this.orgTeacherId);
  }

  /**
   * Copy the current immutable object with specified {@link Lesson#orgTeacherId() orgTeacherId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgTeacherId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgTeacherId(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgTeacherId.equals(newValue)) return this;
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
   * Copy the current immutable object with specified {@link Lesson#orgTeacherId() orgTeacherId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgTeacherId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgTeacherId(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgTeacherId.equals(value)) return this;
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
    // Equality covers exactly the attributes listed in equalTo. Only ImmutableLesson instances can
    // be equal; another Lesson implementation never is.
    if (this == another) return true;
    return another instanceof ImmutableLesson
        && equalTo((ImmutableLesson) another);
  }

  private boolean equalTo(ImmutableLesson another) {
    // Every reference field is dereferenced without a null check. This relies on the builder and
    // the with-methods rejecting null for the required attributes, on non-null Optionals, and on
    // resolved non-null Booleans.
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
        && orgTeacherId.equals(another.orgTeacherId);
  }

  /**
   * Computes a hash code from attributes: {@code date}, {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacherId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h*33 + attribute hash, starting at 5381, and lets int overflow wrap.
    // For example, with a date hash of 7, the first step gives 5381 + 172192 + 7 = 177580. The
    // fields must be combined in the same set and order that equalTo compares.
    int h = 5381;
    h += (h << 5) + date.hashCode();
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
    h += (h << 5) + orgTeacherId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Lesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Absent optionals become null through orNull and are then dropped by omitNullValues, so only
    // present values are printed.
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
        .add("orgTeacherId", orgTeacherId.orNull())
        .toString();
  }

  /**
   * Holds the two defaulted Boolean attributes while the constructor runs, so a default taken from
   * the superclass accessor can call other accessors without reading unset final fields. Each
   * attribute moves from uninitialized to initializing to initialized. Reaching initializing again
   * means the defaults depend on each other in a cycle, and that throws IllegalStateException
   * instead of recursing without end.
   */
  private final class InitShim {
    private int substitutionClassBuildStage = STAGE_UNINITIALIZED;
    private Boolean substitutionClass;

    Boolean substitutionClass() {
      // A re-entrant call while this attribute's default is being computed means the default
      // depends on itself, directly or through cancelled(). That is reported instead of
      // overflowing the stack.
      if (substitutionClassBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (substitutionClassBuildStage == STAGE_UNINITIALIZED) {
        substitutionClassBuildStage = STAGE_INITIALIZING;
        // The stage is set to initializing before calling the superclass default so that a cycle
        // is detected. The result must be non-null, because equals and hashCode dereference this
        // field.
        this.substitutionClass = Preconditions.checkNotNull(ImmutableLesson.super.substitutionClass(), "substitutionClass");
        substitutionClassBuildStage = STAGE_INITIALIZED;
      }
      return this.substitutionClass;
    }

    void substitutionClass(Boolean substitutionClass) {
      this.substitutionClass = substitutionClass;
      // An explicitly supplied value marks the attribute initialized, so substitutionClass() never
      // calls the superclass default.
      substitutionClassBuildStage = STAGE_INITIALIZED;
    }

    private int cancelledBuildStage = STAGE_UNINITIALIZED;
    private Boolean cancelled;

    Boolean cancelled() {
      // A re-entrant call during the default computation means a cycle through this attribute; see
      // substitutionClass().
      if (cancelledBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cancelledBuildStage == STAGE_UNINITIALIZED) {
        cancelledBuildStage = STAGE_INITIALIZING;
        // The order is initializing, then compute, then initialized, the same as for
        // substitutionClass. A null default is rejected.
        this.cancelled = Preconditions.checkNotNull(ImmutableLesson.super.cancelled(), "cancelled");
        cancelledBuildStage = STAGE_INITIALIZED;
      }
      return this.cancelled;
    }

    void cancelled(Boolean cancelled) {
      this.cancelled = cancelled;
      cancelledBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Lists only the attributes caught mid-computation when a cycle is detected. For example, if
     * the substitutionClass default calls cancelled(), whose default calls substitutionClass(),
     * the message ends with [substitutionClass, cancelled].
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (substitutionClassBuildStage == STAGE_INITIALIZING) attributes.add("substitutionClass");
      if (cancelledBuildStage == STAGE_INITIALIZING) attributes.add("cancelled");
      return "Cannot build Lesson, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * Creates an immutable copy of a {@link Lesson} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Lesson instance
   */
  public static ImmutableLesson copyOf(Lesson instance) {
    // An ImmutableLesson is returned as is, because its values cannot change. Any other Lesson is
    // copied through its accessors.
    if (instance instanceof ImmutableLesson) {
      return (ImmutableLesson) instance;
    }
    return ImmutableLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLesson ImmutableLesson}.
   * <pre>
   * ImmutableLesson.builder()
   *    .date(org.joda.time.LocalDate) // required {@link Lesson#date() date}
   *    .lessonNo(int) // required {@link Lesson#lessonNo() lessonNo}
   *    .orgSubject(String) // optional {@link Lesson#orgSubject() orgSubject}
   *    .subject(pl.calrimex.client.domain.lesson.LessonSubject) // required {@link Lesson#subject() subject}
   *    .orgLessonNo(int) // optional {@link Lesson#orgLessonNo() orgLessonNo}
   *    .substitutionClass(Boolean) // optional {@link Lesson#substitutionClass() substitutionClass}
   *    .substitutionNote(String) // optional {@link Lesson#substitutionNote() substitutionNote}
   *    .dayNo(int) // required {@link Lesson#dayNo() dayNo}
   *    .hourFrom(org.joda.time.LocalTime) // optional {@link Lesson#hourFrom() hourFrom}
   *    .orgTeacherId(String) // optional {@link Lesson#orgTeacherId() orgTeacherId}
   *    .teacher(pl.calrimex.client.domain.lesson.LessonTeacher) // required {@link Lesson#teacher() teacher}
   *    .hourTo(org.joda.time.LocalTime) // optional {@link Lesson#hourTo() hourTo}
   *    .orgLesson(String) // optional {@link Lesson#orgLesson() orgLesson}
   *    .cancelled(Boolean) // optional {@link Lesson#cancelled() cancelled}
   *    .orgDate(org.joda.time.LocalDate) // optional {@link Lesson#orgDate() orgDate}
   *    .build();
   * </pre>
   * @return A new ImmutableLesson builder
   */
  public static ImmutableLesson.Builder builder() {
    return new ImmutableLesson.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLesson ImmutableLesson}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_LESSON_NO = 0x2L;
    private static final long INIT_BIT_DAY_NO = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_TEACHER = 0x10L;
    /**
     * One bit per required attribute: date 0x1, lessonNo 0x2, dayNo 0x4, subject 0x8 and teacher
     * 0x10, which OR together to 0x1f. Each required setter clears its bit, and build() demands 0.
     * Adding a required attribute needs a new bit and a wider starting mask.
     */
    private long initBits = 0x1f;

    private LocalDate date;
    private int lessonNo;
    private int dayNo;
    private Optional<String> orgSubject = Optional.absent();
    private LessonSubject subject;
    private Optional<Integer> orgLessonNo = Optional.absent();
    private Boolean substitutionClass;
    private Optional<String> substitutionNote = Optional.absent();
    private Optional<LocalTime> hourFrom = Optional.absent();
    private Optional<String> orgTeacherId = Optional.absent();
    private LessonTeacher teacher;
    private Optional<LocalTime> hourTo = Optional.absent();
    private Optional<String> orgLesson = Optional.absent();
    private Boolean cancelled;
    private Optional<LocalDate> orgDate = Optional.absent();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Lesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return A modified {@code Builder} object
     */
    public final ImmutableLesson.Builder from(Lesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return A modified {@code Builder} object
     */
    public final ImmutableLesson.Builder from(BaseLesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Taking Object lets one body serve both public overloads. The date is copied only when the
     * source is a Lesson; a BaseLesson that is not a Lesson leaves date unset, and build() then
     * fails unless date() is called. An absent optional in the source is skipped, so it never
     * clears a value already present in the builder.
     */
    private void from(Object object) {
      if (object instanceof Lesson) {
        Lesson instance = (Lesson) object;
        date(instance.date());
      }
      if (object instanceof BaseLesson) {
        BaseLesson instance = (BaseLesson) object;
        lessonNo(instance.lessonNo());
        Optional<String> orgSubjectOptional = instance.orgSubject();
        if (orgSubjectOptional.isPresent()) {
          orgSubject(orgSubjectOptional);
        }
        subject(instance.subject());
        Optional<Integer> orgLessonNoOptional = instance.orgLessonNo();
        if (orgLessonNoOptional.isPresent()) {
          orgLessonNo(orgLessonNoOptional);
        }
        // The source's substitutionClass and cancelled must be non-null, because these setters
        // reject null.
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
        Optional<String> orgTeacherIdOptional = instance.orgTeacherId();
        if (orgTeacherIdOptional.isPresent()) {
          orgTeacherId(orgTeacherIdOptional);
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
    }

    public final ImmutableLesson.Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    public final ImmutableLesson.Builder lessonNo(int lessonNo) {
      this.lessonNo = lessonNo;
      initBits &= ~INIT_BIT_LESSON_NO;
      return this;
    }

    public final ImmutableLesson.Builder dayNo(int dayNo) {
      this.dayNo = dayNo;
      initBits &= ~INIT_BIT_DAY_NO;
      return this;
    }

    public final ImmutableLesson.Builder subject(LessonSubject subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    public final ImmutableLesson.Builder teacher(LessonTeacher teacher) {
      this.teacher = Preconditions.checkNotNull(teacher, "teacher");
      initBits &= ~INIT_BIT_TEACHER;
      return this;
    }

    public final ImmutableLesson.Builder substitutionClass(Boolean substitutionClass) {
      this.substitutionClass = Preconditions.checkNotNull(substitutionClass, "substitutionClass");
      return this;
    }

    public final ImmutableLesson.Builder cancelled(Boolean cancelled) {
      this.cancelled = Preconditions.checkNotNull(cancelled, "cancelled");
      return this;
    }

    public final ImmutableLesson.Builder hourFrom(LocalTime hourFrom) {
      // Optional.of makes a null argument fail here, at the setter; use the Optional overload to
      // clear a value.
      this.hourFrom = Optional.of(hourFrom);
      return this;
    }

    public final ImmutableLesson.Builder hourFrom(Optional<? extends LocalTime> hourFrom) {
      // Replaces any earlier value outright, so passing Optional.absent() clears a value set
      // before.
      this.hourFrom = (Optional<LocalTime>) hourFrom;
      return this;
    }

    public final ImmutableLesson.Builder hourTo(LocalTime hourTo) {
      this.hourTo = Optional.of(hourTo);
      return this;
    }

    public final ImmutableLesson.Builder hourTo(Optional<? extends LocalTime> hourTo) {
      this.hourTo = (Optional<LocalTime>) hourTo;
      return this;
    }

    public final ImmutableLesson.Builder substitutionNote(String substitutionNote) {
      // A null string is rejected here; pass Optional.absent() to the other overload to clear the
      // note.
      this.substitutionNote = Optional.of(substitutionNote);
      return this;
    }

    public final ImmutableLesson.Builder substitutionNote(Optional<String> substitutionNote) {
      this.substitutionNote = substitutionNote;
      return this;
    }

    public final ImmutableLesson.Builder orgDate(LocalDate orgDate) {
      this.orgDate = Optional.of(orgDate);
      return this;
    }

    public final ImmutableLesson.Builder orgDate(Optional<? extends LocalDate> orgDate) {
      this.orgDate = (Optional<LocalDate>) orgDate;
      return this;
    }

    public final ImmutableLesson.Builder orgLessonNo(int orgLessonNo) {
      // The int is boxed, so any number, including 0, counts as present.
      this.orgLessonNo = Optional.of(orgLessonNo);
      return this;
    }

    public final ImmutableLesson.Builder orgLessonNo(Optional<Integer> orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
      return this;
    }

    public final ImmutableLesson.Builder orgLesson(String orgLesson) {
      this.orgLesson = Optional.of(orgLesson);
      return this;
    }

    public final ImmutableLesson.Builder orgLesson(Optional<String> orgLesson) {
      this.orgLesson = orgLesson;
      return this;
    }

    public final ImmutableLesson.Builder orgSubject(String orgSubject) {
      this.orgSubject = Optional.of(orgSubject);
      return this;
    }

    public final ImmutableLesson.Builder orgSubject(Optional<String> orgSubject) {
      this.orgSubject = orgSubject;
      return this;
    }

    public final ImmutableLesson.Builder orgTeacherId(String orgTeacherId) {
      this.orgTeacherId = Optional.of(orgTeacherId);
      return this;
    }

    public final ImmutableLesson.Builder orgTeacherId(Optional<String> orgTeacherId) {
      this.orgTeacherId = orgTeacherId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLesson ImmutableLesson}.
     * @return An immutable instance of Lesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLesson build() {
      // A non-zero mask names the required setters never called. For example, if only date and
      // subject were set, initBits is 0x16, and the message lists lessonNo, dayNo and teacher. The
      // primitive int attributes count as required even though their default is 0.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLesson(this);
    }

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
