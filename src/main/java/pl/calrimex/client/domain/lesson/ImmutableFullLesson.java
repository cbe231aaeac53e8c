package pl.calrimex.client.domain.lesson;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.event.FullEvent;

/**
 * An immutable implementation of {@link FullLesson}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableFullLesson.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableFullLesson.copyOf(FullLesson)}
 * 
 */
@SuppressWarnings("all")
public final class ImmutableFullLesson extends FullLesson {
  /**
   * Stage markers for the lazily computed defaults of substitutionClass and cancelled.
   * INITIALIZING is set while the superclass default is being evaluated, so that a re-entrant read
   * of the same attribute can be detected as a cycle instead of recursing forever.
   */
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * The shim exists only while the constructor runs. Both constructors set it to null at the end,
   * and the accessors fall back to the final fields once it is null. It is volatile so that a
   * reader that sees null also sees the final field values. It is transient so that it is not part
   * of any serialized form.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves substitutionClass and cancelled during construction. Each one is taken either from
   * the builder or from the superclass default accessor. A superclass default may call the other
   * accessor on this half-built object, and the shim answers that call consistently.
   */
  private final class InitShim {
    private Boolean substitutionClass;
    private int substitutionClassBuildStage = STAGE_UNINITIALIZED;

    Boolean substitutionClass() {
      // Re-entry while this attribute is still being computed means the superclass defaults depend
      // on each other in a loop. The call fails fast with the names of the attributes caught in
      // the cycle.
      if (substitutionClassBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (substitutionClassBuildStage == STAGE_UNINITIALIZED) {
        substitutionClassBuildStage = STAGE_INITIALIZING;
        // The superclass default must not return null, and a null fails here with the attribute
        // name. The call goes through super, so it reaches the default body in FullLesson, not the
        // overriding accessor in this class.
        this.substitutionClass = Preconditions.checkNotNull(ImmutableFullLesson.super.substitutionClass(), "substitutionClass");
        substitutionClassBuildStage = STAGE_INITIALIZED;
      }
      return this.substitutionClass;
    }

    /**
     * An explicit builder value marks the attribute as already initialized, so the superclass
     * default is never evaluated for it.
     */
    void substitutionClass(Boolean substitutionClass) {
      this.substitutionClass = substitutionClass;
      substitutionClassBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Only attributes currently in the INITIALIZING stage are listed. For example, if
     * substitutionClass's default reads cancelled and cancelled's default reads substitutionClass,
     * the message lists both names.
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (substitutionClassBuildStage == STAGE_INITIALIZING) attributes.add("substitutionClass");
      if (cancelledBuildStage == STAGE_INITIALIZING) attributes.add("cancelled");
      return "Cannot build FullLesson, attribute initializers form cycle" + attributes;
    }

    private Boolean cancelled;
    private int cancelledBuildStage = STAGE_UNINITIALIZED;

    Boolean cancelled() {
      if (cancelledBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cancelledBuildStage == STAGE_UNINITIALIZED) {
        cancelledBuildStage = STAGE_INITIALIZING;
        this.cancelled = Preconditions.checkNotNull(ImmutableFullLesson.super.cancelled(), "cancelled");
        cancelledBuildStage = STAGE_INITIALIZED;
      }
      return this.cancelled;
    }

    void cancelled(Boolean cancelled) {
      this.cancelled = cancelled;
      cancelledBuildStage = STAGE_INITIALIZED;
    }
  }

  private final LocalDate date;
  private final Optional<Teacher> orgTeacher;
  private final Optional<FullEvent> event;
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

  /**
   * Copies every builder field, then settles the two defaultable Boolean attributes through the
   * shim. The order matters. Explicit builder values must be pushed into the shim before either
   * shim getter runs, so that a superclass default that reads the other attribute sees the builder
   * value and not a second default.
   */
  private ImmutableFullLesson(Builder builder) {
    this.date = builder.date;
    this.orgTeacher = builder.orgTeacher;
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
    // The builder holds null only when the caller never set the attribute, because the builder
    // setters reject null. In that case the shim falls back to the superclass default.
    if (builder.substitutionClass != null) {
      initShim.substitutionClass(builder.substitutionClass);
    }
    if (builder.cancelled != null) {
      initShim.cancelled(builder.cancelled);
    }
    // Both values are read through the shim before it is dropped. Nulling initShim afterwards
    // switches the accessors over to these final fields for the rest of the object's life.
    this.substitutionClass = initShim.substitutionClass();
    this.cancelled = initShim.cancelled();
    this.initShim = null;
  }

