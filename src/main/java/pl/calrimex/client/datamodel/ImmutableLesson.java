package pl.calrimex.client.datamodel;

import android.support.annotation.Nullable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Immutable value for one lesson in a timetable. Nine attributes are required and never null; the
 * five org* attributes and substitutionNote may be null. Build instances only through
 * Lesson.Builder or copyOf, because the constructor is private and does no checks of its own.
 */
@SuppressWarnings("all")
public final class ImmutableLesson extends Lesson {
  private final LocalDate date;
  private final int lessonNo;
  private final int dayNo;
  private final LessonSubject subject;
  private final LessonTeacher teacher;
  private final boolean substitutionClass;
  private final boolean cancelled;
  private final LocalTime hourFrom;
  private final LocalTime hourTo;
  private final @Nullable String substitutionNote;
  private final @Nullable LocalDate orgDate;
  private final @Nullable Integer orgLessonNo;
  private final @Nullable String orgLesson;
  private final @Nullable String orgSubject;
  private final @Nullable String orgTeacher;

  /**
   * No null checks here: every caller either runs Builder.build, which rejects a builder missing a
   * required attribute, or copies fields from an instance that was already checked, or passes a
   * value that a with* method has checked.
   */
  private ImmutableLesson(
      LocalDate date,
      int lessonNo,
      int dayNo,
      LessonSubject subject,
      LessonTeacher teacher,
      boolean substitutionClass,
      boolean cancelled,
      LocalTime hourFrom,
      LocalTime hourTo,
      @Nullable String substitutionNote,
      @Nullable LocalDate orgDate,
      @Nullable Integer orgLessonNo,
      @Nullable String orgLesson,
      @Nullable String orgSubject,
      @Nullable String orgTeacher) {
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
  public boolean substitutionClass() {
    return substitutionClass;
  }

  /**
   * @return The value of the {@code cancelled} attribute
   */
  @Override
  public boolean cancelled() {
    return cancelled;
  }

  /**
   * @return The value of the {@code hourFrom} attribute
   */
  @Override
  public LocalTime hourFrom() {
    return hourFrom;
  }

  /**
   * @return The value of the {@code hourTo} attribute
   */
  @Override
  public LocalTime hourTo() {
    return hourTo;
  }

  /**
   * @return The value of the {@code substitutionNote} attribute
   */
  @Override
  public @Nullable String substitutionNote() {
    return substitutionNote;
  }

  /**
   * @return The value of the {@code orgDate} attribute
   */
  @Override
  public @Nullable LocalDate orgDate() {
    return orgDate;
  }

  /**
   * @return The value of the {@code orgLessonNo} attribute
   */
  @Override
  public @Nullable Integer orgLessonNo() {
    return orgLessonNo;
  }

  /**
   * @return The value of the {@code orgLesson} attribute
   */
  @Override
  public @Nullable String orgLesson() {
    return orgLesson;
  }

  /**
   * @return The value of the {@code orgSubject} attribute
   */
  @Override
  public @Nullable String orgSubject() {
    return orgSubject;
  }

  /**
   * @return The value of the {@code orgTeacher} attribute
   */
  @Override
  public @Nullable String orgTeacher() {
    return orgTeacher;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withDate(LocalDate value) {
    // Reference identity, not equals: an equal but distinct LocalDate still produces a new copy.
    // The identity test comes before the null check, so passing null still fails, because the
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
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#lessonNo() lessonNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withLessonNo(int value) {
    // Primitive comparison, so an equal value always returns this and no object is allocated.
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
   * Copy the current immutable object by setting a value for the {@link Lesson#dayNo() dayNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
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
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#subject() subject} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubject(LessonSubject value) {
    // Same order as withDate: identity test first, then the null check, which throws
    // NullPointerException naming "subject".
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
        this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Lesson#substitutionClass() substitutionClass} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for substitutionClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionClass(boolean value) {
    if (this.substitutionClass == value) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        value,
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
   * Copy the current immutable object by setting a value for the {@link Lesson#cancelled() cancelled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cancelled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withCancelled(boolean value) {
    if (this.cancelled == value) return this;
    return new ImmutableLesson(
        this.date,
        this.lessonNo,
        this.dayNo,
        this.subject,
        this.teacher,
        this.substitutionClass,
        value,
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
   * Copy the current immutable object by setting a value for the {@link Lesson#hourFrom() hourFrom} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hourFrom
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withHourFrom(LocalTime value) {
    if (this.hourFrom == value) return this;
    LocalTime newValue = Preconditions.checkNotNull(value, "hourFrom");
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
   * Copy the current immutable object by setting a value for the {@link Lesson#hourTo() hourTo} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hourTo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withHourTo(LocalTime value) {
    if (this.hourTo == value) return this;
    LocalTime newValue = Preconditions.checkNotNull(value, "hourTo");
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
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link Lesson#substitutionNote() substitutionNote} attribute.
   * An equality check is used on non-null value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for substitutionNote (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withSubstitutionNote(@Nullable String value) {
    // Objects.equal treats two nulls as equal, so clearing a note that is already null returns
    // this unchanged.
    if (Objects.equal(this.substitutionNote, value)) return this;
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
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link Lesson#orgDate() orgDate} attribute.
   * A shallow reference equality check is used on non-null value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for orgDate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgDate(@Nullable LocalDate value) {
    // Unlike the other nullable setters, this uses identity, so an equal but distinct LocalDate
    // still allocates a copy. Null to null returns this.
    if (this.orgDate == value) return this;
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
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link Lesson#orgLessonNo() orgLessonNo} attribute.
   * An equality check is used on non-null value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for orgLessonNo (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLessonNo(@Nullable Integer value) {
    // Integer is compared by value, so a boxed 3 and a different boxed 3 count as the same and
    // return this.
    if (Objects.equal(this.orgLessonNo, value)) return this;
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
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link Lesson#orgLesson() orgLesson} attribute.
   * An equality check is used on non-null value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for orgLesson (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgLesson(@Nullable String value) {
    if (Objects.equal(this.orgLesson, value)) return this;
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
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link Lesson#orgSubject() orgSubject} attribute.
   * An equality check is used on non-null value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for orgSubject (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgSubject(@Nullable String value) {
    if (Objects.equal(this.orgSubject, value)) return this;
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
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link Lesson#orgTeacher() orgTeacher} attribute.
   * An equality check is used on non-null value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for orgTeacher (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLesson withOrgTeacher(@Nullable String value) {
    if (Objects.equal(this.orgTeacher, value)) return this;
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
    // The instanceof test also rejects null and plain Lesson implementations, so a non-immutable
    // Lesson is never equal to an ImmutableLesson even when every attribute matches.
    if (this == another) return true;
    return another instanceof ImmutableLesson
        && equalTo((ImmutableLesson) another);
  }

  private boolean equalTo(ImmutableLesson another) {
    // Required fields are dereferenced directly, because the builder and the with* methods
    // guarantee they are non-null. Nullable fields go through Objects.equal.
    return date.equals(another.date)
        && lessonNo == another.lessonNo
        && dayNo == another.dayNo
        && subject.equals(another.subject)
        && teacher.equals(another.teacher)
        && substitutionClass == another.substitutionClass
        && cancelled == another.cancelled
        && hourFrom.equals(another.hourFrom)
        && hourTo.equals(another.hourTo)
        && Objects.equal(substitutionNote, another.substitutionNote)
        && Objects.equal(orgDate, another.orgDate)
        && Objects.equal(orgLessonNo, another.orgLessonNo)
        && Objects.equal(orgLesson, another.orgLesson)
        && Objects.equal(orgSubject, another.orgSubject)
        && Objects.equal(orgTeacher, another.orgTeacher);
  }

  /**
   * Computes a hash code from attributes: {@code date}, {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacher}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Hash in the style of djb2: each step computes h = h * 33 + field. It starts at 5381, and int
    // overflow wraps silently, which is harmless here. Example: h = 5381 followed by a field hash
    // of 0 gives 5381 * 33 = 177573.
    int h = 5381;
    h += (h << 5) + date.hashCode();
    h += (h << 5) + lessonNo;
    h += (h << 5) + dayNo;
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + teacher.hashCode();
    // Booleans.hashCode gives 1231 for true and 1237 for false, the same values as
    // Boolean.hashCode.
    h += (h << 5) + Booleans.hashCode(substitutionClass);
    h += (h << 5) + Booleans.hashCode(cancelled);
    h += (h << 5) + hourFrom.hashCode();
    h += (h << 5) + hourTo.hashCode();
    // Objects.hashCode on a single null argument returns a fixed value, so null-valued optional
    // fields still take part in the hash.
    h += (h << 5) + Objects.hashCode(substitutionNote);
    h += (h << 5) + Objects.hashCode(orgDate);
    h += (h << 5) + Objects.hashCode(orgLessonNo);
    h += (h << 5) + Objects.hashCode(orgLesson);
    h += (h << 5) + Objects.hashCode(orgSubject);
    h += (h << 5) + Objects.hashCode(orgTeacher);
    return h;
  }

  /**
   * Prints the immutable value {@code Lesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null optional fields are left out of the output, so a lesson with no substitution prints
    // only its required attributes.
    return MoreObjects.toStringHelper("Lesson")
        .omitNullValues()
        .add("date", date)
        .add("lessonNo", lessonNo)
        .add("dayNo", dayNo)
        .add("subject", subject)
        .add("teacher", teacher)
        .add("substitutionClass", substitutionClass)
        .add("cancelled", cancelled)
        .add("hourFrom", hourFrom)
        .add("hourTo", hourTo)
        .add("substitutionNote", substitutionNote)
        .add("orgDate", orgDate)
        .add("orgLessonNo", orgLessonNo)
        .add("orgLesson", orgLesson)
        .add("orgSubject", orgSubject)
        .add("orgTeacher", orgTeacher)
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
    // An existing immutable instance is returned as is, with no copy, which is valid because it
    // can never change.
    if (instance instanceof ImmutableLesson) {
      return (ImmutableLesson) instance;
    }
    // Any other Lesson goes through the builder, so a source that returns null for a required
    // attribute fails with NullPointerException, and incomplete data fails with
    // IllegalStateException.
    return new Lesson.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLesson ImmutableLesson}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static class Builder {
    /**
     * Each required attribute owns one bit in initBits. A setter clears its bit, and build
     * succeeds only when all bits are zero. Optional attributes have no bit.
     */
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_LESSON_NO = 0x2L;
    private static final long INIT_BIT_DAY_NO = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_TEACHER = 0x10L;
    private static final long INIT_BIT_SUBSTITUTION_CLASS = 0x20L;
    private static final long INIT_BIT_CANCELLED = 0x40L;
    private static final long INIT_BIT_HOUR_FROM = 0x80L;
    private static final long INIT_BIT_HOUR_TO = 0x100L;
    /**
     * 0x1ff has nine one-bits, one for each required attribute from 0x1 to 0x100. Adding a
     * required attribute means adding a new bit and widening this mask to match.
     */
    private long initBits = 0x1ff;

    private LocalDate date;
    private int lessonNo;
    private int dayNo;
    private LessonSubject subject;
    private LessonTeacher teacher;
    private boolean substitutionClass;
    private boolean cancelled;
    private LocalTime hourFrom;
    private LocalTime hourTo;
    private @Nullable String substitutionNote;
    private @Nullable LocalDate orgDate;
    private @Nullable Integer orgLessonNo;
    private @Nullable String orgLesson;
    private @Nullable String orgSubject;
    private @Nullable String orgTeacher;

    /**
     * Creates a builder for {@link ImmutableLesson ImmutableLesson} instances.
     * <pre>
     * new Lesson.Builder()
     *    .date(org.joda.time.LocalDate) // required {@link Lesson#date() date}
     *    .lessonNo(int) // required {@link Lesson#lessonNo() lessonNo}
     *    .dayNo(int) // required {@link Lesson#dayNo() dayNo}
     *    .subject(pl.calrimex.client.datamodel.LessonSubject) // required {@link Lesson#subject() subject}
     *    .teacher(pl.calrimex.client.datamodel.LessonTeacher) // required {@link Lesson#teacher() teacher}
     *    .substitutionClass(boolean) // required {@link Lesson#substitutionClass() substitutionClass}
     *    .cancelled(boolean) // required {@link Lesson#cancelled() cancelled}
     *    .hourFrom(org.joda.time.LocalTime) // required {@link Lesson#hourFrom() hourFrom}
     *    .hourTo(org.joda.time.LocalTime) // required {@link Lesson#hourTo() hourTo}
     *    .substitutionNote(String | null) // nullable {@link Lesson#substitutionNote() substitutionNote}
     *    .orgDate(org.joda.time.LocalDate | null) // nullable {@link Lesson#orgDate() orgDate}
     *    .orgLessonNo(Integer | null) // nullable {@link Lesson#orgLessonNo() orgLessonNo}
     *    .orgLesson(String | null) // nullable {@link Lesson#orgLesson() orgLesson}
     *    .orgSubject(String | null) // nullable {@link Lesson#orgSubject() orgSubject}
     *    .orgTeacher(String | null) // nullable {@link Lesson#orgTeacher() orgTeacher}
     *    .build();
     * </pre>
     */
    public Builder() {
      // Only the Lesson.Builder subclass may be created, so that the typed (Lesson.Builder) casts
      // in every setter cannot fail.
      if (!(this instanceof Lesson.Builder)) throw new UnsupportedOperationException("Use: new Lesson.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code Lesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("unchecked")
    public final Lesson.Builder from(Lesson instance) {
      // The null check happens before the instance is widened to Object. Without it, a null would
      // match neither instanceof test in from(Object) and would be silently ignored.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (Lesson.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @SuppressWarnings("unchecked")
    public final Lesson.Builder from(BaseLesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (Lesson.Builder) this;
    }

    /**
     * The two instanceof tests are separate ifs, not else-if, so an object that is both a Lesson
     * and a BaseLesson has date and every BaseLesson attribute copied. A BaseLesson that is not a
     * Lesson supplies no date, so date must be set some other way before build.
     */
    private void from(Object object) {
      if (object instanceof Lesson) {
        Lesson instance = (Lesson) object;
        date(instance.date());
      }
      if (object instanceof BaseLesson) {
        BaseLesson instance = (BaseLesson) object;
        lessonNo(instance.lessonNo());
        {
          // Optional values are copied only when they are non-null, so a null in the source never
          // overwrites a value already set on this builder.
          String orgSubjectValue = instance.orgSubject();
          if (orgSubjectValue != null) {
            orgSubject(orgSubjectValue);
          }
        }
        subject(instance.subject());
        {
          Integer orgLessonNoValue = instance.orgLessonNo();
          if (orgLessonNoValue != null) {
            orgLessonNo(orgLessonNoValue);
          }
        }
        {
          String orgTeacherValue = instance.orgTeacher();
          if (orgTeacherValue != null) {
            orgTeacher(orgTeacherValue);
          }
        }
        substitutionClass(instance.substitutionClass());
        {
          String substitutionNoteValue = instance.substitutionNote();
          if (substitutionNoteValue != null) {
            substitutionNote(substitutionNoteValue);
          }
        }
        dayNo(instance.dayNo());
        hourFrom(instance.hourFrom());
        teacher(instance.teacher());
        hourTo(instance.hourTo());
        {
          String orgLessonValue = instance.orgLesson();
          if (orgLessonValue != null) {
            orgLesson(orgLessonValue);
          }
        }
        cancelled(instance.cancelled());
        {
          LocalDate orgDateValue = instance.orgDate();
          if (orgDateValue != null) {
            orgDate(orgDateValue);
          }
        }
      }
    }

    /**
     * Initializes the value for the {@link Lesson#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      // Clearing the bit marks date as supplied. Calling the setter again overwrites the value and
      // leaves the mask unchanged.
      initBits &= ~INIT_BIT_DATE;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder lessonNo(int lessonNo) {
      // Primitives have no null check, and any int is accepted, including 0 and negative values.
      // The bit still records that a value was explicitly given.
      this.lessonNo = lessonNo;
      initBits &= ~INIT_BIT_LESSON_NO;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#dayNo() dayNo} attribute.
     * @param dayNo The value for dayNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder dayNo(int dayNo) {
      this.dayNo = dayNo;
      initBits &= ~INIT_BIT_DAY_NO;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder subject(LessonSubject subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#teacher() teacher} attribute.
     * @param teacher The value for teacher 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder teacher(LessonTeacher teacher) {
      this.teacher = Preconditions.checkNotNull(teacher, "teacher");
      initBits &= ~INIT_BIT_TEACHER;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#substitutionClass() substitutionClass} attribute.
     * @param substitutionClass The value for substitutionClass 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder substitutionClass(boolean substitutionClass) {
      this.substitutionClass = substitutionClass;
      initBits &= ~INIT_BIT_SUBSTITUTION_CLASS;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#cancelled() cancelled} attribute.
     * @param cancelled The value for cancelled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder cancelled(boolean cancelled) {
      this.cancelled = cancelled;
      initBits &= ~INIT_BIT_CANCELLED;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#hourFrom() hourFrom} attribute.
     * @param hourFrom The value for hourFrom 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder hourFrom(LocalTime hourFrom) {
      this.hourFrom = Preconditions.checkNotNull(hourFrom, "hourFrom");
      initBits &= ~INIT_BIT_HOUR_FROM;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#hourTo() hourTo} attribute.
     * @param hourTo The value for hourTo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder hourTo(LocalTime hourTo) {
      this.hourTo = Preconditions.checkNotNull(hourTo, "hourTo");
      initBits &= ~INIT_BIT_HOUR_TO;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#substitutionNote() substitutionNote} attribute.
     * @param substitutionNote The value for substitutionNote (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder substitutionNote(@Nullable String substitutionNote) {
      // Optional setters do not touch initBits, so leaving them unset is allowed and they stay
      // null.
      this.substitutionNote = substitutionNote;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#orgDate() orgDate} attribute.
     * @param orgDate The value for orgDate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder orgDate(@Nullable LocalDate orgDate) {
      this.orgDate = orgDate;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#orgLessonNo() orgLessonNo} attribute.
     * @param orgLessonNo The value for orgLessonNo (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder orgLessonNo(@Nullable Integer orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#orgLesson() orgLesson} attribute.
     * @param orgLesson The value for orgLesson (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder orgLesson(@Nullable String orgLesson) {
      this.orgLesson = orgLesson;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#orgSubject() orgSubject} attribute.
     * @param orgSubject The value for orgSubject (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder orgSubject(@Nullable String orgSubject) {
      this.orgSubject = orgSubject;
      return (Lesson.Builder) this;
    }

    /**
     * Initializes the value for the {@link Lesson#orgTeacher() orgTeacher} attribute.
     * @param orgTeacher The value for orgTeacher (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Lesson.Builder orgTeacher(@Nullable String orgTeacher) {
      this.orgTeacher = orgTeacher;
      return (Lesson.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLesson ImmutableLesson}.
     * @return An immutable instance of Lesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLesson build() {
      // Any set bit means that at least one required attribute was never supplied. The error
      // message lists them.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLesson(
          date,
          lessonNo,
          dayNo,
          subject,
          teacher,
          substitutionClass,
          cancelled,
          hourFrom,
          hourTo,
          substitutionNote,
          orgDate,
          orgLessonNo,
          orgLesson,
          orgSubject,
          orgTeacher);
    }

    /**
     * Each attribute name is listed in bit order. Example: if only lessonNo and hourTo were never
     * set, initBits is 0x102 and the message ends with [lessonNo, hourTo].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
      if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      if ((initBits & INIT_BIT_SUBSTITUTION_CLASS) != 0) attributes.add("substitutionClass");
      if ((initBits & INIT_BIT_CANCELLED) != 0) attributes.add("cancelled");
      if ((initBits & INIT_BIT_HOUR_FROM) != 0) attributes.add("hourFrom");
      if ((initBits & INIT_BIT_HOUR_TO) != 0) attributes.add("hourTo");
      return "Cannot build Lesson, some of required attributes are not set " + attributes;
    }
  }
}
