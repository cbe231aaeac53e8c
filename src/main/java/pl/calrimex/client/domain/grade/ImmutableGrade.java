package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

/**
 * Immutable Grade value: every attribute is non-null once built (enforced by the builder and the
 * with* methods), so equals, hashCode and the with* equality checks dereference fields without
 * null guards. addedById is the only optional attribute and is held as an absent Optional rather
 * than null.
 */
public final class ImmutableGrade extends Grade {
  private final String id;
  private final String lessonId;
  private final String subjectId;
  private final String categoryId;
  private final String studentId;
  private final Optional<String> addedById;
  private final String grade;
  private final LocalDate date;
  private final LocalDateTime addDate;
  private final int semester;
  private final ImmutableList<String> commentIds;
  private final Boolean semesterType;
  private final Boolean semesterPropositionType;
  private final Boolean finalType;
  private final Boolean finalPropositionType;

  private ImmutableGrade(
      String id,
      String lessonId,
      String subjectId,
      String categoryId,
      String studentId,
      Optional<String> addedById,
      String grade,
      LocalDate date,
      LocalDateTime addDate,
      int semester,
      ImmutableList<String> commentIds,
      Boolean semesterType,
      Boolean semesterPropositionType,
      Boolean finalType,
      Boolean finalPropositionType) {
    this.id = id;
    this.lessonId = lessonId;
    this.subjectId = subjectId;
    this.categoryId = categoryId;
    this.studentId = studentId;
    this.addedById = addedById;
    this.grade = grade;
    this.date = date;
    this.addDate = addDate;
    this.semester = semester;
    this.commentIds = commentIds;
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
   * @return The value of the {@code lessonId} attribute
   */
  @JsonProperty("Lesson")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String lessonId() {
    return lessonId;
  }

  /**
   * @return The value of the {@code subjectId} attribute
   */
  @JsonProperty("Subject")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String subjectId() {
    return subjectId;
  }

  /**
   * @return The value of the {@code categoryId} attribute
   */
  @JsonProperty("Category")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String categoryId() {
    return categoryId;
  }

  /**
   * @return The value of the {@code studentId} attribute
   */
  @JsonProperty("Student")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String studentId() {
    return studentId;
  }

  /**
   * @return The value of the {@code addedById} attribute
   */
  @JsonProperty("AddedBy")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> addedById() {
    return addedById;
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
  @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
  @JsonProperty("date")
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code addDate} attribute
   */
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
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
   * @return The value of the {@code commentIds} attribute
   */
  @JsonProperty("Comments")
  @JsonDeserialize(contentUsing = IdDeserializer.class)
  @Override
  public ImmutableList<String> commentIds() {
    return commentIds;
  }

  /**
   * @return The value of the {@code semesterType} attribute
   */
  @JsonProperty("IsSemester")
  @Override
  public Boolean semesterType() {
    return semesterType;
  }

  /**
   * @return The value of the {@code semesterPropositionType} attribute
   */
  @JsonProperty("IsSemesterProposition")
  @Override
  public Boolean semesterPropositionType() {
    return semesterPropositionType;
  }

  /**
   * @return The value of the {@code finalType} attribute
   */
  @JsonProperty("IsFinal")
  @Override
  public Boolean finalType() {
    return finalType;
  }

  /**
   * @return The value of the {@code finalPropositionType} attribute
   */
  @JsonProperty("IsFinalProposition")
  @Override
  public Boolean finalPropositionType() {
    return finalPropositionType;
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withId(String value) {
    // The equality check runs before the null check, so a null value reaches checkNotNull and
    // throws NullPointerException, because the stored id is never null and equals(null) is false.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableGrade(
        newValue, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#lessonId() lessonId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonId
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withLessonId(String value) {
    if (this.lessonId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lessonId");
    return new ImmutableGrade(
        this.id, newValue, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#subjectId() subjectId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subjectId
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withSubjectId(String value) {
    if (this.subjectId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subjectId");
    return new ImmutableGrade(
        this.id, this.lessonId, newValue, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#categoryId() categoryId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for categoryId
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withCategoryId(String value) {
    if (this.categoryId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "categoryId");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, newValue, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#studentId() studentId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for studentId
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withStudentId(String value) {
    if (this.studentId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "studentId");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, newValue, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#addedById() addedById} attribute.
   * Use this method only as a "shorthand" for the common case of having only a
   * {@code String} value to set as an optional value rather than explicitly wrapping it with
   * {@code Optional.of}.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedById
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withAddedById(String value) {
    // Optional.of rejects null, so passing a null String throws; use the Optional overload with
    // Optional.absent() to clear the value.
    Optional<String> newValue = Optional.of(value);
    if (this.addedById.equals(newValue)) return this;
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, newValue, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link Grade#addedById() addedById} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for addedById
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withAddedById(Optional<String> optional) {
    // The Optional is stored as given, so an absent value clears addedById.
    Optional<String> value = optional;
    if (this.addedById.equals(value)) return this;
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, value, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#grade() grade} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for grade
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withGrade(String value) {
    if (this.grade.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "grade");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, newValue, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withDate(LocalDate value) {
    // Reference comparison only: an equal but distinct LocalDate still produces a new copy, which
    // is harmless since the result compares equal.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, newValue, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#addDate() addDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addDate
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withAddDate(LocalDateTime value) {
    if (this.addDate == value) return this;
    LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, newValue, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#semester() semester} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withSemester(int value) {
    // Primitive int compares by value; no null check is needed.
    if (this.semester == value) return this;
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, value, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Grade#commentIds() commentIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableGrade withCommentIds(String... elements) {
    // Always builds a new instance, even when the elements match the current list;
    // ImmutableList.copyOf throws on null elements.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableGrade(this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, newValue, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Grade#commentIds() commentIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of commentIds elements to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withCommentIds(Iterable<String> elements) {
    // Only the identical list instance short-circuits; an equal but different iterable is copied
    // into a fresh ImmutableList.
    if (this.commentIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableGrade(this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, newValue, this.semesterType, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#semesterType() semesterType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterType
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withSemesterType(Boolean value) {
    // Boolean.equals handles a null argument by returning false, so null falls through to
    // checkNotNull and throws.
    if (this.semesterType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "semesterType");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, newValue, this.semesterPropositionType, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#semesterPropositionType() semesterPropositionType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterPropositionType
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withSemesterPropositionType(Boolean value) {
    if (this.semesterPropositionType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "semesterPropositionType");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, newValue, this.finalType, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#finalType() finalType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalType
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withFinalType(Boolean value) {
    if (this.finalType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "finalType");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, newValue, this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with a value for the {@link Grade#finalPropositionType() finalPropositionType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalPropositionType
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGrade withFinalPropositionType(Boolean value) {
    if (this.finalPropositionType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "finalPropositionType");
    return new ImmutableGrade(
        this.id, this.lessonId, this.subjectId, this.categoryId, this.studentId, this.addedById, this.grade, this.date, this.addDate, this.semester, this.commentIds, this.semesterType, this.semesterPropositionType, this.finalType, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGrade} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only ImmutableGrade instances compare equal; another Grade implementation with the same
    // values is not equal, because equalTo reads private fields.
    if (this == another) return true;
    return another instanceof ImmutableGrade
        && equalTo((ImmutableGrade) another);
  }

  private boolean equalTo(ImmutableGrade another) {
    return id.equals(another.id)
        && lessonId.equals(another.lessonId)
        && subjectId.equals(another.subjectId)
        && categoryId.equals(another.categoryId)
        && studentId.equals(another.studentId)
        && addedById.equals(another.addedById)
        && grade.equals(another.grade)
        && date.equals(another.date)
        && addDate.equals(another.addDate)
        && semester == another.semester
        && commentIds.equals(another.commentIds)
        && semesterType.equals(another.semesterType)
        && semesterPropositionType.equals(another.semesterPropositionType)
        && finalType.equals(another.finalType)
        && finalPropositionType.equals(another.finalPropositionType);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code lessonId}, {@code subjectId}, {@code categoryId}, {@code studentId}, {@code addedById}, {@code grade}, {@code date}, {@code addDate}, {@code semester}, {@code commentIds}, {@code semesterType}, {@code semesterPropositionType}, {@code finalType}, {@code finalPropositionType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Seed 5381 with h += (h << 5) + x, which multiplies by 33 per step, so every attribute,
    // including the int semester added directly, affects the hash. int overflow just wraps.
    int h = 5381;
    // The first step adds a fixed offset plus id's hash instead of shifting, so the chain begins
    // from 5381 + 172192 + id.hashCode().
    h += 172192 + id.hashCode();
    h += (h << 5) + lessonId.hashCode();
    h += (h << 5) + subjectId.hashCode();
    h += (h << 5) + categoryId.hashCode();
    h += (h << 5) + studentId.hashCode();
    h += (h << 5) + addedById.hashCode();
    h += (h << 5) + grade.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + addDate.hashCode();
    h += (h << 5) + semester;
    h += (h << 5) + commentIds.hashCode();
    h += (h << 5) + semesterType.hashCode();
    h += (h << 5) + semesterPropositionType.hashCode();
    h += (h << 5) + finalType.hashCode();
    h += (h << 5) + finalPropositionType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Grade} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops addedById when absent, since orNull turns it into null; every other
    // attribute is non-null and always printed.
    return MoreObjects.toStringHelper("Grade")
        .omitNullValues()
        .add("id", id)
        .add("lessonId", lessonId)
        .add("subjectId", subjectId)
        .add("categoryId", categoryId)
        .add("studentId", studentId)
        .add("addedById", addedById.orNull())
        .add("grade", grade)
        .add("date", date)
        .add("addDate", addDate)
        .add("semester", semester)
        .add("commentIds", commentIds)
        .add("semesterType", semesterType)
        .add("semesterPropositionType", semesterPropositionType)
        .add("finalType", finalType)
        .add("finalPropositionType", finalPropositionType)
        .toString();
  }

  /**
   * Jackson entry point: JSON is first bound into the mutable Json DTO, then copied through the
   * builder, so a missing required field surfaces as the builder's IllegalStateException listing
   * every unset attribute rather than as a null field.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableGrade fromJson(Json json) {
    Builder builder = ImmutableGrade.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.lessonId != null) {
      builder.lessonId(json.lessonId);
    }
    if (json.subjectId != null) {
      builder.subjectId(json.subjectId);
    }
    if (json.categoryId != null) {
      builder.categoryId(json.categoryId);
    }
    if (json.studentId != null) {
      builder.studentId(json.studentId);
    }
    // Json.addedById starts as Optional.absent(), so this branch normally runs and copies either a
    // present or an absent value; it is skipped only if the deserializer hands over a null
    // Optional.
    if (json.addedById != null) {
      builder.addedById(json.addedById);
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
    // semester is a primitive, so a null check cannot tell "absent" from 0; the semesterIsSet
    // flag, raised only by setSemester, lets a missing "semester" key leave the builder bit unset
    // and fail build() instead of silently producing semester 0.
    if (json.semesterIsSet) {
      builder.semester(json.semester);
    }
    // Json.commentIds defaults to an empty list, so a grade without a "Comments" key builds with
    // no comment ids; only an explicit JSON null would skip this branch, with the same empty
    // result.
    if (json.commentIds != null) {
      builder.addAllCommentIds(json.commentIds);
    }
    if (json.semesterType != null) {
      builder.semesterType(json.semesterType);
    }
    if (json.semesterPropositionType != null) {
      builder.semesterPropositionType(json.semesterPropositionType);
    }
    if (json.finalType != null) {
      builder.finalType(json.finalType);
    }
    if (json.finalPropositionType != null) {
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
    // Already immutable instances are returned unchanged, with no copy made.
    if (instance instanceof ImmutableGrade) {
      return (ImmutableGrade) instance;
    }
    // Any other Grade goes through the builder, so a null accessor result from it throws
    // NullPointerException and a missing required value throws IllegalStateException.
    return ImmutableGrade.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGrade ImmutableGrade}.
   * <pre>
   * ImmutableGrade.builder()
   *    .id(String) // required {@link Grade#id() id}
   *    .lessonId(String) // required {@link Grade#lessonId() lessonId}
   *    .subjectId(String) // required {@link Grade#subjectId() subjectId}
   *    .categoryId(String) // required {@link Grade#categoryId() categoryId}
   *    .studentId(String) // required {@link Grade#studentId() studentId}
   *    .addedById(String) // optional {@link Grade#addedById() addedById}
   *    .grade(String) // required {@link Grade#grade() grade}
   *    .date(org.joda.time.LocalDate) // required {@link Grade#date() date}
   *    .addDate(org.joda.time.LocalDateTime) // required {@link Grade#addDate() addDate}
   *    .semester(int) // required {@link Grade#semester() semester}
   *    .addCommentIds|addAllCommentIds(String) // {@link Grade#commentIds() commentIds} elements
   *    .semesterType(Boolean) // required {@link Grade#semesterType() semesterType}
   *    .semesterPropositionType(Boolean) // required {@link Grade#semesterPropositionType() semesterPropositionType}
   *    .finalType(Boolean) // required {@link Grade#finalType() finalType}
   *    .finalPropositionType(Boolean) // required {@link Grade#finalPropositionType() finalPropositionType}
   *    .build();
   * </pre>
   * @return A new ImmutableGrade builder
   */
  public static ImmutableGrade.Builder builder() {
    return new ImmutableGrade.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGrade ImmutableGrade}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_LESSON_ID = 0x2L;
    private static final long INIT_BIT_SUBJECT_ID = 0x4L;
    private static final long INIT_BIT_CATEGORY_ID = 0x8L;
    private static final long INIT_BIT_STUDENT_ID = 0x10L;
    private static final long INIT_BIT_GRADE = 0x20L;
    private static final long INIT_BIT_DATE = 0x40L;
    private static final long INIT_BIT_ADD_DATE = 0x80L;
    private static final long INIT_BIT_SEMESTER = 0x100L;
    private static final long INIT_BIT_SEMESTER_TYPE = 0x200L;
    private static final long INIT_BIT_SEMESTER_PROPOSITION_TYPE = 0x400L;
    private static final long INIT_BIT_FINAL_TYPE = 0x800L;
    private static final long INIT_BIT_FINAL_PROPOSITION_TYPE = 0x1000L;
    /**
     * 0x1fff has the low 13 bits set, one per required attribute from INIT_BIT_ID (0x1) to
     * INIT_BIT_FINAL_PROPOSITION_TYPE (0x1000). Each setter clears its bit and build() requires
     * zero; addedById and commentIds have no bit because they default to absent and empty.
     */
    private long initBits = 0x1fffL;

    private String id;
    private String lessonId;
    private String subjectId;
    private String categoryId;
    private String studentId;
    private Optional<String> addedById = Optional.absent();
    private String grade;
    private LocalDate date;
    private LocalDateTime addDate;
    private int semester;
    private ImmutableList.Builder<String> commentIds = ImmutableList.builder();
    private Boolean semesterType;
    private Boolean semesterPropositionType;
    private Boolean finalType;
    private Boolean finalPropositionType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(Identifiable instance) {
      // The explicit check keeps a null argument failing fast with the name "instance"; the
      // private from(Object) would otherwise skip both instanceof branches and silently copy
      // nothing.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseGrade} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(BaseGrade instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Grade} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(Grade instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Shared copy routine for the three public from overloads. The local bits mask ensures id is
     * set once even though the object is both Identifiable and BaseGrade; it is independent of
     * initBits.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof BaseGrade) {
        BaseGrade instance = (BaseGrade) object;
        date(instance.date());
        lessonId(instance.lessonId());
        addDate(instance.addDate());
        subjectId(instance.subjectId());
        // Comment ids are appended, not replaced, so calling from on a builder that already holds
        // comment ids yields both sets; use commentIds(Iterable) to replace them.
        addAllCommentIds(instance.commentIds());
        studentId(instance.studentId());
        grade(instance.grade());
        semesterPropositionType(instance.semesterPropositionType());
        semester(instance.semester());
        finalPropositionType(instance.finalPropositionType());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        semesterType(instance.semesterType());
        finalType(instance.finalType());
        categoryId(instance.categoryId());
        // An absent addedById in the source leaves any value already in this builder in place,
        // matching the "absent optional values will not replace present values" rule.
        Optional<String> addedByIdOptional = instance.addedById();
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link Grade#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#lessonId() lessonId} attribute.
     * @param lessonId The value for lessonId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder lessonId(String lessonId) {
      this.lessonId = Preconditions.checkNotNull(lessonId, "lessonId");
      initBits &= ~INIT_BIT_LESSON_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#subjectId() subjectId} attribute.
     * @param subjectId The value for subjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder subjectId(String subjectId) {
      this.subjectId = Preconditions.checkNotNull(subjectId, "subjectId");
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#categoryId() categoryId} attribute.
     * @param categoryId The value for categoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Category")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#studentId() studentId} attribute.
     * @param studentId The value for studentId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Student")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder studentId(String studentId) {
      this.studentId = Preconditions.checkNotNull(studentId, "studentId");
      initBits &= ~INIT_BIT_STUDENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Grade#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(String addedById) {
      // Optional.of throws on null; pass Optional.absent() to the overload below to clear the
      // value.
      this.addedById = Optional.of(addedById);
      return this;
    }

    /**
     * Initializes the optional value {@link Grade#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder addedById(Optional<String> addedById) {
      // Stored as given, so a null Optional would reach the instance and break equals and
      // hashCode; callers pass absent rather than null.
      this.addedById = addedById;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#grade() grade} attribute.
     * @param grade The value for grade 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("grade")
    public final Builder grade(String grade) {
      this.grade = Preconditions.checkNotNull(grade, "grade");
      initBits &= ~INIT_BIT_GRADE;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#addDate() addDate} attribute.
     * @param addDate The value for addDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public final Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#semester() semester} attribute.
     * @param semester The value for semester 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("semester")
    public final Builder semester(int semester) {
      // No bit-based null check applies to the primitive; clearing the bit is what marks 0 as a
      // deliberate value.
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return this;
    }

    /**
     * Adds one element to {@link Grade#commentIds() commentIds} list.
     * @param element A commentIds element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCommentIds(String element) {
      // ImmutableList.Builder rejects null elements, so a null comment id throws here rather than
      // at build().
      this.commentIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Grade#commentIds() commentIds} list.
     * @param elements An array of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCommentIds(String... elements) {
      this.commentIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Grade#commentIds() commentIds} list.
     * @param elements An iterable of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("Comments")
    @JsonDeserialize(contentUsing = IdDeserializer.class)
    public final Builder commentIds(Iterable<String> elements) {
      // Replacing the builder discards any ids added earlier, which distinguishes this setter from
      // addAllCommentIds.
      this.commentIds = ImmutableList.builder();
      return addAllCommentIds(elements);
    }

    /**
     * Adds elements to {@link Grade#commentIds() commentIds} list.
     * @param elements An iterable of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllCommentIds(Iterable<String> elements) {
      this.commentIds.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#semesterType() semesterType} attribute.
     * @param semesterType The value for semesterType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsSemester")
    public final Builder semesterType(Boolean semesterType) {
      this.semesterType = Preconditions.checkNotNull(semesterType, "semesterType");
      initBits &= ~INIT_BIT_SEMESTER_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#semesterPropositionType() semesterPropositionType} attribute.
     * @param semesterPropositionType The value for semesterPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsSemesterProposition")
    public final Builder semesterPropositionType(Boolean semesterPropositionType) {
      this.semesterPropositionType = Preconditions.checkNotNull(semesterPropositionType, "semesterPropositionType");
      initBits &= ~INIT_BIT_SEMESTER_PROPOSITION_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#finalType() finalType} attribute.
     * @param finalType The value for finalType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsFinal")
    public final Builder finalType(Boolean finalType) {
      this.finalType = Preconditions.checkNotNull(finalType, "finalType");
      initBits &= ~INIT_BIT_FINAL_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Grade#finalPropositionType() finalPropositionType} attribute.
     * @param finalPropositionType The value for finalPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("IsFinalProposition")
    public final Builder finalPropositionType(Boolean finalPropositionType) {
      this.finalPropositionType = Preconditions.checkNotNull(finalPropositionType, "finalPropositionType");
      initBits &= ~INIT_BIT_FINAL_PROPOSITION_TYPE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGrade ImmutableGrade}.
     * @return An immutable instance of Grade
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGrade build() {
      // Any bit still set means a required attribute was never given; the message names all of
      // them at once.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // commentIds.build() snapshots the accumulated ids, so later changes to this builder do not
      // affect the returned instance.
      return new ImmutableGrade(
          id,
          lessonId,
          subjectId,
          categoryId,
          studentId,
          addedById,
          grade,
          date,
          addDate,
          semester,
          commentIds.build(),
          semesterType,
          semesterPropositionType,
          finalType,
          finalPropositionType);
    }

    /**
     * Lists the missing required attributes in declaration-bit order, for example initBits 0x41
     * gives "[id, date]".
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_LESSON_ID) != 0) attributes.add("lessonId");
      if ((initBits & INIT_BIT_SUBJECT_ID) != 0) attributes.add("subjectId");
      if ((initBits & INIT_BIT_CATEGORY_ID) != 0) attributes.add("categoryId");
      if ((initBits & INIT_BIT_STUDENT_ID) != 0) attributes.add("studentId");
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
   * Json immutables DTO for Grade abstract type
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends Grade {
    String id;
    String lessonId;
    String subjectId;
    String categoryId;
    String studentId;
    Optional<String> addedById = Optional.absent();
    String grade;
    LocalDate date;
    LocalDateTime addDate;
    int semester;
    boolean semesterIsSet;
    List<String> commentIds = ImmutableList.of();
    Boolean semesterType;
    Boolean semesterPropositionType;
    Boolean finalType;
    Boolean finalPropositionType;

    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty("Lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setLessonId(String lessonId) {
      this.lessonId = lessonId;
    }

    @JsonProperty("Subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setSubjectId(String subjectId) {
      this.subjectId = subjectId;
    }

    @JsonProperty("Category")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
    }

    @JsonProperty("Student")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setStudentId(String studentId) {
      this.studentId = studentId;
    }

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setAddedById(Optional<String> addedById) {
      this.addedById = addedById;
    }

    @JsonProperty("grade")
    public void setGrade(String grade) {
      this.grade = grade;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public void setDate(LocalDate date) {
      this.date = date;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public void setAddDate(LocalDateTime addDate) {
      this.addDate = addDate;
    }

    /**
     * Recording that the setter ran is the only way fromJson can see whether the primitive
     * semester was supplied; see the semesterIsSet check in fromJson.
     */
    @JsonProperty("semester")
    public void setSemester(int semester) {
      this.semester = semester;
      this.semesterIsSet = true;
    }

    @JsonProperty("Comments")
    @JsonDeserialize(contentUsing = IdDeserializer.class)
    public void setCommentIds(List<String> commentIds) {
      this.commentIds = commentIds;
    }

    @JsonProperty("IsSemester")
    public void setSemesterType(Boolean semesterType) {
      this.semesterType = semesterType;
    }

    @JsonProperty("IsSemesterProposition")
    public void setSemesterPropositionType(Boolean semesterPropositionType) {
      this.semesterPropositionType = semesterPropositionType;
    }

    @JsonProperty("IsFinal")
    public void setFinalType(Boolean finalType) {
      this.finalType = finalType;
    }

    @JsonProperty("IsFinalProposition")
    public void setFinalPropositionType(Boolean finalPropositionType) {
      this.finalPropositionType = finalPropositionType;
    }

    /**
     * The DTO extends Grade only to satisfy the abstract type; its accessors throw and it must
     * never be used as a Grade value, only read field by field in fromJson.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public String lessonId() { throw new UnsupportedOperationException(); }

    @Override
    public String subjectId() { throw new UnsupportedOperationException(); }

    @Override
    public String categoryId() { throw new UnsupportedOperationException(); }

    @Override
    public String studentId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> addedById() { throw new UnsupportedOperationException(); }

    @Override
    public String grade() { throw new UnsupportedOperationException(); }

    @Override
    public LocalDate date() { throw new UnsupportedOperationException(); }

    @Override
    public LocalDateTime addDate() { throw new UnsupportedOperationException(); }

    @Override
    public int semester() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> commentIds() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean semesterType() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean semesterPropositionType() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean finalType() { throw new UnsupportedOperationException(); }

    @Override
    public Boolean finalPropositionType() { throw new UnsupportedOperationException(); }
  }
}
