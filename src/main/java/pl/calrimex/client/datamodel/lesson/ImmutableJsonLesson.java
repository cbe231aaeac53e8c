package pl.calrimex.client.datamodel.lesson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.api.IdOptionalDeserializer;

/**
 * Immutable value for one lesson, built through Builder or from JSON via the Json holder. Every
 * non-optional field is non-null once constructed; optional fields hold Optional.absent() rather
 * than null.
 */
public final class ImmutableJsonLesson extends JsonLesson {
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Exists only while the Builder constructor runs. It is set to null at the end of both
   * constructors, so after construction the accessors read the final fields directly.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves substitutionClass and cancelled during construction. A value the builder did not
   * supply falls back to the superclass default. If a default initializer reads an attribute that
   * is itself still being computed, this fails with a cycle message instead of recursing forever.
   */
  private final class InitShim {
    private int substitutionClassBuildStage = STAGE_UNINITIALIZED;
    private Boolean substitutionClass;

    Boolean substitutionClass() {
      // Reaching this stage means a default initializer re-entered this accessor while it was
      // still being computed.
      if (substitutionClassBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (substitutionClassBuildStage == STAGE_UNINITIALIZED) {
        substitutionClassBuildStage = STAGE_INITIALIZING;
        // The superclass default must not be null, or construction fails with NullPointerException
        // naming the attribute.
        this.substitutionClass = Preconditions.checkNotNull(ImmutableJsonLesson.super.substitutionClass(), "substitutionClass");
        substitutionClassBuildStage = STAGE_INITIALIZED;
      }
      return this.substitutionClass;
    }

    /**
     * A value supplied by the builder marks the attribute initialized, so the superclass default
     * is never consulted for it.
     */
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
        this.cancelled = Preconditions.checkNotNull(ImmutableJsonLesson.super.cancelled(), "cancelled");
        cancelledBuildStage = STAGE_INITIALIZED;
      }
      return this.cancelled;
    }