  /**
   * Used by the with* copy methods. It takes values that are already resolved, including
   * substitutionClass and cancelled, so no default evaluation or shim is needed and the shim is
   * dropped straight away.
   */
  private ImmutableFullLesson(
      LocalDate date,
      Optional<Teacher> orgTeacher,
      Optional<FullEvent> event,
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
    this.orgTeacher = orgTeacher;
    this.event = event;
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

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code orgTeacher} attribute
   */
  @Override
  public Optional<Teacher> orgTeacher() {
    return orgTeacher;
  }

  /**
   * @return The value of the {@code event} attribute
   */
  @Override
  public Optional<FullEvent> event() {
    return event;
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
    // The shim field is read once into a local. During construction the shim is non-null and a
    // superclass default may call this accessor, so it must go through the shim. After
    // construction the shim is null and the final field is returned.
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
    // Same two-phase read as substitutionClass. The shim answers while construction is in
    // progress, and the field answers afterwards.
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withDate(LocalDate value) {
    // The check uses reference identity. An equal but distinct LocalDate still produces a new
    // instance. A null value fails in checkNotNull only when the current date is not that same
    // reference.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableFullLesson(
        newValue,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgTeacher
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgTeacher(Teacher value) {
    // Optional.of is built before the identity check, so a null value always fails here, even when
    // nothing would change.
    Optional<Teacher> newValue = Optional.of(value);
    // The instance is reused only when the same Teacher reference is already present. An absent
    // current value always leads to a new instance.
    if (this.orgTeacher.isPresent() && (this.orgTeacher.get() == value)) return this;
    return new ImmutableFullLesson(
        this.date,
        newValue,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgTeacher
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgTeacher(Optional<? extends Teacher> optional) {
    // This unchecked cast is sound only because Optional is read-only. An Optional of a Teacher
    // subtype can be viewed as Optional<Teacher> without risk of inserting the wrong type.
    Optional<Teacher> value = (Optional<Teacher>) optional;
    // Returns this when both sides are absent, or when both are present and hold the same
    // reference. Any other combination builds a copy, and that includes clearing a present value
    // with Optional.absent().
    if ((!this.orgTeacher.isPresent() && !value.isPresent())
        || (this.orgTeacher.isPresent()
            && value.isPresent()
            && (this.orgTeacher.get() == value.get()))) return this;
    return new ImmutableFullLesson(
        this.date,
        value,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for event
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withEvent(FullEvent value) {
    // Optional.of rejects null before any comparison, so withEvent(null) always throws.
    // Optional.absent() is the only way to clear the event.
    Optional<FullEvent> newValue = Optional.of(value);
    // Reuse depends on reference identity with the current event. An equal but distinct FullEvent
    // yields a new instance.
    if (this.event.isPresent() && (this.event.get() == value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for event
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withEvent(Optional<? extends FullEvent> optional) {
    // The cast narrows the wildcard and relies on Optional being immutable, the same as
    // withOrgTeacher.
    Optional<FullEvent> value = (Optional<FullEvent>) optional;
    // Reuse needs either both sides absent or both present with the same reference.
    if ((!this.event.isPresent() && !value.isPresent())
        || (this.event.isPresent()
            && value.isPresent()
            && (this.event.get() == value.get()))) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#lessonNo() lessonNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withLessonNo(int value) {
    // Primitive comparison, so any equal int returns this.
    if (this.lessonNo == value) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#dayNo() dayNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dayNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withDayNo(int value) {
    if (this.dayNo == value) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#subject() subject} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withSubject(LessonSubject value) {
    // The null check comes after the identity test. It is reached only when the value differs by
    // reference from the current subject.
    if (this.subject == value) return this;
    LessonSubject newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#teacher() teacher} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withTeacher(LessonTeacher value) {
    // Identity test first, then a null check, the same pattern as withSubject.
    if (this.teacher == value) return this;
    LessonTeacher newValue = Preconditions.checkNotNull(value, "teacher");
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#substitutionClass() substitutionClass} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for substitutionClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withSubstitutionClass(Boolean value) {
    // The comparison uses equals on the stored Boolean, which is never null after construction. A
    // null argument compares unequal and then fails in checkNotNull. Equal values return this even
    // when they are different Boolean objects.
    if (this.substitutionClass.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "substitutionClass");
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object by setting a value for the {@link FullLesson#cancelled() cancelled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cancelled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullLesson withCancelled(Boolean value) {
    // Same value-equality rule as withSubstitutionClass. A null argument gets past equals and is
    // rejected by checkNotNull.
    if (this.cancelled.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "cancelled");
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withHourFrom(LocalTime value) {
    // Optional.of rejects null up front, so this overload cannot clear hourFrom. Use the Optional
    // overload with absent() to clear it.
    Optional<LocalTime> newValue = Optional.of(value);
    // LocalTime is compared by reference, so an equal but separately created time still produces a
    // copy.
    if (this.hourFrom.isPresent() && (this.hourFrom.get() == value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withHourFrom(Optional<? extends LocalTime> optional) {
    // The unchecked cast is sound for the read-only Optional.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Returns this when both sides are absent, or when both are present and hold the same
    // LocalTime reference.
    if ((!this.hourFrom.isPresent() && !value.isPresent())
        || (this.hourFrom.isPresent()
            && value.isPresent()
            && (this.hourFrom.get() == value.get()))) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withHourTo(LocalTime value) {
    // A null value throws from Optional.of before any comparison.
    Optional<LocalTime> newValue = Optional.of(value);
    // Identity comparison, as in withHourFrom.
    if (this.hourTo.isPresent() && (this.hourTo.get() == value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withHourTo(Optional<? extends LocalTime> optional) {
    // The unchecked cast is sound for the read-only Optional.
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Returns this when both sides are absent, or when both are present and hold the same
    // LocalTime reference.
    if ((!this.hourTo.isPresent() && !value.isPresent())
        || (this.hourTo.isPresent()
            && value.isPresent()
            && (this.hourTo.get() == value.get()))) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withSubstitutionNote(String value) {
    // Strings are compared by value through Optional.equals, unlike the reference checks used for
    // the date and time attributes.
    Optional<String> newValue = Optional.of(value);
    if (this.substitutionNote.equals(newValue)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withSubstitutionNote(Optional<String> optional) {
    Optional<String> value = optional;
    // Optional.equals compares by value. Passing absent() when the note is already absent returns
    // this.
    if (this.substitutionNote.equals(value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgDate(LocalDate value) {
    // Optional.of throws on null. Reuse needs the same LocalDate reference.
    Optional<LocalDate> newValue = Optional.of(value);
    if (this.orgDate.isPresent() && (this.orgDate.get() == value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgDate(Optional<? extends LocalDate> optional) {
    // The unchecked cast is sound for the read-only Optional.
    Optional<LocalDate> value = (Optional<LocalDate>) optional;
    // Returns this when both sides are absent, or when both are present and hold the same
    // LocalDate reference.
    if ((!this.orgDate.isPresent() && !value.isPresent())
        || (this.orgDate.isPresent()
            && value.isPresent()
            && (this.orgDate.get() == value.get()))) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgLessonNo(int value) {
    // The int is autoboxed into Optional<Integer> and compared by value, so an equal number
    // returns this.
    Optional<Integer> newValue = Optional.of(value);
    if (this.orgLessonNo.equals(newValue)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgLessonNo(Optional<Integer> optional) {
    Optional<Integer> value = optional;
    // Value equality. absent() clears the attribute unless it is already absent.
    if (this.orgLessonNo.equals(value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgLesson(String value) {
    Optional<String> newValue = Optional.of(value);
    // Value equality on the wrapped String.
    if (this.orgLesson.equals(newValue)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgLesson(Optional<String> optional) {
    Optional<String> value = optional;
    // Value equality. absent() clears the attribute unless it is already absent.
    if (this.orgLesson.equals(value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgSubject(String value) {
    Optional<String> newValue = Optional.of(value);
    // Value equality on the wrapped String.
    if (this.orgSubject.equals(newValue)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgSubject(Optional<String> optional) {
    Optional<String> value = optional;
    // Value equality. absent() clears the attribute unless it is already absent.
    if (this.orgSubject.equals(value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgTeacherId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgTeacherId(String value) {
    Optional<String> newValue = Optional.of(value);
    // Value equality on the wrapped String.
    if (this.orgTeacherId.equals(newValue)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * Copy the current immutable object with an optional attribute set. A value can be either present or absent.
   * And, clearing an attribute is possible by passing {@code Optional.absent()}.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for orgTeacherId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullLesson withOrgTeacherId(Optional<String> optional) {
    Optional<String> value = optional;
    // Value equality. absent() clears the attribute unless it is already absent.
    if (this.orgTeacherId.equals(value)) return this;
    return new ImmutableFullLesson(
        this.date,
        this.orgTeacher,
        this.event,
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
   * This instance is equal to all instances of {@code ImmutableFullLesson} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only another ImmutableFullLesson can be equal. Another FullLesson implementation with the
    // same values compares unequal.
    if (this == another) return true;
    return another instanceof ImmutableFullLesson
        && equalTo((ImmutableFullLesson) another);
  }

  /**
   * Every field can be dereferenced without a null check. Required fields are null-checked by the
   * builder, the two Booleans are resolved to non-null values, and the optional fields start as
   * absent().
   */
  private boolean equalTo(ImmutableFullLesson another) {
    return date.equals(another.date)
        && orgTeacher.equals(another.orgTeacher)
        && event.equals(another.event)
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
   * Computes a hash code from attributes: {@code date}, {@code orgTeacher}, {@code event}, {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacherId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // A djb2-style hash. Each step computes h = h*33 + fieldHash, because h += (h << 5) + x equals
    // h*33 + x. The sum starts at 5381. For example, the first step gives 5381*33 +
    // date.hashCode(), which is 177573 + date.hashCode(). Overflow wraps silently, which is fine
    // for a hash. Reordering these lines changes the hash values but not whether the hash is
    // correct.
    int h = 5381;
    h += (h << 5) + date.hashCode();
    h += (h << 5) + orgTeacher.hashCode();
    h += (h << 5) + event.hashCode();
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
   * Prints the immutable value {@code FullLesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Absent optionals become null through orNull(), and omitNullValues drops them, so only
    // present optional attributes appear in the output.
    return MoreObjects.toStringHelper("FullLesson")
        .omitNullValues()
        .add("date", date)
        .add("orgTeacher", orgTeacher.orNull())
        .add("event", event.orNull())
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
   * Creates an immutable copy of a {@link FullLesson} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullLesson instance
   */
  public static ImmutableFullLesson copyOf(FullLesson instance) {
    // Instances of this class are returned as they are, with no copy, because they cannot change.
    if (instance instanceof ImmutableFullLesson) {
      return (ImmutableFullLesson) instance;
    }
    return ImmutableFullLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullLesson ImmutableFullLesson}.
   * <pre>
   * ImmutableFullLesson.builder()
   *    .date(org.joda.time.LocalDate) // required {@link FullLesson#date() date}
   *    .orgTeacher(pl.calrimex.client.domain.Teacher) // optional {@link FullLesson#orgTeacher() orgTeacher}
   *    .event(pl.calrimex.client.domain.event.FullEvent) // optional {@link FullLesson#event() event}
   *    .lessonNo(int) // required {@link FullLesson#lessonNo() lessonNo}
   *    .dayNo(int) // required {@link FullLesson#dayNo() dayNo}
   *    .subject(pl.calrimex.client.domain.lesson.LessonSubject) // required {@link FullLesson#subject() subject}
   *    .teacher(pl.calrimex.client.domain.lesson.LessonTeacher) // required {@link FullLesson#teacher() teacher}
   *    .substitutionClass(Boolean) // optional {@link FullLesson#substitutionClass() substitutionClass}
   *    .cancelled(Boolean) // optional {@link FullLesson#cancelled() cancelled}
   *    .hourFrom(org.joda.time.LocalTime) // optional {@link FullLesson#hourFrom() hourFrom}
   *    .hourTo(org.joda.time.LocalTime) // optional {@link FullLesson#hourTo() hourTo}
   *    .substitutionNote(String) // optional {@link FullLesson#substitutionNote() substitutionNote}
   *    .orgDate(org.joda.time.LocalDate) // optional {@link FullLesson#orgDate() orgDate}
   *    .orgLessonNo(int) // optional {@link FullLesson#orgLessonNo() orgLessonNo}
   *    .orgLesson(String) // optional {@link FullLesson#orgLesson() orgLesson}
   *    .orgSubject(String) // optional {@link FullLesson#orgSubject() orgSubject}
   *    .orgTeacherId(String) // optional {@link FullLesson#orgTeacherId() orgTeacherId}
   *    .build();
   * </pre>
   * @return A new ImmutableFullLesson builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullLesson ImmutableFullLesson}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. initBits starts at 0x1f, which is all five bits (1+2+4+8+16
     * = 31). Each required setter clears its own bit, and build() requires the result to be 0.
     * Adding a required attribute needs a new bit here and a wider initial mask.
     */
    private static final long INIT_BIT_DATE = 0x1L;
    private static final long INIT_BIT_LESSON_NO = 0x2L;
    private static final long INIT_BIT_DAY_NO = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_TEACHER = 0x10L;
    /**
     * The bits stay cleared once a setter has run. Calling a required setter twice is allowed and
     * keeps the last value.
     */
    private long initBits = 0x1f;

    private LocalDate date;
    private Optional<Teacher> orgTeacher = Optional.absent();
    private Optional<FullEvent> event = Optional.absent();
    private int lessonNo;
    private int dayNo;
    private LessonSubject subject;
    private LessonTeacher teacher;
    /**
     * substitutionClass and cancelled stay null until they are set, which tells the constructor to
     * use the superclass defaults. They are not tracked in initBits, so they are not required.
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
     * Fill a builder with attribute values from the provided {@code FullLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullLesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      // The cast to Object sends the call to the private overload, which checks both the
      // FullLesson and the BaseLesson fields on the one instance.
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
     * The two instanceof blocks are independent. A FullLesson that is also a BaseLesson fills both
     * groups of attributes. Optional values are copied only when present, so an absent value in
     * the source never clears a value already set in this builder.
     */
    private void from(Object object) {
      if (object instanceof FullLesson) {
        FullLesson instance = (FullLesson) object;
        // This calls the required setter, so a null date on the source throws here.
        date(instance.date());
        Optional<FullEvent> eventOptional = instance.event();
        if (eventOptional.isPresent()) {
          event(eventOptional);
        }
        Optional<Teacher> orgTeacherOptional = instance.orgTeacher();
        if (orgTeacherOptional.isPresent()) {
          orgTeacher(orgTeacherOptional);
        }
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
        // The source accessor is called directly. If it returns null, the non-null setter throws,
        // so a source cannot pass on a missing default.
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
        // As with substitutionClass, a null from the source throws instead of leaving the default
        // unresolved.
        cancelled(instance.cancelled());
        Optional<LocalDate> orgDateOptional = instance.orgDate();
        if (orgDateOptional.isPresent()) {
          orgDate(orgDateOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link FullLesson#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgTeacher() orgTeacher} to orgTeacher.
     * @param orgTeacher The value for orgTeacher
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacher(Teacher orgTeacher) {
      // Optional.of rejects null. Use the Optional overload with absent() to clear the value.
      this.orgTeacher = Optional.of(orgTeacher);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgTeacher() orgTeacher} to orgTeacher.
     * @param orgTeacher The value for orgTeacher
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacher(Optional<? extends Teacher> orgTeacher) {
      // The unchecked cast is sound only because Optional cannot be written to. There is no null
      // check on the Optional itself.
      this.orgTeacher = (Optional<Teacher>) orgTeacher;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#event() event} to event.
     * @param event The value for event
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder event(FullEvent event) {
      // Optional.of rejects null.
      this.event = Optional.of(event);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#event() event} to event.
     * @param event The value for event
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder event(Optional<? extends FullEvent> event) {
      // The unchecked cast narrows the wildcard and is sound for the read-only Optional.
      this.event = (Optional<FullEvent>) event;
      return this;
    }

    /**
     * Initializes the value for the {@link FullLesson#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonNo(int lessonNo) {
      // An int has no null state, so any value, including 0, counts as set once this runs.
      this.lessonNo = lessonNo;
      initBits &= ~INIT_BIT_LESSON_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link FullLesson#dayNo() dayNo} attribute.
     * @param dayNo The value for dayNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder dayNo(int dayNo) {
      // Any int is accepted, and calling the setter clears the required bit.
      this.dayNo = dayNo;
      initBits &= ~INIT_BIT_DAY_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link FullLesson#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(LessonSubject subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link FullLesson#teacher() teacher} attribute.
     * @param teacher The value for teacher 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder teacher(LessonTeacher teacher) {
      this.teacher = Preconditions.checkNotNull(teacher, "teacher");
      initBits &= ~INIT_BIT_TEACHER;
      return this;
    }

    /**
     * Initializes the value for the {@link FullLesson#substitutionClass() substitutionClass} attribute.
     * @param substitutionClass The value for substitutionClass 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionClass(Boolean substitutionClass) {
      // Rejecting null here keeps the builder's null meaning only "not set, use the default".
      this.substitutionClass = Preconditions.checkNotNull(substitutionClass, "substitutionClass");
      return this;
    }

    /**
     * Initializes the value for the {@link FullLesson#cancelled() cancelled} attribute.
     * @param cancelled The value for cancelled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cancelled(Boolean cancelled) {
      // Rejecting null here keeps the builder's null meaning only "not set, use the default".
      this.cancelled = Preconditions.checkNotNull(cancelled, "cancelled");
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourFrom(LocalTime hourFrom) {
      // Optional.of rejects null.
      this.hourFrom = Optional.of(hourFrom);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourFrom(Optional<? extends LocalTime> hourFrom) {
      // The unchecked cast is sound for the read-only Optional.
      this.hourFrom = (Optional<LocalTime>) hourFrom;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourTo(LocalTime hourTo) {
      // Optional.of rejects null.
      this.hourTo = Optional.of(hourTo);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hourTo(Optional<? extends LocalTime> hourTo) {
      // The unchecked cast is sound for the read-only Optional.
      this.hourTo = (Optional<LocalTime>) hourTo;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionNote(String substitutionNote) {
      // Optional.of rejects null.
      this.substitutionNote = Optional.of(substitutionNote);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder substitutionNote(Optional<String> substitutionNote) {
      this.substitutionNote = substitutionNote;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgDate(LocalDate orgDate) {
      // Optional.of rejects null.
      this.orgDate = Optional.of(orgDate);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgDate(Optional<? extends LocalDate> orgDate) {
      // The unchecked cast is sound for the read-only Optional.
      this.orgDate = (Optional<LocalDate>) orgDate;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLessonNo(int orgLessonNo) {
      // The int is autoboxed, so this value is never null.
      this.orgLessonNo = Optional.of(orgLessonNo);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLessonNo(Optional<Integer> orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLesson(String orgLesson) {
      // Optional.of rejects null.
      this.orgLesson = Optional.of(orgLesson);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgLesson(Optional<String> orgLesson) {
      this.orgLesson = orgLesson;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgSubject(String orgSubject) {
      // Optional.of rejects null.
      this.orgSubject = Optional.of(orgSubject);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgSubject(Optional<String> orgSubject) {
      this.orgSubject = orgSubject;
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgTeacherId() orgTeacherId} to orgTeacherId.
     * @param orgTeacherId The value for orgTeacherId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacherId(String orgTeacherId) {
      // Optional.of rejects null.
      this.orgTeacherId = Optional.of(orgTeacherId);
      return this;
    }

    /**
     * Initializes the optional value {@link FullLesson#orgTeacherId() orgTeacherId} to orgTeacherId.
     * @param orgTeacherId The value for orgTeacherId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder orgTeacherId(Optional<String> orgTeacherId) {
      this.orgTeacherId = orgTeacherId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullLesson ImmutableFullLesson}.
     * @return An immutable instance of FullLesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFullLesson build() {
      // Any remaining bit means a required setter was never called. The message names every
      // missing attribute at once, not just the first.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFullLesson(this);
    }

    /**
     * The attributes are listed in bit order. For example, initBits = 0x6 gives the list
     * [lessonNo, dayNo].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
      if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      return "Cannot build FullLesson, some of required attributes are not set " + attributes;
    }
  }
}
