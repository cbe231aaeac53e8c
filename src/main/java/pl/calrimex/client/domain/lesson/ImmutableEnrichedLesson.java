package pl.calrimex.client.domain.lesson;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.domain.event.FullEvent;

/**
 * Suppresses all warnings, including the unchecked casts in the Optional overloads.
 */
@SuppressWarnings({"all"})
public final class ImmutableEnrichedLesson extends EnrichedLesson {
  // Holds the values of current, substitutionClass and cancelled only while the Builder
  // constructor runs. Each of them may come from the caller or from the superclass default. The
  // constructor sets this to null once the final fields are filled, so afterwards the accessors
  // read the fields directly. It is volatile so other threads see the null.
  private transient volatile InitShim initShim = new InitShim();
  private final LocalDate date;
  private final Optional<FullEvent> event;
  private final boolean current;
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

  private ImmutableEnrichedLesson(Builder builder) {
    this.date = builder.date;
    this.event = builder.event;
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
    // Only a current value set explicitly on the builder overrides the superclass default. The
    // optBits flag is needed because a plain boolean cannot tell "set to false" from "never set".
    if (builder.currentIsSet()) {
      initShim.current(builder.current);
    }
    // A null substitutionClass here means the builder never received one, because the builder
    // setter rejects null. In that case the shim falls back to the superclass value when it is
    // read below.
    if (builder.substitutionClass != null) {
      initShim.substitutionClass(builder.substitutionClass);
    }
    if (builder.cancelled != null) {
      initShim.cancelled(builder.cancelled);
    }
    // The order matters. Explicit values must be pushed into the shim before these reads,
    // otherwise the superclass defaults would be evaluated and used instead.
    this.current = initShim.current();
    this.substitutionClass = initShim.substitutionClass();
    this.cancelled = initShim.cancelled();
    // From here on the accessors skip the shim and return the final fields. A superclass default
    // that calls another defaulted accessor must therefore run before this line, which the reads
    // above guarantee.
    this.initShim = null;
  }