    void cancelled(Boolean cancelled) {
      this.cancelled = cancelled;
      cancelledBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Lists only the attributes caught mid-initialization, e.g. "[cancelled]" when the cancelled
     * default re-entered itself.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = Lists.newArrayList();
      if (substitutionClassBuildStage == STAGE_INITIALIZING) attributes.add("substitutionClass");
      if (cancelledBuildStage == STAGE_INITIALIZING) attributes.add("cancelled");
      return "Cannot build JsonLesson, attribute initializers form cycle" + attributes;
    }
  }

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
  private final Optional<String> orgTeacher;

  /**
   * Order matters here. Builder-supplied flags are pushed into the shim before either flag is
   * read. That way a default initializer that reads the other flag sees the supplied value instead
   * of triggering its default.
   */
  private ImmutableJsonLesson(ImmutableJsonLesson.Builder builder) {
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
    if (builder.substitutionClass != null) {
      initShim.substitutionClass(builder.substitutionClass);
    }
    if (builder.cancelled != null) {
      initShim.cancelled(builder.cancelled);
    }
    // Missing flags are filled from the superclass defaults here. After this point both fields are
    // non-null.
    this.substitutionClass = initShim.substitutionClass();
    this.cancelled = initShim.cancelled();
    // Clearing the shim switches substitutionClass() and cancelled() to the plain field reads.
    this.initShim = null;
  }

  /**
   * Used by the with* copy methods. Values are stored as given, with no null checks and no default
   * resolution, so callers must pass already validated values.
   */
  private ImmutableJsonLesson(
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
    this.initShim = null;
  }

  /**
   * @return The value of the {@code lessonNo} attribute
   */
  @JsonProperty("lessonNo")
  @Override
  public int lessonNo() {
    return lessonNo;
  }

  /**
   * @return The value of the {@code dayNo} attribute
   */
  @JsonProperty("dayNo")
  @Override
  public int dayNo() {
    return dayNo;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @JsonProperty("subject")
  @Override
  public LessonSubject subject() {
    return subject;
  }

  /**
   * @return The value of the {@code teacher} attribute
   */
  @JsonProperty("teacher")
  @Override
  public LessonTeacher teacher() {
    return teacher;
  }

  /**
   * @return The value of the {@code substitutionClass} attribute
   */
  @JsonProperty("IsSubstitutionClass")
  @Override
  public Boolean substitutionClass() {
    // The volatile shim is read once into a local so the null test and the call use the same
    // reference. A non-null shim means construction is still in progress, for example a default
    // initializer calling this accessor.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.substitutionClass()
        : this.substitutionClass;
  }

  /**
   * @return The value of the {@code cancelled} attribute
   */
  @JsonProperty("IsCanceled")
  @Override
  public Boolean cancelled() {
    // Same shim read as substitutionClass(). Used during construction only, when a default
    // initializer calls it.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cancelled()
        : this.cancelled;
  }

  /**
   * @return The value of the {@code hourFrom} attribute
   */
  @JsonProperty("hourFrom")
  @Override
  public Optional<LocalTime> hourFrom() {
    return hourFrom;
  }

  /**
   * @return The value of the {@code hourTo} attribute
   */
  @JsonProperty("hourTo")
  @Override
  public Optional<LocalTime> hourTo() {
    return hourTo;
  }

  /**
   * @return The value of the {@code substitutionNote} attribute
   */
  @JsonProperty("substitutionNote")
  @Override
  public Optional<String> substitutionNote() {
    return substitutionNote;
  }

  /**
   * @return The value of the {@code orgDate} attribute
   */
  @JsonProperty("orgDate")
  @Override
  public Optional<LocalDate> orgDate() {
    return orgDate;
  }

  /**
   * @return The value of the {@code orgLessonNo} attribute
   */
  @JsonProperty("orgLessonNo")
  @Override
  public Optional<Integer> orgLessonNo() {
    return orgLessonNo;
  }

  /**
   * @return The value of the {@code orgLesson} attribute
   */
  @JsonProperty("orgLesson")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> orgLesson() {
    return orgLesson;
  }

  /**
   * @return The value of the {@code orgSubject} attribute
   */
  @JsonProperty("orgSubject")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> orgSubject() {
    return orgSubject;
  }

  /**
   * @return The value of the {@code orgTeacher} attribute
   */
  @JsonProperty("orgTeacher")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> orgTeacher() {
    return orgTeacher;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#lessonNo() lessonNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJsonLesson withLessonNo(int value) {
    // Primitive comparison. The same number returns this instead of a new instance.
    if (this.lessonNo == value) return this;
    return new ImmutableJsonLesson(value, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#dayNo() dayNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dayNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJsonLesson withDayNo(int value) {
    if (this.dayNo == value) return this;
    return new ImmutableJsonLesson(this.lessonNo, value, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#subject() subject} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJsonLesson withSubject(LessonSubject value) {
    // The identity check runs before the null check. A null argument therefore still throws unless
    // the current subject is itself null, which the builder never allows.
    if (this.subject == value) return this;
    LessonSubject newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, newValue, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#teacher() teacher} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for teacher
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJsonLesson withTeacher(LessonTeacher value) {
    if (this.teacher == value) return this;
    LessonTeacher newValue = Preconditions.checkNotNull(value, "teacher");
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, newValue, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#substitutionClass() substitutionClass} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for substitutionClass
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJsonLesson withSubstitutionClass(Boolean value) {
    // equals(null) is false, so a null argument falls through to checkNotNull and throws
    // NullPointerException.
    if (this.substitutionClass.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "substitutionClass");
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, newValue, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BaseLesson#cancelled() cancelled} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cancelled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJsonLesson withCancelled(Boolean value) {
    // As in withSubstitutionClass, a null argument is rejected by the following checkNotNull.
    if (this.cancelled.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "cancelled");
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, newValue, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#hourFrom() hourFrom} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withHourFrom(LocalTime value) {
    // Optional.of throws on null before any comparison. Only a present value can be set through
    // this overload.
    Optional<LocalTime> newValue = Optional.of(value);
    // Identity comparison: an equal but distinct LocalTime instance still produces a new copy.
    if (this.hourFrom.isPresent()
      && this.hourFrom.get() == value) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, newValue, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#hourFrom() hourFrom} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for hourFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withHourFrom(Optional<? extends LocalTime> optional) {
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Returns this only when both are absent, or both are present with the identical instance. Any
    // other case, including present-to-absent, makes a copy.
    if ((this.hourFrom.isPresent() || value.isPresent())
      && !(this.hourFrom.isPresent() && value.isPresent() && this.hourFrom.get() == value.get())) {
      return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, value, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
    }
    return this;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#hourTo() hourTo} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withHourTo(LocalTime value) {
    // Optional.of rejects null before the comparison runs.
    Optional<LocalTime> newValue = Optional.of(value);
    if (this.hourTo.isPresent()
      && this.hourTo.get() == value) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, newValue, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#hourTo() hourTo} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for hourTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withHourTo(Optional<? extends LocalTime> optional) {
    Optional<LocalTime> value = (Optional<LocalTime>) optional;
    // Same rule as withHourFrom(Optional). A copy is made unless both are absent or both hold the
    // identical instance.
    if ((this.hourTo.isPresent() || value.isPresent())
      && !(this.hourTo.isPresent() && value.isPresent() && this.hourTo.get() == value.get())) {
      return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, value, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
    }
    return this;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#substitutionNote() substitutionNote} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withSubstitutionNote(String value) {
    // Optional.of throws on null. The comparison uses value equality, so an equal string returns
    // this.
    Optional<String> newValue = Optional.of(value);
    if (this.substitutionNote.equals(newValue)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, newValue, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#substitutionNote() substitutionNote} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for substitutionNote
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withSubstitutionNote(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.substitutionNote.equals(value)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, value, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgDate() orgDate} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgDate(LocalDate value) {
    // Optional.of rejects null. The identity check below means an equal but distinct LocalDate
    // still makes a copy.
    Optional<LocalDate> newValue = Optional.of(value);
    if (this.orgDate.isPresent()
      && this.orgDate.get() == value) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, newValue, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgDate() orgDate} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for orgDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgDate(Optional<? extends LocalDate> optional) {
    Optional<LocalDate> value = (Optional<LocalDate>) optional;
    // Same rule as withHourFrom(Optional), applied to orgDate.
    if ((this.orgDate.isPresent() || value.isPresent())
      && !(this.orgDate.isPresent() && value.isPresent() && this.orgDate.get() == value.get())) {
      return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, value, this.orgLessonNo, this.orgLesson, this.orgSubject, this.orgTeacher);
    }
    return this;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgLessonNo() orgLessonNo} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgLessonNo(int value) {
    // The int is boxed into Optional<Integer>. Comparing with equals means the same number returns
    // this even if boxing yields a different Integer instance.
    Optional<Integer> newValue = Optional.of(value);
    if (this.orgLessonNo.equals(newValue)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, newValue, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgLessonNo() orgLessonNo} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for orgLessonNo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgLessonNo(Optional<Integer> optional) {
    Optional<Integer> value = optional;
    if (this.orgLessonNo.equals(value)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, value, this.orgLesson, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgLesson() orgLesson} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgLesson(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgLesson.equals(newValue)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, newValue, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgLesson() orgLesson} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for orgLesson
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgLesson(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgLesson.equals(value)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, value, this.orgSubject, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgSubject() orgSubject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgSubject(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgSubject.equals(newValue)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, newValue, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgSubject() orgSubject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for orgSubject
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgSubject(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgSubject.equals(value)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, value, this.orgTeacher);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link BaseLesson#orgTeacher() orgTeacher} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for orgTeacher
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgTeacher(String value) {
    Optional<String> newValue = Optional.of(value);
    if (this.orgTeacher.equals(newValue)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BaseLesson#orgTeacher() orgTeacher} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for orgTeacher
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJsonLesson withOrgTeacher(Optional<String> optional) {
    Optional<String> value = optional;
    if (this.orgTeacher.equals(value)) return this;
    return new ImmutableJsonLesson(this.lessonNo, this.dayNo, this.subject, this.teacher, this.substitutionClass, this.cancelled, this.hourFrom, this.hourTo, this.substitutionNote, this.orgDate, this.orgLessonNo, this.orgLesson, this.orgSubject, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJsonLesson} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only ImmutableJsonLesson instances can be equal. Another JsonLesson subclass with the same
    // values is not.
    if (this == another) return true;
    return another instanceof ImmutableJsonLesson
        && equalTo((ImmutableJsonLesson) another);
  }

  private boolean equalTo(ImmutableJsonLesson another) {
    // Every field is dereferenced without null checks. This relies on the constructors never
    // storing null, which holds for the builder path.
    return lessonNo == another.lessonNo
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
   * Computes a hash code from attributes: {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacher}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + fieldHash, wrapping on int overflow. For lessonNo = 1 the
    // first step gives 5381 * 33 + 1 = 177574. Any change here must stay consistent with equalTo,
    // which compares the same fields.
    int h = 5381;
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
   * Prints the immutable value {@code JsonLesson} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues combined with orNull() leaves absent optionals out of the output entirely,
    // rather than printing them as absent.
    return MoreObjects.toStringHelper("JsonLesson")
        .omitNullValues()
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
   * Construct a new immutable {@code JsonLesson} instance.
   * @param json JSON-bind-ready constructor arguments
   * @return An immutable instance of JsonLesson
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableJsonLesson fromJson(Json json) {
    // Fields are forwarded only when Jackson saw them. A missing lessonNo, dayNo, subject or
    // teacher leaves its init bit set, so build() throws IllegalStateException. Missing flags fall
    // back to the superclass defaults in the constructor.
    ImmutableJsonLesson.Builder builder = ImmutableJsonLesson.builder();
    // lessonNo and dayNo are primitives, so a separate "is set" flag is needed to tell a JSON 0
    // apart from a missing key.
    if (json.lessonNoIsSet) {
      builder.lessonNo(json.lessonNo);
    }
    if (json.dayNoIsSet) {
      builder.dayNo(json.dayNo);
    }
    if (json.subject != null) {
      builder.subject(json.subject);
    }
    if (json.teacher != null) {
      builder.teacher(json.teacher);
    }
    if (json.substitutionClass != null) {
      builder.substitutionClass(json.substitutionClass);
    }
    if (json.cancelled != null) {
      builder.cancelled(json.cancelled);
    }
    // A JSON null delivered as a null Optional is skipped here, so the builder keeps
    // Optional.absent().
    if (json.hourFrom != null) {
      builder.hourFrom(json.hourFrom);
    }
    if (json.hourTo != null) {
      builder.hourTo(json.hourTo);
    }
    if (json.substitutionNote != null) {
      builder.substitutionNote(json.substitutionNote);
    }
    if (json.orgDate != null) {
      builder.orgDate(json.orgDate);
    }
    if (json.orgLessonNo != null) {
      builder.orgLessonNo(json.orgLessonNo);
    }
    if (json.orgLesson != null) {
      builder.orgLesson(json.orgLesson);
    }
    if (json.orgSubject != null) {
      builder.orgSubject(json.orgSubject);
    }
    if (json.orgTeacher != null) {
      builder.orgTeacher(json.orgTeacher);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JsonLesson} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JsonLesson instance
   */
  public static ImmutableJsonLesson copyOf(JsonLesson instance) {
    // Already immutable, so the same instance is returned and no copy is made.
    if (instance instanceof ImmutableJsonLesson) {
      return (ImmutableJsonLesson) instance;
    }
    return ImmutableJsonLesson.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJsonLesson ImmutableJsonLesson}.
   * @return A new ImmutableJsonLesson builder
   */
  public static ImmutableJsonLesson.Builder builder() {
    return new ImmutableJsonLesson.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJsonLesson ImmutableJsonLesson}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. The builder starts with all four set (0xf), each setter
     * clears its own bit, and build() requires 0.
     */
    private static final long INIT_BIT_LESSON_NO = 0x1L;
    private static final long INIT_BIT_DAY_NO = 0x2L;
    private static final long INIT_BIT_SUBJECT = 0x4L;
    private static final long INIT_BIT_TEACHER = 0x8L;
    /**
     * Example: if only lessonNo and subject are set, initBits is 0x2 | 0x8 = 0xa. build() then
     * reports dayNo and teacher as missing.
     */
    private long initBits = 0xfL;

    private int lessonNo;
    private int dayNo;
    private LessonSubject subject;
    private LessonTeacher teacher;
    /**
     * Left null when not set. The constructor then falls back to the superclass default through
     * the shim.
     */
    private Boolean substitutionClass;
    private Boolean cancelled;
    /**
     * Optional attributes default to absent, so build() never stores a null Optional from an
     * untouched builder.
     */
    private Optional<LocalTime> hourFrom = Optional.absent();
    private Optional<LocalTime> hourTo = Optional.absent();
    private Optional<String> substitutionNote = Optional.absent();
    private Optional<LocalDate> orgDate = Optional.absent();
    private Optional<Integer> orgLessonNo = Optional.absent();
    private Optional<String> orgLesson = Optional.absent();
    private Optional<String> orgSubject = Optional.absent();
    private Optional<String> orgTeacher = Optional.absent();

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
      // Both public overloads funnel into from(Object), so a value that is both BaseLesson and
      // JsonLesson is copied once.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code JsonLesson} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(JsonLesson instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Required and flag attributes always overwrite. Optional attributes overwrite only when
      // present, so an absent value in the source keeps whatever the builder already holds.
      // Calling substitutionClass or cancelled throws if the source returns null for them.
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
        Optional<String> orgTeacherOptional = instance.orgTeacher();
        if (orgTeacherOptional.isPresent()) {
          orgTeacher(orgTeacherOptional);
        }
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
    }

    /**
     * Initializes the value for the {@link BaseLesson#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lessonNo")
    public final Builder lessonNo(int lessonNo) {
      this.lessonNo = lessonNo;
      // Clears the lessonNo bit. Setting the value twice is harmless.
      initBits &= ~INIT_BIT_LESSON_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#dayNo() dayNo} attribute.
     * @param dayNo The value for dayNo 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dayNo")
    public final Builder dayNo(int dayNo) {
      this.dayNo = dayNo;
      initBits &= ~INIT_BIT_DAY_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subject")
    public final Builder subject(LessonSubject subject) {
      // Null is rejected before the init bit is cleared, so a failed call leaves the attribute
      // counted as missing.
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#teacher() teacher} attribute.
     * @param teacher The value for teacher 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("teacher")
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
    @JsonProperty("IsSubstitutionClass")
    public final Builder substitutionClass(Boolean substitutionClass) {
      // There is no init bit. Leaving this unset is allowed and means the superclass default is
      // used at build time.
      this.substitutionClass = Preconditions.checkNotNull(substitutionClass, "substitutionClass");
      return this;
    }

    /**
     * Initializes the value for the {@link BaseLesson#cancelled() cancelled} attribute.
     * @param cancelled The value for cancelled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsCanceled")
    public final Builder cancelled(Boolean cancelled) {
      this.cancelled = Preconditions.checkNotNull(cancelled, "cancelled");
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for chained invocation
     */
    public final Builder hourFrom(LocalTime hourFrom) {
      // Optional.of throws on null. Use the Optional overload to reset to absent.
      this.hourFrom = Optional.of(hourFrom);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourFrom() hourFrom} to hourFrom.
     * @param hourFrom The value for hourFrom
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("hourFrom")
    public final Builder hourFrom(Optional<? extends LocalTime> hourFrom) {
      // The unchecked cast is sound because Optional is read-only, so Optional<? extends
      // LocalTime> can be viewed as Optional<LocalTime>. A null argument is stored as is.
      this.hourFrom = (Optional<LocalTime>) hourFrom;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#hourTo() hourTo} to hourTo.
     * @param hourTo The value for hourTo
     * @return {@code this} builder for chained invocation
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
    @JsonProperty("hourTo")
    public final Builder hourTo(Optional<? extends LocalTime> hourTo) {
      this.hourTo = (Optional<LocalTime>) hourTo;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#substitutionNote() substitutionNote} to substitutionNote.
     * @param substitutionNote The value for substitutionNote
     * @return {@code this} builder for chained invocation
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
    @JsonProperty("substitutionNote")
    public final Builder substitutionNote(Optional<String> substitutionNote) {
      // Stored without a null check. Passing null leaves a null Optional that later equals,
      // hashCode and toString calls dereference.
      this.substitutionNote = substitutionNote;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgDate() orgDate} to orgDate.
     * @param orgDate The value for orgDate
     * @return {@code this} builder for chained invocation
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
    @JsonProperty("orgDate")
    public final Builder orgDate(Optional<? extends LocalDate> orgDate) {
      this.orgDate = (Optional<LocalDate>) orgDate;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for chained invocation
     */
    public final Builder orgLessonNo(int orgLessonNo) {
      // The int is boxed, so this setter never stores null.
      this.orgLessonNo = Optional.of(orgLessonNo);
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLessonNo() orgLessonNo} to orgLessonNo.
     * @param orgLessonNo The value for orgLessonNo
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("orgLessonNo")
    public final Builder orgLessonNo(Optional<Integer> orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgLesson() orgLesson} to orgLesson.
     * @param orgLesson The value for orgLesson
     * @return {@code this} builder for chained invocation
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
    @JsonProperty("orgLesson")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder orgLesson(Optional<String> orgLesson) {
      // IdOptionalDeserializer handles this property when Jackson binds through the builder.
      this.orgLesson = orgLesson;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgSubject() orgSubject} to orgSubject.
     * @param orgSubject The value for orgSubject
     * @return {@code this} builder for chained invocation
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
    @JsonProperty("orgSubject")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder orgSubject(Optional<String> orgSubject) {
      this.orgSubject = orgSubject;
      return this;
    }

    /**
     * Initializes the optional value {@link BaseLesson#orgTeacher() orgTeacher} to orgTeacher.
     * @param orgTeacher The value for orgTeacher
     * @return {@code this} builder for chained invocation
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
    @JsonProperty("orgTeacher")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder orgTeacher(Optional<String> orgTeacher) {
      this.orgTeacher = orgTeacher;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJsonLesson ImmutableJsonLesson}.
     * @return An immutable instance of JsonLesson
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJsonLesson build() {
      // Any remaining bit means a required attribute was never set. The message lists which ones.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Flags and defaults are resolved inside the constructor, which may call superclass default
      // methods.
      return new ImmutableJsonLesson(this);
    }

    /**
     * Attributes are listed in bit order, e.g. "[dayNo, teacher]".
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
      if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
      return "Cannot build JsonLesson, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills while deserializing a {@code JsonLesson}.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends JsonLesson {
    int lessonNo;
    /**
     * Becomes true only when Jackson calls setLessonNo. fromJson relies on this to detect a
     * missing key.
     */
    boolean lessonNoIsSet;
    int dayNo;
    boolean dayNoIsSet;
    LessonSubject subject;
    LessonTeacher teacher;
    Boolean substitutionClass;
    Boolean cancelled;
    /**
     * Starts absent, so a key missing from the JSON stays absent in the built value.
     */
    Optional<LocalTime> hourFrom = Optional.absent();
    Optional<LocalTime> hourTo = Optional.absent();
    Optional<String> substitutionNote = Optional.absent();
    Optional<LocalDate> orgDate = Optional.absent();
    Optional<Integer> orgLessonNo = Optional.absent();
    Optional<String> orgLesson = Optional.absent();
    Optional<String> orgSubject = Optional.absent();
    Optional<String> orgTeacher = Optional.absent();
    @JsonProperty("lessonNo")
    public void setLessonNo(int lessonNo) {
      this.lessonNo = lessonNo;
      this.lessonNoIsSet = true;
    }
    @JsonProperty("dayNo")
    public void setDayNo(int dayNo) {
      this.dayNo = dayNo;
      this.dayNoIsSet = true;
    }
    @JsonProperty("subject")
    public void setSubject(LessonSubject subject) {
      this.subject = subject;
    }
    @JsonProperty("teacher")
    public void setTeacher(LessonTeacher teacher) {
      this.teacher = teacher;
    }
    @JsonProperty("IsSubstitutionClass")
    public void setSubstitutionClass(Boolean substitutionClass) {
      this.substitutionClass = substitutionClass;
    }
    @JsonProperty("IsCanceled")
    public void setCancelled(Boolean cancelled) {
      this.cancelled = cancelled;
    }
    @JsonProperty("hourFrom")
    public void setHourFrom(Optional<LocalTime> hourFrom) {
      this.hourFrom = hourFrom;
    }
    @JsonProperty("hourTo")
    public void setHourTo(Optional<LocalTime> hourTo) {
      this.hourTo = hourTo;
    }
    @JsonProperty("substitutionNote")
    public void setSubstitutionNote(Optional<String> substitutionNote) {
      this.substitutionNote = substitutionNote;
    }
    @JsonProperty("orgDate")
    public void setOrgDate(Optional<LocalDate> orgDate) {
      this.orgDate = orgDate;
    }
    @JsonProperty("orgLessonNo")
    public void setOrgLessonNo(Optional<Integer> orgLessonNo) {
      this.orgLessonNo = orgLessonNo;
    }
    @JsonProperty("orgLesson")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setOrgLesson(Optional<String> orgLesson) {
      this.orgLesson = orgLesson;
    }
    @JsonProperty("orgSubject")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setOrgSubject(Optional<String> orgSubject) {
      this.orgSubject = orgSubject;
    }
    @JsonProperty("orgTeacher")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setOrgTeacher(Optional<String> orgTeacher) {
      this.orgTeacher = orgTeacher;
    }
    /**
     * The accessors throw because this holder is never meant to be used as a lesson value. They
     * exist only to satisfy the abstract superclass.
     */
    @Override
    public int lessonNo() { throw new UnsupportedOperationException(); }
    @Override
    public int dayNo() { throw new UnsupportedOperationException(); }
    @Override
    public LessonSubject subject() { throw new UnsupportedOperationException(); }
    @Override
    public LessonTeacher teacher() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean substitutionClass() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean cancelled() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<LocalTime> hourFrom() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<LocalTime> hourTo() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> substitutionNote() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<LocalDate> orgDate() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> orgLessonNo() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> orgLesson() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> orgSubject() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> orgTeacher() { throw new UnsupportedOperationException(); }
  }
}
