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
import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.subject.Subject;

/**
 * Immutable implementation of {@link FullGrade}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableFullGrade.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableFullGrade extends FullGrade {
  private final FullGradeCategory category;
  private final ImmutableList<GradeComment> comments;
  private final Optional<Teacher> addedBy;
  private final Subject subject;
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

  // No checks are done here. Callers must pass non-null fields and immutable lists. The builder
  // and the with methods provide exactly that, which is why equals, hashCode and the accessors
  // never test for null.
  private ImmutableFullGrade(
      FullGradeCategory category,
      ImmutableList<GradeComment> comments,
      Optional<Teacher> addedBy,
      Subject subject,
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
    this.comments = comments;
    this.addedBy = addedBy;
    this.subject = subject;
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
   * @return The value of the {@code comments} attribute
   */
  @Override
  public ImmutableList<GradeComment> comments() {
    return comments;
  }

  /**
   * @return The value of the {@code addedBy} attribute
   */
  @Override
  public Optional<Teacher> addedBy() {
    return addedBy;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @Override
  public Subject subject() {
    return subject;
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#category() category} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withCategory(FullGradeCategory value) {
    // The reference test runs before the null check. A null value differs from the non-null field,
    // so it reaches checkNotNull and throws NullPointerException. An equal but distinct category
    // still produces a new copy.
    if (this.category == value) return this;
    FullGradeCategory newValue = Preconditions.checkNotNull(value, "category");
    return new ImmutableFullGrade(
        newValue,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object with elements that replace the content of {@link FullGrade#comments() comments}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withComments(GradeComment... elements) {
    // The array form always builds a new instance, even when the contents are unchanged.
    // ImmutableList.copyOf throws NullPointerException if any element is null.
    ImmutableList<GradeComment> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFullGrade(
        this.category,
        newValue,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object with elements that replace the content of {@link FullGrade#comments() comments}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of comments elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withComments(Iterable<? extends GradeComment> elements) {
    // Only the very same list object returns this. A different iterable with equal elements is
    // still copied.
    if (this.comments == elements) return this;
    ImmutableList<GradeComment> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFullGrade(
        this.category,
        newValue,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a present value for the optional {@link FullGrade#addedBy() addedBy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for addedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withAddedBy(Teacher value) {
    // Optional.of throws NullPointerException on null before any comparison happens. The value is
    // compared by reference, not equals.
    Optional<Teacher> newValue = Optional.of(value);
    if (this.addedBy.isPresent() && this.addedBy.get() == value) return this;
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        newValue,
        this.subject,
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
   * Copy the current immutable object by setting an optional value for the {@link FullGrade#addedBy() addedBy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for addedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withAddedBy(Optional<? extends Teacher> optional) {
    // The widening cast compiles unchecked. Optional offers no way to store into it, so only
    // Teacher values are ever read back.
    Optional<Teacher> value = (Optional<Teacher>) optional;
    // Both absent, or both holding the same Teacher reference, means there is nothing to change.
    if (!this.addedBy.isPresent() && !value.isPresent()) return this;
    if (this.addedBy.isPresent() && value.isPresent() && this.addedBy.get() == value.get()) return this;
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        value,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#subject() subject} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withSubject(Subject value) {
    // Same rule as withCategory: only the identical reference returns this, and null throws
    // NullPointerException.
    if (this.subject == value) return this;
    Subject newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withId(String value) {
    // Strings are compared with equals, so an equal string returns this. null fails equals and is
    // then rejected by checkNotNull.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#lessonId() lessonId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withLessonId(String value) {
    // An equal string returns this; null throws NullPointerException.
    if (this.lessonId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "lessonId");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#subjectId() subjectId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withSubjectId(String value) {
    // An equal string returns this; null throws NullPointerException.
    if (this.subjectId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subjectId");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#categoryId() categoryId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for categoryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withCategoryId(String value) {
    // An equal string returns this; null throws NullPointerException.
    if (this.categoryId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "categoryId");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#studentId() studentId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for studentId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withStudentId(String value) {
    // An equal string returns this; null throws NullPointerException.
    if (this.studentId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "studentId");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a present value for the optional {@link FullGrade#addedById() addedById} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for addedById
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withAddedById(String value) {
    // Optional equality compares contents, so an equal id string returns this. A null value throws
    // in Optional.of.
    Optional<String> newValue = Optional.of(value);
    if (this.addedById.equals(newValue)) return this;
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting an optional value for the {@link FullGrade#addedById() addedById} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for addedById
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withAddedById(Optional<String> optional) {
    // An Optional with equal contents returns this. So does a second absent Optional.
    Optional<String> value = optional;
    if (this.addedById.equals(value)) return this;
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#grade() grade} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for grade
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withGrade(String value) {
    // An equal grade string returns this; null throws NullPointerException.
    if (this.grade.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "grade");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#date() date} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withDate(LocalDate value) {
    // Only the identical LocalDate reference returns this. An equal date held in another object
    // yields a copy.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#addDate() addDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withAddDate(LocalDateTime value) {
    // Only the identical LocalDateTime reference returns this; null throws NullPointerException.
    if (this.addDate == value) return this;
    LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#semester() semester} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semester
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withSemester(int value) {
    // Any int is accepted, including zero and negative values.
    if (this.semester == value) return this;
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object with elements that replace the content of {@link FullGrade#commentIds() commentIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withCommentIds(String... elements) {
    // The array form always copies. ImmutableList.copyOf throws NullPointerException on a null
    // element.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object with elements that replace the content of {@link FullGrade#commentIds() commentIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of commentIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFullGrade withCommentIds(Iterable<String> elements) {
    // Only the same list object returns this. Equal contents in another iterable are still copied.
    if (this.commentIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#semesterType() semesterType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withSemesterType(Boolean value) {
    // Boolean.equals returns this for the same truth value. null is rejected by the following
    // checkNotNull.
    if (this.semesterType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "semesterType");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#semesterPropositionType() semesterPropositionType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for semesterPropositionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withSemesterPropositionType(Boolean value) {
    // The same truth value returns this; null throws NullPointerException.
    if (this.semesterPropositionType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "semesterPropositionType");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#finalType() finalType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withFinalType(Boolean value) {
    // The same truth value returns this; null throws NullPointerException.
    if (this.finalType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "finalType");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * Copy the current immutable object by setting a value for the {@link FullGrade#finalPropositionType() finalPropositionType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for finalPropositionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullGrade withFinalPropositionType(Boolean value) {
    // The same truth value returns this; null throws NullPointerException.
    if (this.finalPropositionType.equals(value)) return this;
    Boolean newValue = Preconditions.checkNotNull(value, "finalPropositionType");
    return new ImmutableFullGrade(
        this.category,
        this.comments,
        this.addedBy,
        this.subject,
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
   * This instance is equal to all instances of {@code ImmutableFullGrade} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // An identity match returns early. instanceof is false for null, so equals(null) returns
    // false.
    if (this == another) return true;
    return another instanceof ImmutableFullGrade
        && equalTo((ImmutableFullGrade) another);
  }

  private boolean equalTo(ImmutableFullGrade another) {
    // Every reference field is non-null by construction, so equals is called on each one without a
    // null guard. Optionals and lists compare by content. category and subject rely on their own
    // equals.
    return category.equals(another.category)
        && comments.equals(another.comments)
        && addedBy.equals(another.addedBy)
        && subject.equals(another.subject)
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
   * Computes a hash code from attributes: {@code category}, {@code comments}, {@code addedBy}, {@code subject}, {@code id}, {@code lessonId}, {@code subjectId}, {@code categoryId}, {@code studentId}, {@code addedById}, {@code grade}, {@code date}, {@code addDate}, {@code semester}, {@code commentIds}, {@code semesterType}, {@code semesterPropositionType}, {@code finalType}, {@code finalPropositionType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a 33-multiplier hash: h += (h << 5) + x is h = h * 33 + x. Starting at 5381, the
    // first step gives 177573 + category.hashCode(). The int overflows silently as more fields are
    // mixed in, which is acceptable for a hash. Fields hash in declaration order, so reordering
    // these lines changes every hash value.
    int h = 5381;
    h += (h << 5) + category.hashCode();
    h += (h << 5) + comments.hashCode();
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + lessonId.hashCode();
    h += (h << 5) + subjectId.hashCode();
    h += (h << 5) + categoryId.hashCode();
    h += (h << 5) + studentId.hashCode();
    h += (h << 5) + addedById.hashCode();
    h += (h << 5) + grade.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + addDate.hashCode();
    // The primitive semester is added directly as its own hash.
    h += (h << 5) + semester;
    h += (h << 5) + commentIds.hashCode();
    h += (h << 5) + semesterType.hashCode();
    h += (h << 5) + semesterPropositionType.hashCode();
    h += (h << 5) + finalType.hashCode();
    h += (h << 5) + finalPropositionType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FullGrade} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues together with orNull() drops an absent addedBy or addedById from the output,
    // while present values print unwrapped. All other fields are non-null and always appear.
    return MoreObjects.toStringHelper("FullGrade")
        .omitNullValues()
        .add("category", category)
        .add("comments", comments)
        .add("addedBy", addedBy.orNull())
        .add("subject", subject)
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
   * Creates an immutable copy of a {@link FullGrade} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullGrade instance
   */
  public static ImmutableFullGrade copyOf(FullGrade instance) {
    // An existing ImmutableFullGrade is returned as the same instance, because it cannot change.
    if (instance instanceof ImmutableFullGrade) {
      return (ImmutableFullGrade) instance;
    }
    // Any other FullGrade must supply every required attribute through its accessors, or build()
    // throws IllegalStateException.
    return ImmutableFullGrade.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullGrade ImmutableFullGrade}.
   * <pre>
   * ImmutableFullGrade.builder()
   *    .category(pl.calrimex.client.domain.grade.FullGradeCategory) // required {@link FullGrade#category() category}
   *    .addComments|addAllComments(pl.calrimex.client.domain.grade.GradeComment) // {@link FullGrade#comments() comments} elements
   *    .addedBy(pl.calrimex.client.domain.Teacher) // optional {@link FullGrade#addedBy() addedBy}
   *    .subject(pl.calrimex.client.domain.subject.Subject) // required {@link FullGrade#subject() subject}
   *    .id(String) // required {@link FullGrade#id() id}
   *    .lessonId(String) // required {@link FullGrade#lessonId() lessonId}
   *    .subjectId(String) // required {@link FullGrade#subjectId() subjectId}
   *    .categoryId(String) // required {@link FullGrade#categoryId() categoryId}
   *    .studentId(String) // required {@link FullGrade#studentId() studentId}
   *    .addedById(String) // optional {@link FullGrade#addedById() addedById}
   *    .grade(String) // required {@link FullGrade#grade() grade}
   *    .date(org.joda.time.LocalDate) // required {@link FullGrade#date() date}
   *    .addDate(org.joda.time.LocalDateTime) // required {@link FullGrade#addDate() addDate}
   *    .semester(int) // required {@link FullGrade#semester() semester}
   *    .addCommentIds|addAllCommentIds(String) // {@link FullGrade#commentIds() commentIds} elements
   *    .semesterType(Boolean) // required {@link FullGrade#semesterType() semesterType}
   *    .semesterPropositionType(Boolean) // required {@link FullGrade#semesterPropositionType() semesterPropositionType}
   *    .finalType(Boolean) // required {@link FullGrade#finalType() finalType}
   *    .finalPropositionType(Boolean) // required {@link FullGrade#finalPropositionType() finalPropositionType}
   *    .build();
   * </pre>
   * @return A new ImmutableFullGrade builder
   */
  public static ImmutableFullGrade.Builder builder() {
    return new ImmutableFullGrade.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullGrade ImmutableFullGrade}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * The flags are distinct powers of two, so they can be cleared and tested independently within
     * one long. formatRequiredAttributesMessage lists them in this same order.
     */
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_SUBJECT = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_LESSON_ID = 0x8L;
    private static final long INIT_BIT_SUBJECT_ID = 0x10L;
    private static final long INIT_BIT_CATEGORY_ID = 0x20L;
    private static final long INIT_BIT_STUDENT_ID = 0x40L;
    private static final long INIT_BIT_GRADE = 0x80L;
    private static final long INIT_BIT_DATE = 0x100L;
    private static final long INIT_BIT_ADD_DATE = 0x200L;
    private static final long INIT_BIT_SEMESTER = 0x400L;
    private static final long INIT_BIT_SEMESTER_TYPE = 0x800L;
    private static final long INIT_BIT_SEMESTER_PROPOSITION_TYPE = 0x1000L;
    private static final long INIT_BIT_FINAL_TYPE = 0x2000L;
    private static final long INIT_BIT_FINAL_PROPOSITION_TYPE = 0x4000L;
    /**
     * Each of the fifteen required attributes owns one bit, and 0x7fff has exactly the low fifteen
     * bits set, so every required attribute starts as unset. Each setter clears its own bit and
     * build() accepts only zero. For example, if everything except semester has been set, initBits
     * is 0x400. A new required attribute needs the next free bit here and in the starting mask, or
     * build() would never see it as missing.
     */
    private long initBits = 0x7fffL;

    private FullGradeCategory category;
    /**
     * The list attributes are optional and default to empty, so they carry no init bit.
     */
    private ImmutableList.Builder<GradeComment> comments = ImmutableList.builder();
    /**
     * The optional attributes default to absent and carry no init bit.
     */
    private Optional<Teacher> addedBy = Optional.absent();
    private Subject subject;
    private String id;
    private String lessonId;
    private String subjectId;
    private String categoryId;
    private String studentId;
    private Optional<String> addedById = Optional.absent();
    private String grade;
    private LocalDate date;
    private LocalDateTime addDate;
    /**
     * This is a primitive with no null state. Whether it was set is known only from
     * INIT_BIT_SEMESTER.
     */
    private int semester;
    private ImmutableList.Builder<String> commentIds = ImmutableList.builder();
    private Boolean semesterType;
    private Boolean semesterPropositionType;
    private Boolean finalType;
    private Boolean finalPropositionType;

    /**
     * Instances come only from builder().
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // All three from overloads reject null and then funnel into from(Object). An object that
      // implements several of these types therefore has each group of attributes copied exactly
      // once.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code FullGrade} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullGrade instance) {
      // A FullGrade is handled by whichever of the Identifiable, FullGrade and BaseGrade blocks in
      // from(Object) it matches.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseGrade} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseGrade instance) {
      // A BaseGrade that is not a FullGrade fills only the id and BaseGrade attributes. category
      // and subject must still be set before build().
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // This tracks only whether id has already been copied from the Identifiable view. That way
      // the BaseGrade block further down does not call id() a second time for the same object.
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        // bits is still zero here, so this test always passes. It exists only to pair with the
        // check in the BaseGrade block.
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      if (object instanceof FullGrade) {
        FullGrade instance = (FullGrade) object;
        // This appends to the comments already in the builder. Calling from() twice with the same
        // instance leaves every comment in the list twice. Call comments(...) instead to replace
        // them.
        addAllComments(instance.comments());
        category(instance.category());
        Optional<Teacher> addedByOptional = instance.addedBy();
        // An absent addedBy is not copied, so a value already set on this builder survives a
        // from() call.
        if (addedByOptional.isPresent()) {
          addedBy(addedByOptional);
        }
        subject(instance.subject());
      }
      if (object instanceof BaseGrade) {
        BaseGrade instance = (BaseGrade) object;
        date(instance.date());
        lessonId(instance.lessonId());
        addDate(instance.addDate());
        subjectId(instance.subjectId());
        // Like comments, this appends rather than replaces.
        addAllCommentIds(instance.commentIds());
        studentId(instance.studentId());
        grade(instance.grade());
        semesterPropositionType(instance.semesterPropositionType());
        semester(instance.semester());
        finalPropositionType(instance.finalPropositionType());
        // This is skipped whenever the object is also Identifiable, because id was already taken
        // from that view above.
        if ((bits & 0x1L) == 0) {
          id(instance.id());
        }
        semesterType(instance.semesterType());
        finalType(instance.finalType());
        categoryId(instance.categoryId());
        Optional<String> addedByIdOptional = instance.addedById();
        // An absent addedById leaves any value already set on the builder in place.
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link FullGrade#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder category(FullGradeCategory category) {
      // The null check runs before the bit is cleared, so a rejected value leaves category still
      // marked as missing.
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Adds one element to {@link FullGrade#comments() comments} list.
     * @param element A comments element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addComments(GradeComment element) {
      // ImmutableList.Builder throws NullPointerException on a null element.
      this.comments.add(element);
      return this;
    }

    /**
     * Adds elements to {@link FullGrade#comments() comments} list.
     * @param elements An array of comments elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addComments(GradeComment... elements) {
      this.comments.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FullGrade#comments() comments} list.
     * @param elements An iterable of comments elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder comments(Iterable<? extends GradeComment> elements) {
      // A fresh list builder discards every element added so far, so this call replaces the list
      // rather than adding to it.
      this.comments = ImmutableList.builder();
      return addAllComments(elements);
    }

    /**
     * Adds elements to {@link FullGrade#comments() comments} list.
     * @param elements An iterable of comments elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllComments(Iterable<? extends GradeComment> elements) {
      this.comments.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link FullGrade#addedBy() addedBy} to addedBy.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(Teacher addedBy) {
      // Optional.of throws NullPointerException on null. Use the Optional overload to clear the
      // value.
      this.addedBy = Optional.of(addedBy);
      return this;
    }

    /**
     * Initializes the optional value {@link FullGrade#addedBy() addedBy} to addedBy.
     * @param addedBy The value for addedBy
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(Optional<? extends Teacher> addedBy) {
      // This is the same unchecked widening as withAddedBy. Optional is only read, never written
      // through.
      this.addedBy = (Optional<Teacher>) addedBy;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subject(Subject subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      // Setting id again replaces the earlier value. The bit is already clear, so nothing else
      // changes.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#lessonId() lessonId} attribute.
     * @param lessonId The value for lessonId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonId(String lessonId) {
      this.lessonId = Preconditions.checkNotNull(lessonId, "lessonId");
      initBits &= ~INIT_BIT_LESSON_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#subjectId() subjectId} attribute.
     * @param subjectId The value for subjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subjectId(String subjectId) {
      this.subjectId = Preconditions.checkNotNull(subjectId, "subjectId");
      initBits &= ~INIT_BIT_SUBJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#categoryId() categoryId} attribute.
     * @param categoryId The value for categoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#studentId() studentId} attribute.
     * @param studentId The value for studentId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder studentId(String studentId) {
      this.studentId = Preconditions.checkNotNull(studentId, "studentId");
      initBits &= ~INIT_BIT_STUDENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link FullGrade#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(String addedById) {
      // Optional.of rejects null.
      this.addedById = Optional.of(addedById);
      return this;
    }

    /**
     * Initializes the optional value {@link FullGrade#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(Optional<String> addedById) {
      this.addedById = addedById;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#grade() grade} attribute.
     * @param grade The value for grade 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder grade(String grade) {
      this.grade = Preconditions.checkNotNull(grade, "grade");
      initBits &= ~INIT_BIT_GRADE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#addDate() addDate} attribute.
     * @param addDate The value for addDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#semester() semester} attribute.
     * @param semester The value for semester 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semester(int semester) {
      // Any int counts as set, so zero also clears the bit.
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return this;
    }

    /**
     * Adds one element to {@link FullGrade#commentIds() commentIds} list.
     * @param element A commentIds element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCommentIds(String element) {
      this.commentIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link FullGrade#commentIds() commentIds} list.
     * @param elements An array of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCommentIds(String... elements) {
      this.commentIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FullGrade#commentIds() commentIds} list.
     * @param elements An iterable of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder commentIds(Iterable<String> elements) {
      // This resets the list before adding, so earlier addCommentIds calls are discarded.
      this.commentIds = ImmutableList.builder();
      return addAllCommentIds(elements);
    }

    /**
     * Adds elements to {@link FullGrade#commentIds() commentIds} list.
     * @param elements An iterable of commentIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllCommentIds(Iterable<String> elements) {
      this.commentIds.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#semesterType() semesterType} attribute.
     * @param semesterType The value for semesterType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semesterType(Boolean semesterType) {
      // The null check runs before the bit is cleared, so null leaves semesterType marked as
      // missing.
      this.semesterType = Preconditions.checkNotNull(semesterType, "semesterType");
      initBits &= ~INIT_BIT_SEMESTER_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#semesterPropositionType() semesterPropositionType} attribute.
     * @param semesterPropositionType The value for semesterPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder semesterPropositionType(Boolean semesterPropositionType) {
      this.semesterPropositionType = Preconditions.checkNotNull(semesterPropositionType, "semesterPropositionType");
      initBits &= ~INIT_BIT_SEMESTER_PROPOSITION_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#finalType() finalType} attribute.
     * @param finalType The value for finalType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder finalType(Boolean finalType) {
      this.finalType = Preconditions.checkNotNull(finalType, "finalType");
      initBits &= ~INIT_BIT_FINAL_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullGrade#finalPropositionType() finalPropositionType} attribute.
     * @param finalPropositionType The value for finalPropositionType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder finalPropositionType(Boolean finalPropositionType) {
      this.finalPropositionType = Preconditions.checkNotNull(finalPropositionType, "finalPropositionType");
      initBits &= ~INIT_BIT_FINAL_PROPOSITION_TYPE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullGrade ImmutableFullGrade}.
     * @return An immutable instance of FullGrade
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFullGrade build() {
      // Any set bit means a required attribute was never given. The message names each missing
      // attribute instead of building an object with null fields.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The list builders are frozen here. Calling build() again on the same builder produces
      // another instance with the same lists.
      return new ImmutableFullGrade(
          category,
          comments.build(),
          addedBy,
          subject,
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
     * The names are checked in the same order as the bit constants, so the message lists missing
     * attributes in declaration order.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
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
      // For example, with only subject and grade missing, the message is "Cannot build FullGrade,
      // some of required attributes are not set [subject, grade]".
      return "Cannot build FullGrade, some of required attributes are not set " + attributes;
    }
  }
}
