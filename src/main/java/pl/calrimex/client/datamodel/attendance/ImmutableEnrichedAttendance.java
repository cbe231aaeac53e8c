/*
 * Holds one attendance record together with its resolved AttendanceCategory as an unmodifiable
 * value. The record fields are the id, optional lesson and adder ids, category id, date, time
 * added, lesson number and semester. The nested Builder sets fields one at a time or copies them
 * from a BaseAttendance or EnrichedAttendance, records each of the seven required fields in a bit
 * mask, and builds only when all are set. Since from(BaseAttendance) fills everything except the
 * category, a typical path is builder().from(base).category(cat).build(). With-methods return this
 * when nothing changes and a new copy otherwise, and equals and hashCode cover every field,
 * including the category.
 */
package pl.calrimex.client.datamodel.attendance;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

@SuppressWarnings({"all"})
public final class ImmutableEnrichedAttendance
  extends EnrichedAttendance {
  // category and categoryId are stored independently; nothing in this code checks that categoryId
  // matches category.id().
  private final AttendanceCategory category;
  private final String id;
  private final Optional<String> lessonId;
  private final Optional<String> addedById;
  private final String categoryId;
  private final LocalDate date;
  private final LocalDateTime addDate;
  // Both ints are stored as given with no range check, so 0 and negative values are accepted.
  private final int lessonNumber;
  private final int semester;

  private ImmutableEnrichedAttendance(
      AttendanceCategory category,
      String id,
      Optional<String> lessonId,
      Optional<String> addedById,
      String categoryId,
      LocalDate date,
      LocalDateTime addDate,
      int lessonNumber,
      int semester) {
    this.category = category;
    this.id = id;
    this.lessonId = lessonId;
    this.addedById = addedById;
    this.categoryId = categoryId;
    this.date = date;
    this.addDate = addDate;
    this.lessonNumber = lessonNumber;
    this.semester = semester;
  }

  @Override
  public AttendanceCategory category() {
    return category;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Optional<String> lessonId() {
    return lessonId;
  }

  @Override
  public Optional<String> addedById() {
    return addedById;
  }

  @Override
  public String categoryId() {
    return categoryId;
  }

  @Override
  public LocalDate date() {
    return date;
  }

  @Override
  public LocalDateTime addDate() {
    return addDate;
  }

  @Override
  public int lessonNumber() {
    return lessonNumber;
  }

  @Override
  public int semester() {
    return semester;
  }

  // This is a reference comparison, so only the very same category object returns this. An equal
  // but distinct category yields a new instance that still compares equal to the old one. A null
  // argument differs from the non-null field, and checkNotNull then throws NullPointerException.
  public final ImmutableEnrichedAttendance withCategory(AttendanceCategory value) {
    ImmutableEnrichedAttendance thisInstance = this;
    if (this.category != value) {
      AttendanceCategory newValue = Preconditions.checkNotNull(value, "category");
      thisInstance = new ImmutableEnrichedAttendance(newValue, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return thisInstance;
  }

  public final ImmutableEnrichedAttendance withId(String value) {
    ImmutableEnrichedAttendance thisInstance = this;
    // String fields are compared with equals, so equal text returns this. null fails that test and
    // is then rejected by checkNotNull; withCategoryId behaves the same way.
    if (!this.id.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "id");
      thisInstance = new ImmutableEnrichedAttendance(this.category, newValue, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return thisInstance;
  }

  public final ImmutableEnrichedAttendance withLessonId(String value) {
    // Optional.of throws NullPointerException for null, so this overload can only set a present
    // lesson id. Clearing it means passing Optional.absent() to the overload below.
    Optional<String> newValue = Optional.of(value);
    return this.lessonId.equals(newValue) ? this : new ImmutableEnrichedAttendance(this.category, this.id, newValue, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  public final ImmutableEnrichedAttendance withLessonId(Optional<String> optional) {
    Optional<String> value = optional;
    return this.lessonId.equals(value) ? this : new ImmutableEnrichedAttendance(this.category, this.id, value, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  // As with withLessonId, this overload only sets a present value; the Optional overload can clear
  // it.
  public final ImmutableEnrichedAttendance withAddedById(String value) {
    Optional<String> newValue = Optional.of(value);
    return this.addedById.equals(newValue) ? this : new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, newValue, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  public final ImmutableEnrichedAttendance withAddedById(Optional<String> optional) {
    Optional<String> value = optional;
    return this.addedById.equals(value) ? this : new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, value, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  public final ImmutableEnrichedAttendance withCategoryId(String value) {
    ImmutableEnrichedAttendance thisInstance = this;
    if (!this.categoryId.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "categoryId");
      thisInstance = new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, this.addedById, newValue, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return thisInstance;
  }

  public final ImmutableEnrichedAttendance withDate(LocalDate value) {
    ImmutableEnrichedAttendance thisInstance = this;
    // As in withCategory, dates are compared by reference, so an equal LocalDate held in another
    // object still produces a new instance. withAddDate works the same way.
    if (this.date != value) {
      LocalDate newValue = Preconditions.checkNotNull(value, "date");
      thisInstance = new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, this.addedById, this.categoryId, newValue, this.addDate, this.lessonNumber, this.semester);
    }
    return thisInstance;
  }

  public final ImmutableEnrichedAttendance withAddDate(LocalDateTime value) {
    ImmutableEnrichedAttendance thisInstance = this;
    if (this.addDate != value) {
      LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
      thisInstance = new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, this.addedById, this.categoryId, this.date, newValue, this.lessonNumber, this.semester);
    }
    return thisInstance;
  }

  // The primitive is compared by value; for example, withLessonNumber(3) on an instance whose
  // lessonNumber is already 3 returns the same object.
  public final ImmutableEnrichedAttendance withLessonNumber(int value) {
    return this.lessonNumber == value ? this : new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, value, this.semester);
  }

  public final ImmutableEnrichedAttendance withSemester(int value) {
    return this.semester == value ? this : new ImmutableEnrichedAttendance(this.category, this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, value);
  }

  @Override
  public boolean equals(Object another) {
    // Only ImmutableEnrichedAttendance instances can be equal. equalTo compares the category
    // through its own equals, so when the category is an ImmutableAttendanceCategory all five of
    // its fields take part.
    return this == another
        || another instanceof ImmutableEnrichedAttendance
        && equalTo((ImmutableEnrichedAttendance) another);
  }

  private boolean equalTo(ImmutableEnrichedAttendance another) {
    return category.equals(another.category)
        && id.equals(another.id)
        && lessonId.equals(another.lessonId)
        && addedById.equals(another.addedById)
        && categoryId.equals(another.categoryId)
        && date.equals(another.date)
        && addDate.equals(another.addDate)
        && lessonNumber == another.lessonNumber
        && semester == another.semester;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-33 scheme as the category value, h = 33h + next hash, wrapping on
    // overflow. The ints are added as they are. For example, with lessonNumber 2 and semester 1
    // the last two steps give h = 33 * (33h' + 2) + 1, where h' is the value after addDate.
    int h = 5381;
    h += (h << 5) + category.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + lessonId.hashCode();
    h += (h << 5) + addedById.hashCode();
    h += (h << 5) + categoryId.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + addDate.hashCode();
    h += (h << 5) + lessonNumber;
    h += (h << 5) + semester;
    return h;
  }

  @Override
  public String toString() {
    // The category prints through its own toString, nesting its text inside this one. An absent
    // lessonId or addedById becomes null through orNull and is omitted.
    return MoreObjects.toStringHelper("EnrichedAttendance")
        .omitNullValues()
        .add("category", category)
        .add("id", id)
        .add("lessonId", lessonId.orNull())
        .add("addedById", addedById.orNull())
        .add("categoryId", categoryId)
        .add("date", date)
        .add("addDate", addDate)
        .add("lessonNumber", lessonNumber)
        .add("semester", semester)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link EnrichedAttendance} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnrichedAttendance instance
   */
  public static ImmutableEnrichedAttendance copyOf(EnrichedAttendance instance) {
    // Already-immutable instances are returned unchanged. Any other value is copied through
    // Builder.from(EnrichedAttendance), which reads the category and every base field, so the copy
    // builds as long as its accessors return non-null required values.
    if (instance instanceof ImmutableEnrichedAttendance) {
      return (ImmutableEnrichedAttendance) instance;
    }
    return ImmutableEnrichedAttendance.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnrichedAttendance ImmutableEnrichedAttendance}.
   * <pre>
   * ImmutableEnrichedAttendance.builder()
   *    .category(pl.calrimex.client.datamodel.attendance.AttendanceCategory) // required {@link EnrichedAttendance#category() category}
   *    .id(String) // required {@link EnrichedAttendance#id() id}
   *    .lessonId(String) // optional {@link EnrichedAttendance#lessonId() lessonId}
   *    .addedById(String) // optional {@link EnrichedAttendance#addedById() addedById}
   *    .categoryId(String) // required {@link EnrichedAttendance#categoryId() categoryId}
   *    .date(org.joda.time.LocalDate) // required {@link EnrichedAttendance#date() date}
   *    .addDate(org.joda.time.LocalDateTime) // required {@link EnrichedAttendance#addDate() addDate}
   *    .lessonNumber(int) // required {@link EnrichedAttendance#lessonNumber() lessonNumber}
   *    .semester(int) // required {@link EnrichedAttendance#semester() semester}
   *    .build();
   * </pre>
   * @return A new ImmutableEnrichedAttendance builder
   */
  public static ImmutableEnrichedAttendance.Builder builder() {
    return new ImmutableEnrichedAttendance.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableEnrichedAttendance ImmutableEnrichedAttendance}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * There are seven required bits; lessonId and addedById are optional and have none. initBits
     * starts at 0x7f. from(BaseAttendance) clears every bit except INIT_BIT_CATEGORY, leaving 0x1,
     * so build throws listing only category until category(...) is called.
     */
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_CATEGORY_ID = 0x4L;
    private static final long INIT_BIT_DATE = 0x8L;
    private static final long INIT_BIT_ADD_DATE = 0x10L;
    private static final long INIT_BIT_LESSON_NUMBER = 0x20L;
    private static final long INIT_BIT_SEMESTER = 0x40L;
    private long initBits = 0x7fL;

    private AttendanceCategory category;
    private String id;
    private Optional<String> lessonId = Optional.absent();
    private Optional<String> addedById = Optional.absent();
    private String categoryId;
    private LocalDate date;
    private LocalDateTime addDate;
    /**
     * Primitive ints default to 0, but the init bits, not the value, decide whether they were set.
     * An explicit 0 therefore counts as set, while an untouched 0 still blocks build.
     */
    private int lessonNumber;
    private int semester;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnrichedAttendance} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder from(EnrichedAttendance instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseAttendance} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder from(BaseAttendance instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    private void from(Object object) {
      // This branch copies only the category, and it overwrites a category set earlier on this
      // builder. The base fields come from the second branch, which runs whenever the object is
      // also a BaseAttendance. A plain BaseAttendance leaves any category already set untouched.
      if (object instanceof EnrichedAttendance) {
        EnrichedAttendance instance = (EnrichedAttendance) object;
        category(instance.category());
      }
      if (object instanceof BaseAttendance) {
        BaseAttendance instance = (BaseAttendance) object;
        // Required values go through the checking setters, so a null id, date, addDate or
        // categoryId from the source throws NullPointerException here, before build is reached.
        date(instance.date());
        lessonNumber(instance.lessonNumber());
        Optional<String> lessonIdOptional = instance.lessonId();
        if (lessonIdOptional.isPresent()) {
          lessonId(lessonIdOptional);
        }
        semester(instance.semester());
        id(instance.id());
        addDate(instance.addDate());
        categoryId(instance.categoryId());
        Optional<String> addedByIdOptional = instance.addedById();
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder category(AttendanceCategory category) {
      // The builder keeps the category by reference and does not copy it, and build hands that
      // same object to the new instance.
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the optional value {@link EnrichedAttendance#lessonId() lessonId} to lessonId.
     * @param lessonId The value for lessonId
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder lessonId(String lessonId) {
      this.lessonId = Optional.of(lessonId);
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the optional value {@link EnrichedAttendance#lessonId() lessonId} to lessonId.
     * @param lessonId The value for lessonId
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder lessonId(Optional<String> lessonId) {
      this.lessonId = lessonId;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the optional value {@link EnrichedAttendance#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder addedById(String addedById) {
      this.addedById = Optional.of(addedById);
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the optional value {@link EnrichedAttendance#addedById() addedById} to addedById.
     * @param addedById The value for addedById
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder addedById(Optional<String> addedById) {
      this.addedById = addedById;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#categoryId() categoryId} attribute.
     * @param categoryId The value for categoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#addDate() addDate} attribute.
     * @param addDate The value for addDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#lessonNumber() lessonNumber} attribute.
     * @param lessonNumber The value for lessonNumber 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder lessonNumber(int lessonNumber) {
      // The value is stored as given, with no range check, and the init bit is cleared. semester
      // below works the same way.
      this.lessonNumber = lessonNumber;
      initBits &= ~INIT_BIT_LESSON_NUMBER;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Initializes the value for the {@link EnrichedAttendance#semester() semester} attribute.
     * @param semester The value for semester 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableEnrichedAttendance.Builder semester(int semester) {
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return (ImmutableEnrichedAttendance.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableEnrichedAttendance ImmutableEnrichedAttendance}.
     * @return An immutable instance of EnrichedAttendance
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnrichedAttendance build() {
      // A nonzero mask means some required setter was never called.
      // formatRequiredAttributesMessage lists the missing fields in bit order; for example, a mask
      // of 0x41 gives [category, semester].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEnrichedAttendance(category, id, lessonId, addedById, categoryId, date, addDate, lessonNumber, semester);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_CATEGORY_ID) != 0) attributes.add("categoryId");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_ADD_DATE) != 0) attributes.add("addDate");
      if ((initBits & INIT_BIT_LESSON_NUMBER) != 0) attributes.add("lessonNumber");
      if ((initBits & INIT_BIT_SEMESTER) != 0) attributes.add("semester");
      return "Cannot build EnrichedAttendance, some of required attributes are not set " + attributes;
    }
  }
}
