/*
 * Holds one attendance record as an immutable value with eight required attributes, and maps it to
 * and from JSON through Jackson annotations. When reading JSON, Jackson first fills the nested
 * Json holder through its annotated setters, then the delegating fromJson copies every present
 * value into a Builder, whose build() fails unless all eight attributes were set. The Builder
 * records the still-missing attributes in a bit mask that each setter clears. The with-methods
 * return a copy that differs in one attribute, or the same instance when nothing changes, and
 * copyOf converts any Attendance through Builder.from. Equality, hashing and toString all use all
 * eight attributes.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.api.IdDeserializer;

/**
 * Instances come only from the private constructor, which is reached through Builder.build and the
 * with-methods; every path first rejects null for the six reference attributes, so the fields here
 * are never null.
 */
public final class ImmutableAttendance
    extends Attendance
{
  private final String id;
  private final String lesson;
  private final String type;
  private final String addedBy;
  private final LocalDate date;
  private final LocalDateTime addDate;
  /**
   * Read from and written to the JSON key "LessonNo", unlike the other attributes, whose keys
   * match their names.
   */
  private final int lessonNumber;
  private final int semester;

  /**
   * Performs no validation of its own; callers must already have checked the reference arguments
   * for null, because equals, hashCode and toString dereference them without checks.
   */
  private ImmutableAttendance(
      String id,
      String lesson,
      String type,
      String addedBy,
      LocalDate date,
      LocalDateTime addDate,
      int lessonNumber,
      int semester)
  {
    this.id = id;
    this.lesson = lesson;
    this.type = type;
    this.addedBy = addedBy;
    this.date = date;
    this.addDate = addDate;
    this.lessonNumber = lessonNumber;
    this.semester = semester;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id()
  {
    return id;
  }

  /**
   * @return The value of the {@code lesson} attribute
   */
  @JsonProperty("lesson")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String lesson()
  {
    return lesson;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String type()
  {
    return type;
  }

  /**
   * @return The value of the {@code addedBy} attribute
   */
  @JsonProperty("addedBy")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String addedBy()
  {
    return addedBy;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @JsonFormat(
      pattern = "yyyy-MM-dd",
      shape = JsonFormat.Shape.STRING)
  @JsonProperty("date")
  @Override
  public LocalDate date()
  {
    return date;
  }

  /**
   * @return The value of the {@code addDate} attribute
   */
  @JsonFormat(
      pattern = "yyyy-MM-dd HH:mm:ss",
      shape = JsonFormat.Shape.STRING)
  @JsonProperty("addDate")
  @Override
  public LocalDateTime addDate()
  {
    return addDate;
  }

  /**
   * @return The value of the {@code lessonNumber} attribute
   */
  @JsonProperty("LessonNo")
  @Override
  public int lessonNumber()
  {
    return lessonNumber;
  }

  /**
   * @return The value of the {@code semester} attribute
   */
  @JsonProperty("semester")
  @Override
  public int semester()
  {
    return semester;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withId(String value)
  {
    // The equality test comes before the null check, so a null argument makes equals return false
    // and checkNotNull then throws a NullPointerException with the message "id"; a null value can
    // never get past this method.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableAttendance(newValue, this.lesson, this.type, this.addedBy, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#lesson() lesson} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lesson
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withLesson(String value)
  {
    // Same order as withId: an equal string returns this unchanged, and null falls through to
    // checkNotNull and throws.
    if (this.lesson.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lesson");
    return new ImmutableAttendance(this.id, newValue, this.type, this.addedBy, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#type() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withType(String value)
  {
    if (this.type.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "type");
    return new ImmutableAttendance(this.id, this.lesson, newValue, this.addedBy, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#addedBy() addedBy} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withAddedBy(String value)
  {
    if (this.addedBy.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "addedBy");
    return new ImmutableAttendance(this.id, this.lesson, this.type, newValue, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withDate(LocalDate value)
  {
    // Uses reference comparison, not equals, so passing a distinct LocalDate with the same value
    // still builds a new instance that compares equal to this one.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableAttendance(this.id, this.lesson, this.type, this.addedBy, newValue, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#addDate() addDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withAddDate(LocalDateTime value)
  {
    // Same reference test as withDate: an equal but separate LocalDateTime object still produces a
    // fresh copy.
    if (this.addDate == value) return this;
    LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
    return new ImmutableAttendance(this.id, this.lesson, this.type, this.addedBy, this.date, newValue, this.lessonNumber, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#lessonNumber() lessonNumber} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNumber
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withLessonNumber(int value)
  {
    // A primitive int cannot be null, so no null check is needed; any value, including zero or a
    // negative number, is accepted.
    if (this.lessonNumber == value) return this;
    return new ImmutableAttendance(this.id, this.lesson, this.type, this.addedBy, this.date, this.addDate, value, this.semester);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Attendance#semester() semester} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttendance withSemester(int value)
  {
    if (this.semester == value) return this;
    return new ImmutableAttendance(this.id, this.lesson, this.type, this.addedBy, this.date, this.addDate, this.lessonNumber, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAttendance} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(
      Object another)
  {
    // Only another ImmutableAttendance can be equal; a different Attendance implementation with
    // the same values, or null, returns false because the instanceof test fails.
    if (this == another) return true;
    return another instanceof ImmutableAttendance
        && equalTo((ImmutableAttendance) another);
  }

  private boolean equalTo(
      ImmutableAttendance another)
  {
    // Calls equals on the fields directly, relying on the invariant that none of the reference
    // fields is null.
    return this.id.equals(another.id)
        && this.lesson.equals(another.lesson)
        && this.type.equals(another.type)
        && this.addedBy.equals(another.addedBy)
        && this.date.equals(another.date)
        && this.addDate.equals(another.addDate)
        && this.lessonNumber == another.lessonNumber
        && this.semester == another.semester;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code lesson}, {@code type}, {@code addedBy}, {@code date}, {@code addDate}, {@code lessonNumber}, {@code semester}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    // Each step computes h = h * 33 + value, because h + (h << 5) equals 33h; the first step gives
    // 5381 * 33 + id.hashCode() = 177573 + id.hashCode(). Overflow wraps around silently, and the
    // result still agrees with equals because it uses the same eight attributes.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + lesson.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + addDate.hashCode();
    h += (h << 5) + lessonNumber;
    h += (h << 5) + semester;
    return h;
  }

  /**
   * Prints the immutable value {@code Attendance} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    // The label printed is "Attendance", not the class name, and because no field can be null,
    // omitNullValues never drops anything here.
    return MoreObjects.toStringHelper("Attendance")
        .omitNullValues()
        .add("id", id)
        .add("lesson", lesson)
        .add("type", type)
        .add("addedBy", addedBy)
        .add("date", date)
        .add("addDate", addDate)
        .add("lessonNumber", lessonNumber)
        .add("semester", semester)
        .toString();
  }

  /**
   * With DELEGATING mode, Jackson first binds the whole JSON object into a Json holder and then
   * passes it here. A key that is absent, or a string key given as JSON null, leaves the holder
   * field null, so the Builder setter is skipped and build() throws IllegalStateException naming
   * that attribute.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAttendance fromJson(Json json)
  {
    Attendance.Builder builder = new Attendance.Builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.lesson != null) {
      builder.lesson(json.lesson);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.addedBy != null) {
      builder.addedBy(json.addedBy);
    }
    if (json.date != null) {
      builder.date(json.date);
    }
    if (json.addDate != null) {
      builder.addDate(json.addDate);
    }
    // The ints cannot be tested for null, so the IsSet flags separate an absent "LessonNo" or
    // "semester" from an explicit zero; an explicit 0 is set and counts as present.
    if (json.lessonNumberIsSet) {
      builder.lessonNumber(json.lessonNumber);
    }
    if (json.semesterIsSet) {
      builder.semester(json.semester);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Attendance} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Attendance instance
   */
  public static ImmutableAttendance copyOf(Attendance instance)
  {
    // An instance that is already immutable is returned without copying. Otherwise Builder.from
    // reads all eight accessors, so a null instance, or an instance returning null from any
    // accessor, ends in a NullPointerException from checkNotNull.
    if (instance instanceof ImmutableAttendance) {
      return (ImmutableAttendance) instance;
    }
    return new Attendance.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link Attendance Attendance}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static class Builder
  {
    /**
     * Each attribute owns one bit, and the eight bits 0x1 through 0x80 together make 0xff.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_LESSON = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    private static final long INIT_BIT_ADDED_BY = 0x8L;
    private static final long INIT_BIT_DATE = 0x10L;
    private static final long INIT_BIT_ADD_DATE = 0x20L;
    private static final long INIT_BIT_LESSON_NUMBER = 0x40L;
    private static final long INIT_BIT_SEMESTER = 0x80L;
    /**
     * Starts with all eight bits set, meaning every attribute is still missing. For example, after
     * id and lesson are set, it is 0xff & ~0x1 & ~0x2 = 0xfc.
     */
    private long initBits = 0xffL;

    private String id;
    private String lesson;
    private String type;
    private String addedBy;
    private LocalDate date;
    private LocalDateTime addDate;
    private int lessonNumber;
    private int semester;

    /**
     * Throws unless the runtime object is an Attendance.Builder, so this class can only be created
     * through that subtype; plain new ImmutableAttendance.Builder() fails.
     */
    public Builder()
    {
      if (!(this instanceof Attendance.Builder)) {
        throw new UnsupportedOperationException("Use: new Attendance.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code Attendance} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Attendance.Builder from(Attendance instance)
    {
      // Calls all eight setters, so every attribute is overwritten and every bit is cleared; a
      // builder filled this way can always build.
      Preconditions.checkNotNull(instance, "instance");
      id(instance.id());
      lesson(instance.lesson());
      type(instance.type());
      addedBy(instance.addedBy());
      date(instance.date());
      addDate(instance.addDate());
      lessonNumber(instance.lessonNumber());
      semester(instance.semester());
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#id() id} attribute.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Attendance.Builder id(String id)
    {
      // Setting an attribute a second time simply replaces the value, and clearing an
      // already-cleared bit changes nothing, so repeated calls are allowed and the last one wins.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#lesson() lesson} attribute.
     * @param lesson The value for lesson
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Attendance.Builder lesson(String lesson)
    {
      this.lesson = Preconditions.checkNotNull(lesson, "lesson");
      initBits &= ~INIT_BIT_LESSON;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#type() type} attribute.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Attendance.Builder type(String type)
    {
      this.type = Preconditions.checkNotNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#addedBy() addedBy} attribute.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Attendance.Builder addedBy(String addedBy)
    {
      this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
      initBits &= ~INIT_BIT_ADDED_BY;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#date() date} attribute.
     * @param date The value for date
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(
        pattern = "yyyy-MM-dd",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public final Attendance.Builder date(LocalDate date)
    {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#addDate() addDate} attribute.
     * @param addDate The value for addDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(
        pattern = "yyyy-MM-dd HH:mm:ss",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public final Attendance.Builder addDate(LocalDateTime addDate)
    {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#lessonNumber() lessonNumber} attribute.
     * @param lessonNumber The value for lessonNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("LessonNo")
    public final Attendance.Builder lessonNumber(int lessonNumber)
    {
      // No null check is possible for an int; zero is accepted and marks the attribute as set just
      // like any other value.
      this.lessonNumber = lessonNumber;
      initBits &= ~INIT_BIT_LESSON_NUMBER;
      return (Attendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link Attendance#semester() semester} attribute.
     * @param semester The value for semester
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("semester")
    public final Attendance.Builder semester(int semester)
    {
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return (Attendance.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableAttendance ImmutableAttendance}.
     * @return An immutable instance of Attendance
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAttendance build()
    {
      // Any remaining bit means at least one setter was never called; for example, initBits = 0x80
      // means only semester is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder keeps its values after building, so further setter calls followed by another
      // build() give a new, independent instance.
      return new ImmutableAttendance(id, lesson, type, addedBy, date, addDate, lessonNumber, semester);
    }

    private String formatRequiredAttributesMessage()
    {
      // Missing names are added in declaration order, so with id and semester missing (initBits =
      // 0x81) the message ends in "[id, semester]".
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_LESSON) != 0) attributes.add("lesson");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_ADDED_BY) != 0) attributes.add("addedBy");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_ADD_DATE) != 0) attributes.add("addDate");
      if ((initBits & INIT_BIT_LESSON_NUMBER) != 0) attributes.add("lessonNumber");
      if ((initBits & INIT_BIT_SEMESTER) != 0) attributes.add("semester");
      return "Cannot build Attendance, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Vintage Jackson DTO
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated
  @JsonDeserialize
  static final class Json
      extends Attendance
  {
    /**
     * Field auto-detection is turned off for this class, so Jackson fills these fields only
     * through the annotated setters below, and fromJson reads them directly.
     */
    String id;
    String lesson;
    String type;
    String addedBy;
    LocalDate date;
    LocalDateTime addDate;
    int lessonNumber;
    /**
     * Set to true only by setLessonNumber, so it stays false when the "LessonNo" key is absent
     * from the JSON.
     */
    boolean lessonNumberIsSet;
    int semester;
    /**
     * Works like lessonNumberIsSet, but for the "semester" key.
     */
    boolean semesterIsSet;

    @JsonProperty("id")
    public void setId(String id)
    {
      this.id = id;
    }

    /**
     * A JSON null stores null here, so fromJson treats it the same as a missing key.
     */
    @JsonProperty("lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setLesson(String lesson)
    {
      this.lesson = lesson;
    }

    @JsonProperty("type")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setType(String type)
    {
      this.type = type;
    }

    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setAddedBy(String addedBy)
    {
      this.addedBy = addedBy;
    }

    @JsonFormat(
        pattern = "yyyy-MM-dd",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public void setDate(LocalDate date)
    {
      this.date = date;
    }

    @JsonFormat(
        pattern = "yyyy-MM-dd HH:mm:ss",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public void setAddDate(LocalDateTime addDate)
    {
      this.addDate = addDate;
    }

    @JsonProperty("LessonNo")
    public void setLessonNumber(int lessonNumber)
    {
      this.lessonNumber = lessonNumber;
      // The flag is raised even when the value is 0, so an explicit zero still counts as provided.
      this.lessonNumberIsSet = true;
    }

    @JsonProperty("semester")
    public void setSemester(int semester)
    {
      this.semester = semester;
      this.semesterIsSet = true;
    }

    /**
     * Every accessor on the holder throws UnsupportedOperationException, so a Json must never be
     * passed to copyOf or Builder.from; fromJson reads its package-private fields instead.
     */
    @Override
    public String id()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String lesson()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String type()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String addedBy()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public LocalDate date()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public LocalDateTime addDate()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public int lessonNumber()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public int semester()
    {
      throw new UnsupportedOperationException();
    }
  }
}
