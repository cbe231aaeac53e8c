package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.api.IdDeserializer;

public final class ImmutableGrade extends Grade {
  private final String id;
  private final String lesson;
  private final String subject;
  private final String category;
  private final String student;
  private final String addedBy;
  private final String grade;
  private final LocalDate date;
  private final LocalDateTime addDate;
  private final int semester;
  private final ImmutableList<String> comments;
  private final boolean semesterType;
  private final boolean semesterPropositionType;
  private final boolean finalType;
  private final boolean finalPropositionType;

  private ImmutableGrade(
      String id,
      String lesson,
      String subject,
      String category,
      String student,
      String addedBy,
      String grade,
      LocalDate date,
      LocalDateTime addDate,
      int semester,
      ImmutableList<String> comments,
      boolean semesterType,
      boolean semesterPropositionType,
      boolean finalType,
      boolean finalPropositionType) {
    this.id = id;
    this.lesson = lesson;
    this.subject = subject;
    this.category = category;
    this.student = student;
    this.addedBy = addedBy;
    this.grade = grade;
    this.date = date;
    this.addDate = addDate;
    this.semester = semester;
    this.comments = comments;
    this.semesterType = semesterType;
    this.semesterPropositionType = semesterPropositionType;
    this.finalType = finalType;
    this.finalPropositionType = finalPropositionType;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code lesson} attribute
   */
  @JsonProperty("lesson")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String lesson() {
    return lesson;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @JsonProperty("subject")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String subject() {
    return subject;
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @JsonProperty("category")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String category() {
    return category;
  }

  /**
   * @return The value of the {@code student} attribute
   */
  @JsonProperty("student")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String student() {
    return student;
  }

  /**
   * @return The value of the {@code addedBy} attribute
   */
  @JsonProperty("addedBy")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String addedBy() {
    return addedBy;
  }

  /**
   * @return The value of the {@code grade} attribute
   */
  @JsonProperty("grade")
  @Override
  public String grade() {
    return grade;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
  @JsonProperty("date")
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code addDate} attribute
   */
  @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING)
  @JsonProperty("addDate")
  @Override
  public LocalDateTime addDate() {
    return addDate;
  }

  /**
   * @return The value of the {@code semester} attribute
   */
  @JsonProperty("semester")
  @Override
  public int semester() {
    return semester;
  }

  /**
   * @return The value of the {@code comments} attribute
   */
  @JsonProperty("comments")
  @JsonDeserialize(contentUsing = IdDeserializer.class)
  @Override
  public ImmutableList<String> comments() {
    return comments;
  }

  /**
   * @return The value of the {@code semesterType} attribute
   */
  @JsonProperty("IsSemester")
  @Override
  public boolean semesterType() {
    return semesterType;
  }

  /**
   * @return The value of the {@code semesterPropositionType} attribute
   */
  @JsonProperty("IsSemesterProposition")
  @Override
  public boolean semesterPropositionType() {
    return semesterPropositionType;
  }

  /**
   * @return The value of the {@code finalType} attribute
   */
  @JsonProperty("IsFinal")
  @Override
  public boolean finalType() {
    return finalType;
  }

  /**
   * @return The value of the {@code finalPropositionType} attribute
   */
  @JsonProperty("IsFinalProposition")
  @Override
  public boolean finalPropositionType() {
    return finalPropositionType;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withId(String value) {
    // Null never equals a non-null id, so a null value falls through to checkNotNull and throws
    // NullPointerException, never returning this. The stored id is never null, because build() and
    // the copy methods reject nulls.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableGrade(
        newValue,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#lesson() lesson} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lesson
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withLesson(String value) {
    if (this.lesson.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lesson");
    return new ImmutableGrade(
        this.id,
        newValue,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#subject() subject} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withSubject(String value) {
    if (this.subject.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        newValue,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#category() category} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withCategory(String value) {
    if (this.category.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "category");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        newValue,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#student() student} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for student
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withStudent(String value) {
    if (this.student.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "student");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        newValue,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#addedBy() addedBy} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withAddedBy(String value) {
    if (this.addedBy.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "addedBy");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        newValue,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#grade() grade} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for grade
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withGrade(String value) {
    if (this.grade.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "grade");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        newValue,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#date() date} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withDate(LocalDate value) {
    // Compared by reference, so an equal but distinct LocalDate still produces a new copy. The
    // result is equal either way.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        newValue,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#addDate() addDate} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withAddDate(LocalDateTime value) {
    // Compared by reference, like withDate, so an equal but distinct value still creates a copy.
    if (this.addDate == value) return this;
    LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        newValue,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#semester() semester} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withSemester(int value) {
    // A primitive compare, so the same semester returns this without allocating.
    if (this.semester == value) return this;
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        value,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Grade#comments() comments}.
   * Nulls are not permitted as elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableGrade withComments(String... elements) {
    // Always copies, even when the elements match the current list. ImmutableList.copyOf throws
    // NullPointerException on a null element.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        newValue,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Grade#comments() comments}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of comments elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableGrade withComments(Iterable<String> elements) {
    // Only the identical list instance short-circuits. Any other iterable is copied, and a null
    // element throws NullPointerException.
    if (this.comments == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        newValue,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#semesterType() semesterType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withSemesterType(boolean value) {
    // A primitive compare, so the same flag returns this.
    if (this.semesterType == value) return this;
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        value,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#semesterPropositionType() semesterPropositionType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterPropositionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withSemesterPropositionType(boolean value) {
    if (this.semesterPropositionType == value) return this;
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        value,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#finalType() finalType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withFinalType(boolean value) {
    if (this.finalType == value) return this;
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        value,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Grade#finalPropositionType() finalPropositionType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalPropositionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGrade withFinalPropositionType(boolean value) {
    if (this.finalPropositionType == value) return this;
    return new ImmutableGrade(
        this.id,
        this.lesson,
        this.subject,
        this.category,
        this.student,
        this.addedBy,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.comments,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGrade} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Identity shortcut. Otherwise only another ImmutableGrade can be equal, never some other
    // Grade implementation with the same values.
    if (this == another) return true;
    return another instanceof ImmutableGrade
        && equalTo((ImmutableGrade) another);
  }

  /**
   * Compares every attribute. The fields can be dereferenced without null checks because
   * construction rejects nulls. This must list the same fields that hashCode uses.
   */
  private boolean equalTo(ImmutableGrade another) {
    return id.equals(another.id)
        && lesson.equals(another.lesson)
        && subject.equals(another.subject)
        && category.equals(another.category)
        && student.equals(another.student)
        && addedBy.equals(another.addedBy)
        && grade.equals(another.grade)
        && date.equals(another.date)
        && addDate.equals(another.addDate)
        && semester == another.semester
        && comments.equals(another.comments)
        && semesterType == another.semesterType
        && semesterPropositionType == another.semesterPropositionType
        && finalType == another.finalType
        && finalPropositionType == another.finalPropositionType;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code lesson}, {@code subject}, {@code category}, {@code student}, {@code addedBy}, {@code grade}, {@code date}, {@code addDate}, {@code semester}, {@code comments}, {@code semesterType}, {@code semesterPropositionType}, {@code finalType}, {@code finalPropositionType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a djb2-style hash that starts at 5381. Each step computes h = h*33 + field, since h
    // + (h << 5) equals 33*h. The same fields must be compared in equalTo, or equal objects could
    // hash differently.
    int h = 5381;
    // 172192 is 5381 << 5, so this line is the same h*33 + id step as the lines below, with h
    // still 5381. For example, an id hash of 1 gives h = 5381 + 172192 + 1 = 177574. Overflow
    // wraps silently, and that is harmless for a hash.
    h += 172192 + id.hashCode();
    h += (h << 5) + lesson.hashCode();
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + category.hashCode();
    h += (h << 5) + student.hashCode();
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + grade.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + addDate.hashCode();
    // The int semester is added as is, so semester 1 and semester 2 change h by exactly 1 at this
    // step.
    h += (h << 5) + semester;
    h += (h << 5) + comments.hashCode();
    h += (h << 5) + Booleans.hashCode(semesterType);
    h += (h << 5) + Booleans.hashCode(semesterPropositionType);
    h += (h << 5) + Booleans.hashCode(finalType);
    h += (h << 5) + Booleans.hashCode(finalPropositionType);
    return h;
  }

  /**
   * Prints the immutable value {@code Grade} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Uses the name "Grade", not the class name. omitNullValues has no effect on a built instance,
    // whose fields are all non-null.
    return MoreObjects.toStringHelper("Grade")
        .omitNullValues()
        .add("id", id)
        .add("lesson", lesson)
        .add("subject", subject)
        .add("category", category)
        .add("student", student)
        .add("addedBy", addedBy)
        .add("grade", grade)
        .add("date", date)
        .add("addDate", addDate)
        .add("semester", semester)
        .add("comments", comments)
        .add("semesterType", semesterType)
        .add("semesterPropositionType", semesterPropositionType)
        .add("finalType", finalType)
        .add("finalPropositionType", finalPropositionType)
        .toString();
  }

  /**
   * Builds an immutable {@code Grade} from the values Jackson collected into a {@link Json} instance.
   * @param json The deserialized attribute values
   * @return An immutable Grade instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableGrade fromJson(Json json) {
    Grade.Builder builder = new Grade.Builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.lesson != null) {
      builder.lesson(json.lesson);
    }
    if (json.subject != null) {
      builder.subject(json.subject);
    }
    if (json.category != null) {
      builder.category(json.category);
    }
    if (json.student != null) {
      builder.student(json.student);
    }
    if (json.addedBy != null) {
      builder.addedBy(json.addedBy);
    }
    if (json.grade != null) {
      builder.grade(json.grade);
    }
    if (json.date != null) {
      builder.date(json.date);
    }
    if (json.addDate != null) {
      builder.addDate(json.addDate);
    }
    if (json.semesterIsSet) {
      builder.semester(json.semester);
    }
    // Comments defaults to an empty list in Json, so a missing "comments" property yields an empty
    // list. An explicit JSON null is skipped here and also yields an empty list.
    if (json.comments != null) {
      builder.addAllComments(json.comments);
    }
    if (json.semesterTypeIsSet) {
      builder.semesterType(json.semesterType);
    }
    if (json.semesterPropositionTypeIsSet) {
      builder.semesterPropositionType(json.semesterPropositionType);
    }
    if (json.finalTypeIsSet) {
      builder.finalType(json.finalType);
    }
    if (json.finalPropositionTypeIsSet) {
      builder.finalPropositionType(json.finalPropositionType);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Grade} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Grade instance
   */
  public static ImmutableGrade copyOf(Grade instance) {
    // An ImmutableGrade cannot change, so it is returned itself rather than copied.
    if (instance instanceof ImmutableGrade) {
      return (ImmutableGrade) instance;
    }
    // Any other Grade is read through its accessors. A null accessor result makes the builder
    // throw NullPointerException.
    return new Grade.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableGrade Immutable Grade}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static class Builder {
    /**
     * Each constant is a distinct power of two, so the bits can be cleared independently and
     * tested in any order.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_LESSON = 0x2L;
    private static final long INIT_BIT_SUBJECT = 0x4L;
    private static final long INIT_BIT_CATEGORY = 0x8L;
    private static final long INIT_BIT_STUDENT = 0x10L;
    private static final long INIT_BIT_ADDED_BY = 0x20L;
    private static final long INIT_BIT_GRADE = 0x40L;
    private static final long INIT_BIT_DATE = 0x80L;
    private static final long INIT_BIT_ADD_DATE = 0x100L;
    private static final long INIT_BIT_SEMESTER = 0x200L;
    private static final long INIT_BIT_SEMESTER_TYPE = 0x400L;
    private static final long INIT_BIT_SEMESTER_PROPOSITION_TYPE = 0x800L;
    private static final long INIT_BIT_FINAL_TYPE = 0x1000L;
    private static final long INIT_BIT_FINAL_PROPOSITION_TYPE = 0x2000L;
    /**
     * 0x3fff has the low 14 bits set, one for each required attribute from INIT_BIT_ID to
     * INIT_BIT_FINAL_PROPOSITION_TYPE. Each setter clears its bit, and build() succeeds only when
     * all are cleared. Comments has no bit, so an empty list is allowed. A new required attribute
     * needs a new bit, this mask widened and a line in formatRequiredAttributesMessage.
     */
    private long initBits = 0x3fffL;

    private String id;
    private String lesson;
    private String subject;
    private String category;
    private String student;
    private String addedBy;
    private String grade;
    private LocalDate date;
    private LocalDateTime addDate;
    private int semester;
    private ImmutableList.Builder<String> comments = ImmutableList.builder();
    private boolean semesterType;
    private boolean semesterPropositionType;
    private boolean finalType;
    private boolean finalPropositionType;

    /**
     * Only usable through the {@code Grade.Builder} subclass; direct instantiation throws
     * {@link UnsupportedOperationException}.
     */
    public Builder() {
      // Every setter casts this to Grade.Builder. This check guarantees those casts cannot fail,
      // by rejecting direct instantiation of this class.
      if (!(this instanceof Grade.Builder)) {
        throw new UnsupportedOperationException("Use: new Grade.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.datamodel.Grade} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Grade.Builder from(Grade instance) {
      // Rejects null here, before the untyped overload, which would otherwise do nothing for null
      // and leave every bit unset.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (Grade.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code pl.calrimex.client.datamodel.Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Grade.Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (Grade.Builder) this;
    }

    /**
     * Copies every attribute from a Grade, then the id from an Identifiable. The local bits mask
     * records that id has been set, so an object that is both a Grade and an Identifiable sets id
     * only once, from the Grade branch.
     */
    private void from(Object object) {
      // Bit 0x1 stands for id. It is the only attribute that both source types provide, so it is
      // the only one this mask tracks.
      long bits = 0;
      if (object instanceof Grade) {
        Grade instance = (Grade) object;
        date(instance.date());
        addAllComments(instance.comments());
        student(instance.student());
        subject(instance.subject());
        addedBy(instance.addedBy());
        lesson(instance.lesson());
        addDate(instance.addDate());
        grade(instance.grade());
        semesterPropositionType(instance.semesterPropositionType());
        semester(instance.semester());
        finalPropositionType(instance.finalPropositionType());
        // This is always true here because bits starts at 0. The check matches the Identifiable
        // branch below, so the id rule reads the same in both places.
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        category(instance.category());
        semesterType(instance.semesterType());
        finalType(instance.finalType());
      }
      // When the object is also a Grade, bit 0x1 is already set, and this branch leaves the id
      // untouched.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link Grade#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Grade.Builder id(String id) {
      // Null is rejected before the bit is cleared, so a failed call leaves id still reported as
      // missing.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#lesson() lesson} attribute.
     * @param lesson The value for lesson 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Grade.Builder lesson(String lesson) {
      this.lesson = Preconditions.checkNotNull(lesson, "lesson");
      initBits &= ~INIT_BIT_LESSON;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Grade.Builder subject(String subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("category")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Grade.Builder category(String category) {
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#student() student} attribute.
     * @param student The value for student 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("student")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Grade.Builder student(String student) {
      this.student = Preconditions.checkNotNull(student, "student");
      initBits &= ~INIT_BIT_STUDENT;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#addedBy() addedBy} attribute.
     * @param addedBy The value for addedBy 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Grade.Builder addedBy(String addedBy) {
      this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
      initBits &= ~INIT_BIT_ADDED_BY;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#grade() grade} attribute.
     * @param grade The value for grade 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("grade")
    public final Grade.Builder grade(String grade) {
      this.grade = Preconditions.checkNotNull(grade, "grade");
      initBits &= ~INIT_BIT_GRADE;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public final Grade.Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#addDate() addDate} attribute.
     * @param addDate The value for addDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public final Grade.Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#semester() semester} attribute.
     * @param semester The value for semester 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("semester")
    public final Grade.Builder semester(int semester) {
      // There is no range check: any int, including 0 or a negative value, counts as set.
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return (Grade.Builder) this;
    }

    /**
     * Adds one element to {@link Grade#comments() comments} list.
     * @param element A comments element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Grade.Builder addComments(String element) {
      // ImmutableList.Builder rejects null elements with NullPointerException.
      this.comments.add(element);
      return (Grade.Builder) this;
    }

    /**
     * Adds elements to {@link Grade#comments() comments} list.
     * @param elements An array of comments elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Grade.Builder addComments(String... elements) {
      // The whole array is added in order. A null element throws NullPointerException.
      this.comments.add(elements);
      return (Grade.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link Grade#comments() comments} list.
     * @param elements An iterable of comments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("comments")
    @JsonDeserialize(contentUsing = IdDeserializer.class)
    public final Grade.Builder comments(Iterable<String> elements) {
      // Replaces the collected list instead of appending to it. addAllComments and from() append
      // instead, so calling from() twice doubles the comments.
      this.comments = ImmutableList.builder();
      return addAllComments(elements);
    }

    /**
     * Adds elements to {@link Grade#comments() comments} list.
     * @param elements An iterable of comments elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Grade.Builder addAllComments(Iterable<String> elements) {
      // Appends to the list already collected; it does not replace it.
      this.comments.addAll(elements);
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#semesterType() semesterType} attribute.
     * @param semesterType The value for semesterType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsSemester")
    public final Grade.Builder semesterType(boolean semesterType) {
      this.semesterType = semesterType;
      initBits &= ~INIT_BIT_SEMESTER_TYPE;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#semesterPropositionType() semesterPropositionType} attribute.
     * @param semesterPropositionType The value for semesterPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsSemesterProposition")
    public final Grade.Builder semesterPropositionType(boolean semesterPropositionType) {
      this.semesterPropositionType = semesterPropositionType;
      initBits &= ~INIT_BIT_SEMESTER_PROPOSITION_TYPE;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#finalType() finalType} attribute.
     * @param finalType The value for finalType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsFinal")
    public final Grade.Builder finalType(boolean finalType) {
      this.finalType = finalType;
      initBits &= ~INIT_BIT_FINAL_TYPE;
      return (Grade.Builder) this;
    }

    /**
     * Initializes the value for the {@link Grade#finalPropositionType() finalPropositionType} attribute.
     * @param finalPropositionType The value for finalPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsFinalProposition")
    public final Grade.Builder finalPropositionType(boolean finalPropositionType) {
      this.finalPropositionType = finalPropositionType;
      initBits &= ~INIT_BIT_FINAL_PROPOSITION_TYPE;
      return (Grade.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableGrade Immutable Grade}.
     * @return An immutable instance of Grade
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGrade build() {
      // Any remaining set bit means a required attribute was never given. Primitives count too: a
      // semester left at its default 0 is still reported as missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The comments list is built only now, so comments added after from() are included. Every
      // other field has been checked as set by initBits.
      return new ImmutableGrade(
          id,
          lesson,
          subject,
          category,
          student,
          addedBy,
          grade,
          date,
          addDate,
          semester,
          comments.build(),
          semesterType,
          semesterPropositionType,
          finalType,
          finalPropositionType);
    }

    /**
     * Lists the missing attributes in declaration order, for example "[semester, finalType]" when
     * bits 0x200 and 0x1000 remain.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_LESSON) != 0) attributes.add("lesson");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_STUDENT) != 0) attributes.add("student");
      if ((initBits & INIT_BIT_ADDED_BY) != 0) attributes.add("addedBy");
      if ((initBits & INIT_BIT_GRADE) != 0) attributes.add("grade");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_ADD_DATE) != 0) attributes.add("addDate");
      if ((initBits & INIT_BIT_SEMESTER) != 0) attributes.add("semester");
      if ((initBits & INIT_BIT_SEMESTER_TYPE) != 0) attributes.add("semesterType");
      if ((initBits & INIT_BIT_SEMESTER_PROPOSITION_TYPE) != 0) attributes.add("semesterPropositionType");
      if ((initBits & INIT_BIT_FINAL_TYPE) != 0) attributes.add("finalType");
      if ((initBits & INIT_BIT_FINAL_PROPOSITION_TYPE) != 0) attributes.add("finalPropositionType");
      return "Cannot build Grade, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Jackson-facing holder of {@code Grade} attribute values; the {@code ...IsSet} flags record
   * which primitive attributes were present in the input.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  static final class Json extends Grade {
    String id;
    String lesson;
    String subject;
    String category;
    String student;
    String addedBy;
    String grade;
    LocalDate date;
    LocalDateTime addDate;
    /**
     * Paired with semester because an int cannot show absence: 0 could be a real value. Only
     * setSemester sets this flag.
     */
    boolean semesterIsSet;
    int semester;
    /**
     * Starts empty so that a Grade with no "comments" in the input still has a non-null list.
     */
    List<String> comments = ImmutableList.of();
    boolean semesterTypeIsSet;
    boolean semesterType;
    boolean semesterPropositionTypeIsSet;
    boolean semesterPropositionType;
    boolean finalTypeIsSet;
    boolean finalType;
    boolean finalPropositionTypeIsSet;
    boolean finalPropositionType;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setLesson(String lesson) {
      this.lesson = lesson;
    }
    @JsonProperty("subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setSubject(String subject) {
      this.subject = subject;
    }
    @JsonProperty("category")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setCategory(String category) {
      this.category = category;
    }
    @JsonProperty("student")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setStudent(String student) {
      this.student = student;
    }
    @JsonProperty("addedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setAddedBy(String addedBy) {
      this.addedBy = addedBy;
    }
    @JsonProperty("grade")
    public void setGrade(String grade) {
      this.grade = grade;
    }
    @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public void setDate(LocalDate date) {
      this.date = date;
    }
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape=JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public void setAddDate(LocalDateTime addDate) {
      this.addDate = addDate;
    }
    @JsonProperty("semester")
    public void setSemester(int semester) {
      // The flag is set before the value, and only when Jackson finds the property, so that
      // fromJson can tell an explicit 0 from absence.
      this.semesterIsSet = true;
      this.semester = semester;
    }
    @JsonProperty("comments")
    @JsonDeserialize(contentUsing = IdDeserializer.class)
    public void setComments(List<String> comments) {
      this.comments = comments;
    }
    @JsonProperty("IsSemester")
    public void setSemesterType(boolean semesterType) {
      // Records presence so that an explicit false is passed on while an absent property stays
      // unset.
      this.semesterTypeIsSet = true;
      this.semesterType = semesterType;
    }
    @JsonProperty("IsSemesterProposition")
    public void setSemesterPropositionType(boolean semesterPropositionType) {
      this.semesterPropositionTypeIsSet = true;
      this.semesterPropositionType = semesterPropositionType;
    }
    @JsonProperty("IsFinal")
    public void setFinalType(boolean finalType) {
      this.finalTypeIsSet = true;
      this.finalType = finalType;
    }
    @JsonProperty("IsFinalProposition")
    public void setFinalPropositionType(boolean finalPropositionType) {
      this.finalPropositionTypeIsSet = true;
      this.finalPropositionType = finalPropositionType;
    }
    /**
     * Json only carries values into fromJson. It extends Grade only to share the type, and its
     * accessors are never meant to be read.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String lesson() { throw new UnsupportedOperationException(); }
    @Override
    public String subject() { throw new UnsupportedOperationException(); }
    @Override
    public String category() { throw new UnsupportedOperationException(); }
    @Override
    public String student() { throw new UnsupportedOperationException(); }
    @Override
    public String addedBy() { throw new UnsupportedOperationException(); }
    @Override
    public String grade() { throw new UnsupportedOperationException(); }
    @Override
    public LocalDate date() { throw new UnsupportedOperationException(); }
    @Override
    public LocalDateTime addDate() { throw new UnsupportedOperationException(); }
    @Override
    public int semester() { throw new UnsupportedOperationException(); }
    @Override
    public java.util.List<String> comments() { throw new UnsupportedOperationException(); }
    @Override
    public boolean semesterType() { throw new UnsupportedOperationException(); }
    @Override
    public boolean semesterPropositionType() { throw new UnsupportedOperationException(); }
    @Override
    public boolean finalType() { throw new UnsupportedOperationException(); }
    @Override
    public boolean finalPropositionType() { throw new UnsupportedOperationException(); }
  }
}
