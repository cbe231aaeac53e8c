package pl.calrimex.client.domain.grade;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.domain.Identifiable;

/**
 * Immutable value form of EnrichedGrade. Every field except addedById is non-null once built,
 * because the builder and the with-methods check their inputs. equals, hashCode and toString
 * compare and print all sixteen attributes.
 */
public final class ImmutableEnrichedGrade extends EnrichedGrade {
  private final FullGradeCategory category;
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

  /**
   * This stores the arguments without checking or copying them. Every caller must pass non-null
   * values and an ImmutableList it will not share for mutation.
   */
  private ImmutableEnrichedGrade(
      FullGradeCategory category,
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
    this.category = category;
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
   * @return The value of the {@code category} attribute
   */
  @Override
  public FullGradeCategory category() {
    return category;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code lessonId} attribute
   */
  @Override
  public String lessonId() {
    return lessonId;
  }

  /**
   * @return The value of the {@code subjectId} attribute
   */
  @Override
  public String subjectId() {
    return subjectId;
  }

  /**
   * @return The value of the {@code categoryId} attribute
   */
  @Override
  public String categoryId() {
    return categoryId;
  }

  /**
   * @return The value of the {@code studentId} attribute
   */
  @Override
  public String studentId() {
    return studentId;
  }

  /**
   * @return The value of the {@code addedById} attribute
   */
  @Override
  public Optional<String> addedById() {
    return addedById;
  }

  /**
   * @return The value of the {@code grade} attribute
   */
  @Override
  public String grade() {
    return grade;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code addDate} attribute
   */
  @Override
  public LocalDateTime addDate() {
    return addDate;
  }

  /**
   * @return The value of the {@code semester} attribute
   */
  @Override
  public int semester() {
    return semester;
  }

  /**
   * @return The value of the {@code commentIds} attribute
   */
  @Override
  public ImmutableList<String> commentIds() {
    return commentIds;
  }

  /**
   * @return The value of the {@code semesterType} attribute
   */
  @Override
  public Boolean semesterType() {
    return semesterType;
  }

  /**
   * @return The value of the {@code semesterPropositionType} attribute
   */
  @Override
  public Boolean semesterPropositionType() {
    return semesterPropositionType;
  }

  /**
   * @return The value of the {@code finalType} attribute
   */
  @Override
  public Boolean finalType() {
    return finalType;
  }

  /**
   * @return The value of the {@code finalPropositionType} attribute
   */
  @Override
  public Boolean finalPropositionType() {
    return finalPropositionType;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#category() category} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withCategory(FullGradeCategory value) {
    // This is a reference check only. A different but equal category still produces a new copy. A
    // null value is not equal to the non-null field, so it reaches checkNotNull and throws
    // NullPointerException.
    if (this.category == value) return this;
    FullGradeCategory newValue = Preconditions.checkNotNull(value, "category");
    return new ImmutableEnrichedGrade(
        newValue,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withId(String value) {
    // equals runs before the null check. A null value compares false and then fails checkNotNull
    // with NullPointerException. A value equal to the current id returns this unchanged.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableEnrichedGrade(
        this.category,
        newValue,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#lessonId() lessonId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withLessonId(String value) {
    if (this.lessonId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lessonId");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        newValue,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#subjectId() subjectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withSubjectId(String value) {
    if (this.subjectId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subjectId");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        newValue,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#categoryId() categoryId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for categoryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withCategoryId(String value) {
    if (this.categoryId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "categoryId");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        newValue,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#studentId() studentId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for studentId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withStudentId(String value) {
    if (this.studentId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "studentId");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        newValue,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link EnrichedGrade#addedById() addedById} attribute. An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for addedById
   * @return A new ImmutableEnrichedGrade instance
   */
  public final ImmutableEnrichedGrade withAddedById(String value) {
    // Optional.of throws NullPointerException for a null value, so this overload cannot produce an
    // absent addedById. Wrapping happens before the comparison, so a value equal to the present
    // one returns this.
    Optional<String> newValue = Optional.of(value);
    if (this.addedById.equals(newValue)) return this;
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        newValue,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link EnrichedGrade#addedById() addedById} attribute. An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for addedById
   * @return A new ImmutableEnrichedGrade instance
   */
  public final ImmutableEnrichedGrade withAddedById(Optional<String> optional) {
    // This replaces addedById as a whole. Passing Optional.absent() clears it, and passing an
    // equal Optional returns this.
    Optional<String> value = optional;
    if (this.addedById.equals(value)) return this;
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        value,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#grade() grade} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for grade
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withGrade(String value) {
    if (this.grade.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "grade");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        newValue,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withDate(LocalDate value) {
    // This is a reference check, so a LocalDate that is equal but distinct still yields a new
    // instance.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        newValue,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#addDate() addDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withAddDate(LocalDateTime value) {
    // This is a reference check, so a LocalDateTime that is equal but distinct still yields a new
    // instance.
    if (this.addDate == value) return this;
    LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        newValue,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#semester() semester} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withSemester(int value) {
    // This is primitive comparison, so the same semester number returns this. Any int is accepted.
    if (this.semester == value) return this;
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        value,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link EnrichedGrade#commentIds() commentIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedGrade withCommentIds(String... elements) {
    // This always builds a new instance, even when the elements match the current list.
    // ImmutableList.copyOf throws NullPointerException if any element is null.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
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
   * Copy the current immutable object with elements that replace the content of {@link EnrichedGrade#commentIds() commentIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of commentIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnrichedGrade withCommentIds(Iterable<String> elements) {
    // This returns this only when given this exact list instance. Any other iterable, even one
    // with equal contents, is copied into a new ImmutableList.
    if (this.commentIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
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
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#semesterType() semesterType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withSemesterType(Boolean value) {
    // equals is called on the stored non-null Boolean, so a null argument compares false and then
    // fails checkNotNull.
    if (this.semesterType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "semesterType");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        newValue,
        this.semesterPropositionType,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#semesterPropositionType() semesterPropositionType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterPropositionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withSemesterPropositionType(Boolean value) {
    if (this.semesterPropositionType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "semesterPropositionType");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        newValue,
        this.finalType,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#finalType() finalType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withFinalType(Boolean value) {
    if (this.finalType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "finalType");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        newValue,
        this.finalPropositionType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnrichedGrade#finalPropositionType() finalPropositionType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalPropositionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnrichedGrade withFinalPropositionType(Boolean value) {
    if (this.finalPropositionType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "finalPropositionType");
    return new ImmutableEnrichedGrade(
        this.category,
        this.id,
        this.lessonId,
        this.subjectId,
        this.categoryId,
        this.studentId,
        this.addedById,
        this.grade,
        this.date,
        this.addDate,
        this.semester,
        this.commentIds,
        this.semesterType,
        this.semesterPropositionType,
        this.finalType,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEnrichedGrade} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // The identity check is a shortcut. Otherwise only another ImmutableEnrichedGrade can be
    // equal, not another EnrichedGrade implementation with the same values.
    if (this == another) return true;
    return another instanceof ImmutableEnrichedGrade
        && equalTo((ImmutableEnrichedGrade) another);
  }

  private boolean equalTo(ImmutableEnrichedGrade another) {
    // The fields are dereferenced directly, which relies on every field being non-null as the
    // builder ensures. addedById compares Optionals, so two absent values are equal.
    return category.equals(another.category)
        && id.equals(another.id)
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
   * Computes a hash code from attributes: {@code category}, {@code id}, {@code lessonId}, {@code subjectId}, {@code categoryId}, {@code studentId}, {@code addedById}, {@code grade}, {@code date}, {@code addDate}, {@code semester}, {@code commentIds}, {@code semesterType}, {@code semesterPropositionType}, {@code finalType}, {@code finalPropositionType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a multiply-by-33 hash: h += (h << 5) + x gives h = h * 33 + x, and int overflow
    // simply wraps. The first step adds 172192, which is 5381 << 5, so after category h = 5381 *
    // 33 + category.hashCode() = 177573 + category.hashCode(). Every later attribute multiplies
    // everything before it by 33. The order of the lines therefore decides the result, and it must
    // include exactly the fields that equalTo compares.
    int h = 5381;
    h += 172192 + category.hashCode();
    h += (h << 5) + id.hashCode();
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
   * Prints the immutable value {@code EnrichedGrade} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues together with addedById.orNull() leaves addedById out of the text when it is
    // absent. All other fields are non-null and always printed.
    return MoreObjects.toStringHelper("EnrichedGrade")
        .omitNullValues()
        .add("category", category)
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
   * Creates an immutable copy of a {@link EnrichedGrade} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnrichedGrade instance
   */
  public static ImmutableEnrichedGrade copyOf(EnrichedGrade instance) {
    // An instance that is already immutable is returned as is, with no copy. Any other
    // implementation goes through the builder and must supply every required attribute, or build()
    // throws IllegalStateException.
    if (instance instanceof ImmutableEnrichedGrade) {
      return (ImmutableEnrichedGrade) instance;
    }
    return ImmutableEnrichedGrade.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnrichedGrade ImmutableEnrichedGrade}.
   * <pre>
   * ImmutableEnrichedGrade.builder()
   *    .category(pl.calrimex.client.domain.grade.FullGradeCategory) // required {@link EnrichedGrade#category() category}
   *    .id(String) // required {@link EnrichedGrade#id() id}
   *    .lessonId(String) // required {@link EnrichedGrade#lessonId() lessonId}
   *    .subjectId(String) // required {@link EnrichedGrade#subjectId() subjectId}
   *    .categoryId(String) // required {@link EnrichedGrade#categoryId() categoryId}
   *    .studentId(String) // required {@link EnrichedGrade#studentId() studentId}
   *    .addedById(String) // optional {@link EnrichedGrade#addedById() addedById}
   *    .grade(String) // required {@link EnrichedGrade#grade() grade}
   *    .date(org.joda.time.LocalDate) // required {@link EnrichedGrade#date() date}
   *    .addDate(org.joda.time.LocalDateTime) // required {@link EnrichedGrade#addDate() addDate}
   *    .semester(int) // required {@link EnrichedGrade#semester() semester}
   *    .addCommentIds|addAllCommentIds(String) // {@link EnrichedGrade#commentIds() commentIds} elements
   *    .semesterType(Boolean) // required {@link EnrichedGrade#semesterType() semesterType}
   *    .semesterPropositionType(Boolean) // required {@link EnrichedGrade#semesterPropositionType() semesterPropositionType}
   *    .finalType(Boolean) // required {@link EnrichedGrade#finalType() finalType}
   *    .finalPropositionType(Boolean) // required {@link EnrichedGrade#finalPropositionType() finalPropositionType}
   *    .build();
   * </pre>
   * @return A new ImmutableEnrichedGrade builder
   */
  public static ImmutableEnrichedGrade.Builder builder() {
    return new ImmutableEnrichedGrade.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableEnrichedGrade ImmutableEnrichedGrade}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each constant is a distinct power of two, so one long can track which required attributes
     * are still unset.
     */
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_LESSON_ID = 0x4L;
    private static final long INIT_BIT_SUBJECT_ID = 0x8L;
    private static final long INIT_BIT_CATEGORY_ID = 0x10L;
    private static final long INIT_BIT_STUDENT_ID = 0x20L;
    private static final long INIT_BIT_GRADE = 0x40L;
    private static final long INIT_BIT_DATE = 0x80L;
    private static final long INIT_BIT_ADD_DATE = 0x100L;
    private static final long INIT_BIT_SEMESTER = 0x200L;
    private static final long INIT_BIT_SEMESTER_TYPE = 0x400L;
    private static final long INIT_BIT_SEMESTER_PROPOSITION_TYPE = 0x800L;
    private static final long INIT_BIT_FINAL_TYPE = 0x1000L;
    private static final long INIT_BIT_FINAL_PROPOSITION_TYPE = 0x2000L;
    /**
     * There is one bit per required attribute: fourteen bits, so 0x3fff has all of them set at the
     * start. Each required setter clears its own bit, and build() refuses while any bit is still
     * set. addedById and commentIds have no bit, because they start as absent and as an empty
     * list.
     */
    private long initBits = 0x3fffL;

    private FullGradeCategory category;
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

    /**
     * The private constructor makes builder() the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // The public overloads let callers pass an Identifiable, BaseGrade or EnrichedGrade
      // reference. All of them reject null and share the private from(Object), which copies
      // whatever the runtime type supports.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnrichedGrade} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(EnrichedGrade instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseGrade} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseGrade instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The local bits value starts at 0 on every call, so the Identifiable branch always copies id
     * and then sets 0x1. That makes the BaseGrade branch below skip its own id copy, so id is
     * written once per call.
     */
    private void from(Object object) {
      // bit 0x1 marks that id was already copied from a supertype
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof EnrichedGrade) {
        EnrichedGrade instance = (EnrichedGrade) object;
        // Only an EnrichedGrade carries category. A plain BaseGrade source leaves the category bit
        // set, so category must be given separately before build().
        category(instance.category());
      }
      if (object instanceof BaseGrade) {
        BaseGrade instance = (BaseGrade) object;
        date(instance.date());
        lessonId(instance.lessonId());
        addDate(instance.addDate());
        subjectId(instance.subjectId());
        // This appends to the comment ids already gathered. Calling from on a builder that already
        // holds comment ids keeps those ids and adds the source's after them.
        addAllCommentIds(instance.commentIds());
        studentId(instance.studentId());
        grade(instance.grade());
        semesterPropositionType(instance.semesterPropositionType());
        semester(instance.semester());
        finalPropositionType(instance.finalPropositionType());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
        }
        semesterType(instance.semesterType());
        finalType(instance.finalType());
        categoryId(instance.categoryId());
        Optional<String> addedByIdOptional = instance.addedById();
        // Only a present addedById is copied. An absent value in the source therefore leaves any
        // addedById already set on this builder in place instead of clearing it.
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder category(FullGradeCategory category) {
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#lessonId() lessonId} attribute.
     * @param lessonId The value for lessonId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonId(String lessonId) {
      this.lessonId = Preconditions.checkNotNull(lessonId, "lessonId");
      initBits &= ~INIT_BIT_LESSON_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#subjectId() subjectId} attribute.
     * @param subjectId The value for subjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subjectId(String subjectId) {
      this.subjectId = Preconditions.checkNotNull(subjectId, "subjectId");
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#categoryId() categoryId} attribute.
     * @param categoryId The value for categoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#studentId() studentId} attribute.
     * @param studentId The value for studentId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder studentId(String studentId) {
      this.studentId = Preconditions.checkNotNull(studentId, "studentId");
      initBits &= ~INIT_BIT_STUDENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedGrade#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for chained invocation
     */
    public final Builder addedById(String addedById) {
      // Optional.of throws NullPointerException on null. To clear addedById, use the Optional
      // overload with Optional.absent().
      this.addedById = Optional.of(addedById);
      return this;
    }

    /**
     * Initializes the optional value {@link EnrichedGrade#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(Optional<String> addedById) {
      // This replaces the current Optional, so passing absent clears a value set earlier.
      this.addedById = addedById;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#grade() grade} attribute.
     * @param grade The value for grade 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder grade(String grade) {
      this.grade = Preconditions.checkNotNull(grade, "grade");
      initBits &= ~INIT_BIT_GRADE;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#addDate() addDate} attribute.
     * @param addDate The value for addDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#semester() semester} attribute.
     * @param semester The value for semester 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semester(int semester) {
      // Any int, including 0, counts as set. The bit, not the value, records that semester was
      // given.
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return this;
    }

    /**
     * Adds one element to {@link EnrichedGrade#commentIds() commentIds} list.
     * @param element A commentIds element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCommentIds(String element) {
      // ImmutableList.Builder rejects a null element with NullPointerException at the time it is
      // added.
      this.commentIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link EnrichedGrade#commentIds() commentIds} list.
     * @param elements An array of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCommentIds(String... elements) {
      this.commentIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link EnrichedGrade#commentIds() commentIds} list.
     * @param elements An iterable of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder commentIds(Iterable<String> elements) {
      // This starts a fresh list builder, so earlier added comment ids are discarded, unlike
      // addAllCommentIds, which appends.
      this.commentIds = ImmutableList.builder();
      return addAllCommentIds(elements);
    }

    /**
     * Adds elements to {@link EnrichedGrade#commentIds() commentIds} list.
     * @param elements An iterable of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllCommentIds(Iterable<String> elements) {
      // This appends in iteration order and keeps duplicates. A null element throws
      // NullPointerException.
      this.commentIds.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#semesterType() semesterType} attribute.
     * @param semesterType The value for semesterType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semesterType(Boolean semesterType) {
      // The checkNotNull runs before the bit is cleared, so a null argument leaves the attribute
      // still marked as missing.
      this.semesterType = Preconditions.checkNotNull(semesterType, "semesterType");
      initBits &= ~INIT_BIT_SEMESTER_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#semesterPropositionType() semesterPropositionType} attribute.
     * @param semesterPropositionType The value for semesterPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semesterPropositionType(Boolean semesterPropositionType) {
      this.semesterPropositionType = Preconditions.checkNotNull(semesterPropositionType, "semesterPropositionType");
      initBits &= ~INIT_BIT_SEMESTER_PROPOSITION_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#finalType() finalType} attribute.
     * @param finalType The value for finalType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder finalType(Boolean finalType) {
      this.finalType = Preconditions.checkNotNull(finalType, "finalType");
      initBits &= ~INIT_BIT_FINAL_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link EnrichedGrade#finalPropositionType() finalPropositionType} attribute.
     * @param finalPropositionType The value for finalPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder finalPropositionType(Boolean finalPropositionType) {
      this.finalPropositionType = Preconditions.checkNotNull(finalPropositionType, "finalPropositionType");
      initBits &= ~INIT_BIT_FINAL_PROPOSITION_TYPE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnrichedGrade ImmutableEnrichedGrade}.
     * @return An immutable instance of EnrichedGrade
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableEnrichedGrade build() {
      // A non-zero value means at least one required setter was never called. The exception
      // message lists the missing attributes by name, so nothing is built with a null required
      // field.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // commentIds.build() takes the elements gathered so far. Later calls on this builder do not
      // change the instance returned here.
      return new ImmutableEnrichedGrade(
          category,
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
     * The names are listed in the order of the bit constants. For example, a builder missing only
     * id and date gives "[id, date]".
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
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
      return "Cannot build EnrichedGrade, some of required attributes are not set " + attributes;
    }
  }
}