  // Used by the with* copy methods. The values are already resolved, so no shim is needed and no
  // default is evaluated again.
  private ImmutableEnrichedLesson(
      LocalDate date,
      Optional<FullEvent> event,
      boolean current,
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
    this.event = event;
    this.current = current;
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
    this.initShim = null;
  }

  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code event} attribute
   */
  @Override
  public Optional<FullEvent> event() {
    return event;
  }

  @Override
  public boolean current() {
    // During construction a superclass default may call current(). Routing that call through the
    // shim gives it the explicit or lazily computed value instead of the still-unset field.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.current()
        : this.current;
  }

  @Override
  public int lessonNo() {
    return lessonNo;
  }

  @Override
  public int dayNo() {
    return dayNo;
  }

  @Override
  public LessonSubject subject() {
    return subject;
  }

  @Override
  public LessonTeacher teacher() {
    return teacher;
  }

  @Override
  public Boolean substitutionClass() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.substitutionClass()
        : this.substitutionClass;
  }

  @Override
  public Boolean cancelled() {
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#date() date} attribute.
   * A value equal to {@code date} may be accepted.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withDate(LocalDate value) {
    // Same reference returns this unchanged. A null value reaches checkNotNull below and throws,
    // since the stored date is never null.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableEnrichedLesson(
        newValue,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#event() event} attribute.
   * A value equal to present {@code event} may be accepted.
   * @param value The value for event
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withEvent(FullEvent value) {
    // Optional.of rejects null, so a null event throws before the comparison. Use the Optional
    // overload to clear the attribute.
    Optional<FullEvent> newValue = Optional.of(value);
    // The comparison is by reference. An equal but distinct event still yields a new instance.
    if (this.event.isPresent() && this.event.get() == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        newValue,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#event() event} attribute.
   * An equal value may be accepted.
   * @param optional An optional value for event
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withEvent(Optional<? extends FullEvent> optional) {
    // The cast is sound because Optional is read-only: an Optional of a subtype can be read as an
    // Optional of FullEvent.
    Optional<FullEvent> value = (Optional<FullEvent>) optional;
    // A new copy is made only when presence differs, or when both are present and hold different
    // references. For example, present(e) and present(e) returns this, while absent and present(e)
    // makes a copy. Equal but distinct event objects still produce a copy.
    if ((this.event.isPresent() || value.isPresent())
      && (!this.event.isPresent()
        || !value.isPresent()
          || this.event.get() != value.get())) {
      return new ImmutableEnrichedLesson(
        this.date,
        value,
        this.current,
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
    return this;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#current() current} attribute.
   * A equal value may be accepted.
   * @param value A new value for current
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withCurrent(boolean value) {
    // For primitives, an identical value means nothing changes, so this instance is reused.
    if (this.current == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        value,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#lessonNo() lessonNo} attribute.
   * A equal value may be accepted.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withLessonNo(int value) {
    if (this.lessonNo == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#dayNo() dayNo} attribute.
   * A equal value may be accepted.
   * @param value A new value for dayNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withDayNo(int value) {
    if (this.dayNo == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#subject() subject} attribute.
   * A value equal to {@code subject} may be accepted.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withSubject(LessonSubject value) {
    // Reference check first. A null value is then rejected by checkNotNull, because subject is
    // required to be non-null.
    if (this.subject == value) return this;
    LessonSubject newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#teacher() teacher} attribute.
   * A value equal to {@code teacher} may be accepted.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withTeacher(LessonTeacher value) {
    if (this.teacher == value) return this;
    LessonTeacher newValue = Preconditions.checkNotNull(value, "teacher");
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#substitutionClass() substitutionClass} attribute.
   * A value equal to {@code substitutionClass} may be accepted.
   * @param value A new value for substitutionClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withSubstitutionClass(Boolean value) {
    // The stored value is never null, so equals can be called on it. A null argument compares
    // unequal and then fails the null check below.
    if (this.substitutionClass.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "substitutionClass");
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedLesson#cancelled() cancelled} attribute.
   * A value equal to {@code cancelled} may be accepted.
   * @param value A new value for cancelled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedLesson withCancelled(Boolean value) {
    // As with substitutionClass, equals compares the values, so Boolean.TRUE and new Boolean(true)
    // are treated as the same and return this.
    if (this.cancelled.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "cancelled");
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#hourFrom() hourFrom} attribute.
   * A value equal to present {@code hourFrom} may be accepted.
   * @param value The value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withHourFrom(LocalTime value) {
    // Optional.of throws on null, so this overload cannot clear hourFrom. The Optional overload
    // can.
    Optional<LocalTime> newValue = Optional.of(value);
    if (this.hourFrom.isPresent() && this.hourFrom.get() == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#hourFrom() hourFrom} attribute.
   * An equal value may be accepted.
   * @param optional An optional value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withHourFrom(Optional<? extends LocalTime> optional) {
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Same presence-and-reference rule as withEvent: two absents, or the same present reference,
    // return this.
    if ((this.hourFrom.isPresent() || value.isPresent())
      && (!this.hourFrom.isPresent()
        || !value.isPresent()
          || this.hourFrom.get() != value.get())) {
      return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
    return this;
  }

  /**
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#hourTo() hourTo} attribute.
   * A value equal to present {@code hourTo} may be accepted.
   * @param value The value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withHourTo(LocalTime value) {
    Optional<LocalTime> newValue = Optional.of(value);
    if (this.hourTo.isPresent() && this.hourTo.get() == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#hourTo() hourTo} attribute.
   * An equal value may be accepted.
   * @param optional An optional value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withHourTo(Optional<? extends LocalTime> optional) {
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    if ((this.hourTo.isPresent() || value.isPresent())
      && (!this.hourTo.isPresent()
        || !value.isPresent()
          || this.hourTo.get() != value.get())) {
      return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
    return this;
  }

  /**
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#substitutionNote() substitutionNote} attribute.
   * A value equal to present {@code substitutionNote} may be accepted.
   * @param value The value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withSubstitutionNote(String value) {
    Optional<String> newValue = Optional.of(value);
    // String values are compared with equals, so an equal note returns this even if it is a
    // different String object.
    if (this.substitutionNote.equals(newValue)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#substitutionNote() substitutionNote} attribute.
   * An equal value may be accepted.
   * @param value An optional value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withSubstitutionNote(Optional<String> value) {
    if (this.substitutionNote.equals(value)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgDate() orgDate} attribute.
   * A value equal to present {@code orgDate} may be accepted.
   * @param value The value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgDate(LocalDate value) {
    // Reference comparison: an equal but distinct LocalDate still produces a new copy.
    Optional<LocalDate> newValue = Optional.of(value);
    if (this.orgDate.isPresent() && this.orgDate.get() == value) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgDate() orgDate} attribute.
   * An equal value may be accepted.
   * @param optional An optional value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgDate(Optional<? extends LocalDate> optional) {
    Optional<LocalDate> value = (Optional<LocalDate>) optional;
    if ((this.orgDate.isPresent() || value.isPresent())
      && (!this.orgDate.isPresent()
        || !value.isPresent()
          || this.orgDate.get() != value.get())) {
      return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
    return this;
  }

  /**
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgLessonNo() orgLessonNo} attribute.
   * A value equal to present {@code orgLessonNo} may be accepted.
   * @param value The value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgLessonNo(int value) {
    // The int is boxed, and comparison uses Optional.equals, so an equal number returns this
    // regardless of boxing identity.
    Optional<Integer> newValue = Optional.of(value);
    if (this.orgLessonNo.equals(newValue)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgLessonNo() orgLessonNo} attribute.
   * An equal value may be accepted.
   * @param value An optional value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgLessonNo(Optional<Integer> value) {
    // A null Optional here would be stored as is, and later break equals and hashCode, which
    // dereference every field.
    if (this.orgLessonNo.equals(value)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgLesson() orgLesson} attribute.
   * A value equal to present {@code orgLesson} may be accepted.
   * @param value The value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgLesson(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgLesson.equals(newValue)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgLesson() orgLesson} attribute.
   * An equal value may be accepted.
   * @param value An optional value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgLesson(Optional<String> value) {
    if (this.orgLesson.equals(value)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgSubject() orgSubject} attribute.
   * A value equal to present {@code orgSubject} may be accepted.
   * @param value The value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgSubject(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgSubject.equals(newValue)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgSubject() orgSubject} attribute.
   * An equal value may be accepted.
   * @param value An optional value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgSubject(Optional<String> value) {
    if (this.orgSubject.equals(value)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgTeacherId() orgTeacherId} attribute.
   * A value equal to present {@code orgTeacherId} may be accepted.
   * @param value The value for orgTeacherId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgTeacherId(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgTeacherId.equals(newValue)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * Copy the current immutable object with an optional value for the {@link EnrichedLesson#orgTeacherId() orgTeacherId} attribute.
   * An equal value may be accepted.
   * @param value An optional value for orgTeacherId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedLesson withOrgTeacherId(Optional<String> value) {
    if (this.orgTeacherId.equals(value)) return this;
    return new ImmutableEnrichedLesson(
        this.date,
        this.event,
        this.current,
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
   * This instance is equal to all instances of {@code ImmutableEnrichedLesson} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only other ImmutableEnrichedLesson instances can be equal. A different EnrichedLesson
    // implementation with the same values compares unequal.
    return another instanceof ImmutableEnrichedLesson
        && equalTo((ImmutableEnrichedLesson) another);
  }

  // Compares every attribute by value, with the primitives compared by ==. The final fields are
  // never null after construction, so equals is called directly without null guards.
  private boolean equalTo(ImmutableEnrichedLesson another) {
    return date.equals(another.date)
        && event.equals(another.event)
        && current == another.current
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
   * Computes a hash code from attributes: {@code date}, {@code event}, {@code current}, {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacherId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds each attribute into the running hash as h * 33 + value, starting from 5381. The
    // attributes appear in the same order and set as in equalTo, so equal instances always hash
    // alike. Overflow simply wraps, as int arithmetic does.
    int h = 5381;
    h += (h << 5) + date.hashCode();
    h += (h << 5) + event.hashCode();
    // Guava's Booleans.hashCode gives 1231 for true and 1237 for false, matching Boolean.hashCode.
    h += (h << 5) + Booleans.hashCode(current);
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
   * Prints the immutable value {@code EnrichedLesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues together with orNull() leaves absent optionals out of the string, so only
    // present values are printed.
    return MoreObjects.toStringHelper("EnrichedLesson")
        .omitNullValues()
        .add("date", date)
        .add("event", event.orNull())
        .add("current", current)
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

  // The three build stages of a defaulted attribute. -1 marks an initializer currently running,
  // which is how a cycle is detected.
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;

  @SuppressWarnings("unused")
  private final class InitShim {
    private int currentBuildStage = STAGE_UNINITIALIZED;
    private boolean current;

    /**
     * Lazily evaluates the superclass default on first read, then caches it. If a default reads
     * itself, directly or through another defaulted attribute, the stage is still INITIALIZING and
     * an IllegalStateException names the attributes in the cycle.
     */
    boolean current() {
      if (currentBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (currentBuildStage == STAGE_UNINITIALIZED) {
        // Marks the attribute before calling the superclass, so that a re-entrant read caused by a
        // cycle is caught above instead of recursing without end.
        currentBuildStage = STAGE_INITIALIZING;
        this.current = ImmutableEnrichedLesson.super.current();
        currentBuildStage = STAGE_INITIALIZED;
      }
      return this.current;
    }

    /**
     * An explicit builder value counts as initialized, so the superclass default for this
     * attribute is never evaluated.
     */
    void current(boolean current) {
      this.current = current;
      currentBuildStage = STAGE_INITIALIZED;
    }

    private int substitutionClassBuildStage = STAGE_UNINITIALIZED;
    private Boolean substitutionClass;

    Boolean substitutionClass() {
      if (substitutionClassBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (substitutionClassBuildStage == STAGE_UNINITIALIZED) {
        substitutionClassBuildStage = STAGE_INITIALIZING;
        // The superclass default must not return null. checkNotNull turns a null default into a
        // NullPointerException that names the attribute.
        this.substitutionClass = Preconditions.checkNotNull(ImmutableEnrichedLesson.super.substitutionClass(), "substitutionClass");
        substitutionClassBuildStage = STAGE_INITIALIZED;
      }
      return this.substitutionClass;
    }

    void substitutionClass(Boolean substitutionClass) {
      this.substitutionClass = substitutionClass;
      substitutionClassBuildStage = STAGE_INITIALIZED;
    }

    private int cancelledBuildStage = STAGE_UNINITIALIZED;
    private Boolean cancelled;

    Boolean cancelled() {
      if (cancelledBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cancelledBuildStage == STAGE_UNINITIALIZED) {
        cancelledBuildStage = STAGE_INITIALIZING;
        // Same rule as for substitutionClass: a null default is rejected here, during
        // construction, and not at some later use.
        this.cancelled = Preconditions.checkNotNull(ImmutableEnrichedLesson.super.cancelled(), "cancelled");
        cancelledBuildStage = STAGE_INITIALIZED;
      }
      return this.cancelled;
    }

    void cancelled(Boolean cancelled) {
      this.cancelled = cancelled;
      cancelledBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Lists every attribute whose initializer is running when the cycle is detected. For example,
     * if cancelled's default reads substitutionClass and that default reads cancelled, the message
     * ends with "[substitutionClass, cancelled]".
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (currentBuildStage == STAGE_INITIALIZING) attributes.add("current");
      if (substitutionClassBuildStage == STAGE_INITIALIZING) attributes.add("substitutionClass");
      if (cancelledBuildStage == STAGE_INITIALIZING) attributes.add("cancelled");
      return "Cannot build EnrichedLesson, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * Creates an immutable copy of a {@link EnrichedLesson} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnrichedLesson instance
   */
  public static ImmutableEnrichedLesson copyOf(EnrichedLesson instance) {
    // An instance of this class is immutable, so it is returned as is instead of copied.
    if (instance instanceof ImmutableEnrichedLesson) {
      return (ImmutableEnrichedLesson) instance;
    }
    // Other implementations are rebuilt through the builder. build() throws IllegalStateException
    // if required attributes are missing, and the constructor evaluates defaults for current,
    // substitutionClass and cancelled.
    return ImmutableEnrichedLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnrichedLesson ImmutableEnrichedLesson}.
   * @return A new ImmutableEnrichedLesson builder
   */
  public static ImmutableEnrichedLesson.Builder builder() {
    return new ImmutableEnrichedLesson.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableEnrichedLesson ImmutableEnrichedLesson}.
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
     * Tracks whether current was set explicitly. This is separate from initBits because current is
     * not required: it falls back to the superclass default.
     */
    private static final long OPT_BIT_CURRENT = 0x1L;
    /**
     * One bit per required attribute: date, lessonNo, dayNo, subject and teacher. 0x1f is all five
     * bits. Each setter clears its bit, and build() refuses while any bit remains set. For
     * example, setting only date and subject leaves 0x16, so the message lists lessonNo, dayNo and
     * teacher.
     */
    private long initBits = 0x1fL;
    private long optBits;

    private LocalDate date;
    /**
     * Optional attributes start absent, so build() needs nothing set for them.
     */
    private Optional<FullEvent> event = Optional.absent();
    private boolean current;
    private int lessonNo;
    private int dayNo;
    private LessonSubject subject;
    private LessonTeacher teacher;
    /**
     * Left null until a setter is called. The null tells the constructor to use the superclass
     * default.
     */
    private Boolean substitutionClass;
    private Boolean cancelled;
    private Optional<LocalTime> hourFrom = Optional.absent();
    private Optional<LocalTime> hourTo = Optional.absent();
    private Optional<String> substitutionNote = Optional.absent();
    private Optional<LocalDate> orgDate = Optional.absent();
    private Optional<Integer> orgLessonNo = Optional.absent();
    private Optional<String> orgLesson = Optional.absent();
    private Optional<String> orgSubject = Optional.absent();
    private Optional<String> orgTeacherId = Optional.absent();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnrichedLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(EnrichedLesson instance) {
      // Rejects a null source up front, with the name "instance" in the message.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseLesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * One private method serves both public overloads. An instance that is both an EnrichedLesson
     * and a BaseLesson is handled by both branches. Optional attributes are copied only when
     * present, so values already set on the builder are not erased by absent ones. Required and
     * defaulted attributes are always overwritten.
     */
    private void from(Object object) {
      if (object instanceof EnrichedLesson) {
        EnrichedLesson instance = (EnrichedLesson) object;
        date(instance.date());
        Optional<FullEvent> eventOptional = instance.event();
        if (eventOptional.isPresent()) {
          event(eventOptional);
        }
        // Copying current marks it as explicitly set, so a copy keeps the source's value even if
        // it matched the default.
        current(instance.current());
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
        // substitutionClass and cancelled go through setters that reject null. A source returning
        // null for either fails here with a NullPointerException.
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

    /**
     * Initializes the value for the {@link EnrichedLesson#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      // Setting date twice is allowed. The last value wins, and clearing the bit again has no
      // further effect.
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#event() event} to event.
     * @param event The value for event
     * @return {@code this} builder for chained invocation
     */
    public final Builder event(FullEvent event) {
      // Optional.of rejects a null event. Passing Optional.absent() to the other overload clears
      // it instead.
      this.event = Optional.of(event);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#event() event} to event.
     * @param event The value for event
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder event(Optional<? extends FullEvent> event) {
      this.event = (Optional<FullEvent>) event;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#current() current} attribute.
     * @param current The value for current 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder current(boolean current) {
      this.current = current;
      // Marks current as explicit even when the value equals the superclass default.
      optBits |= OPT_BIT_CURRENT;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonNo(int lessonNo) {
      // Any int is accepted, including zero and negatives. The call only records that lessonNo was
      // provided.
      this.lessonNo = lessonNo;
      initBits &= ~INIT_BIT_LESSON_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#dayNo() dayNo} attribute.
     * @param dayNo The value for dayNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder dayNo(int dayNo) {
      this.dayNo = dayNo;
      initBits &= ~INIT_BIT_DAY_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(LessonSubject subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#teacher() teacher} attribute.
     * @param teacher The value for teacher 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder teacher(LessonTeacher teacher) {
      this.teacher = Preconditions.checkNotNull(teacher, "teacher");
      initBits &= ~INIT_BIT_TEACHER;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#substitutionClass() substitutionClass} attribute.
     * @param substitutionClass The value for substitutionClass 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionClass(Boolean substitutionClass) {
      // Rejecting null here keeps null reserved in the builder field to mean "not set, use the
      // default".
      this.substitutionClass = Preconditions.checkNotNull(substitutionClass, "substitutionClass");
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedLesson#cancelled() cancelled} attribute.
     * @param cancelled The value for cancelled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cancelled(Boolean cancelled) {
      this.cancelled = Preconditions.checkNotNull(cancelled, "cancelled");
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for chained invocation
     */
    public final Builder hourFrom(LocalTime hourFrom) {
      this.hourFrom = Optional.of(hourFrom);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourFrom(Optional<? extends LocalTime> hourFrom) {
      this.hourFrom = (Optional<LocalTime>) hourFrom;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for chained invocation
     */
    public final Builder hourTo(LocalTime hourTo) {
      this.hourTo = Optional.of(hourTo);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourTo(Optional<? extends LocalTime> hourTo) {
      this.hourTo = (Optional<LocalTime>) hourTo;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for chained invocation
     */
    public final Builder substitutionNote(String substitutionNote) {
      this.substitutionNote = Optional.of(substitutionNote);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionNote(Optional<String> substitutionNote) {
      // The Optional is stored without a null check. It is the caller's duty to pass absent()
      // rather than null.
      this.substitutionNote = substitutionNote;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for chained invocation
     */
    public final Builder orgDate(LocalDate orgDate) {
      this.orgDate = Optional.of(orgDate);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgDate(Optional<? extends LocalDate> orgDate) {
      this.orgDate = (Optional<LocalDate>) orgDate;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for chained invocation
     */
    public final Builder orgLessonNo(int orgLessonNo) {
      this.orgLessonNo = Optional.of(orgLessonNo);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLessonNo(Optional<Integer> orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for chained invocation
     */
    public final Builder orgLesson(String orgLesson) {
      this.orgLesson = Optional.of(orgLesson);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLesson(Optional<String> orgLesson) {
      this.orgLesson = orgLesson;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for chained invocation
     */
    public final Builder orgSubject(String orgSubject) {
      this.orgSubject = Optional.of(orgSubject);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgSubject(Optional<String> orgSubject) {
      this.orgSubject = orgSubject;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgTeacherId() orgTeacherId} to orgTeacherId.
     * @param orgTeacherId The value for orgTeacherId
     * @return {@code this} builder for chained invocation
     */
    public final Builder orgTeacherId(String orgTeacherId) {
      this.orgTeacherId = Optional.of(orgTeacherId);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedLesson#orgTeacherId() orgTeacherId} to orgTeacherId.
     * @param orgTeacherId The value for orgTeacherId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacherId(Optional<String> orgTeacherId) {
      this.orgTeacherId = orgTeacherId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnrichedLesson ImmutableEnrichedLesson}.
     * @return An immutable instance of EnrichedLesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnrichedLesson build() {
      // Any remaining bit means a required attribute was never set. The exception lists them all
      // at once instead of failing on the first one.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The private constructor reads the builder fields directly, so the builder must not be
      // changed while build runs. The builder is not thread-safe.
      return new ImmutableEnrichedLesson(this);
    }

    /**
     * True only after current(boolean) has been called, including through from(...). Otherwise the
     * constructor uses the superclass default.
     */
    private boolean currentIsSet() {
      return (optBits & OPT_BIT_CURRENT) != 0;
    }

    /**
     * Checks the bits in declaration order, so the listed names follow date, lessonNo, dayNo,
     * subject, teacher.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
      if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      return "Cannot build EnrichedLesson, some of required attributes are not set " + attributes;
    }
  }
}
