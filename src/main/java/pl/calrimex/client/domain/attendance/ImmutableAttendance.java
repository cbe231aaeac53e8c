/*
 * Holds one attendance record as an immutable value and binds it to a JSON format with Jackson.
 * Instances come from three places: the Builder, which tracks the six required attributes in a bit
 * mask and refuses to build until all are set; copyOf; or fromJson. In fromJson, Jackson first
 * fills the mutable Json holder through its annotated setters, and each value that was present is
 * then passed into a Builder. The with* methods return this when the value is unchanged, and
 * otherwise a new instance that copies every other field. The same JSON names annotate the
 * accessors, the Builder setters and the Json setters, so renaming one property means changing all
 * three places.
 */
package pl.calrimex.client.domain.attendance;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

/**
 * Final subclass of Attendance whose fields never change after construction; a change of value
 * always means a new instance.
 */
public final class ImmutableAttendance extends Attendance {
  private final String id;
  /**
   * Optional attributes hold Optional.absent() rather than null when built through the Builder,
   * whose defaults are absent.
   */
  private final Optional<String> lessonId;
  private final Optional<String> addedById;
  private final String categoryId;
  private final LocalDate date;
  private final LocalDateTime addDate;
  private final int lessonNumber;
  private final int semester;

  /**
   * Performs no checks of its own; Builder.build and the with* methods are the only callers and
   * supply already-checked values.
   */
  private ImmutableAttendance(
      String id,
      Optional<String> lessonId,
      Optional<String> addedById,
      String categoryId,
      LocalDate date,
      LocalDateTime addDate,
      int lessonNumber,
      int semester) {
    this.id = id;
    this.lessonId = lessonId;
    this.addedById = addedById;
    this.categoryId = categoryId;
    this.date = date;
    this.addDate = addDate;
    this.lessonNumber = lessonNumber;
    this.semester = semester;
  }

  /**
   * The accessor annotations give the property names used when this object is written out as JSON.
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("Lesson")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> lessonId() {
    return lessonId;
  }

  @JsonProperty("AddedBy")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> addedById() {
    return addedById;
  }

  @JsonProperty("Type")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String categoryId() {
    return categoryId;
  }

  @JsonFormat(
      pattern = "yyyy-MM-dd",
      shape = JsonFormat.Shape.STRING)
  @JsonProperty("date")
  @Override
  public LocalDate date() {
    return date;
  }

  @JsonFormat(
      pattern = "yyyy-MM-dd HH:mm:ss",
      shape = JsonFormat.Shape.STRING)
  @JsonProperty("addDate")
  @Override
  public LocalDateTime addDate() {
    return addDate;
  }

  @JsonProperty("LessonNo")
  @Override
  public int lessonNumber() {
    return lessonNumber;
  }

  @JsonProperty("semester")
  @Override
  public int semester() {
    return semester;
  }

  /**
   * The equality test runs before the null check, and this.id.equals(null) is false, so a null
   * value still reaches checkNotNull and fails with a NullPointerException naming "id"; an equal
   * value returns this unchanged.
   */
  public final ImmutableAttendance withId(String value) {
    ImmutableAttendance attendance = this;
    if (!this.id.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "id");
      attendance = new ImmutableAttendance(newValue, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return attendance;
  }

  public final ImmutableAttendance withLessonId(String value) {
    // Optional.of rejects null, so this overload can only set a present value; use the Optional
    // overload with absent() to clear it.
    Optional<String> newValue = Optional.of(value);
    return this.lessonId.equals(newValue) ? this : new ImmutableAttendance(this.id, newValue, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Compares by Optional.equals, so passing an equal present value or absent when already absent
   * returns this.
   */
  public final ImmutableAttendance withLessonId(Optional<String> optional) {
    Optional<String> value = optional;
    return this.lessonId.equals(value) ? this : new ImmutableAttendance(this.id, value, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  public final ImmutableAttendance withAddedById(String value) {
    Optional<String> newValue = Optional.of(value);
    return this.addedById.equals(newValue) ? this : new ImmutableAttendance(this.id, this.lessonId, newValue, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  public final ImmutableAttendance withAddedById(Optional<String> optional) {
    Optional<String> value = optional;
    return this.addedById.equals(value) ? this : new ImmutableAttendance(this.id, this.lessonId, value, this.categoryId, this.date, this.addDate, this.lessonNumber, this.semester);
  }

  /**
   * Same pattern as withId: an equal string returns this, and null fails in checkNotNull with the
   * message "categoryId".
   */
  public final ImmutableAttendance withCategoryId(String value) {
    ImmutableAttendance attendance = this;
    if (!this.categoryId.equals(value)) {
      String newValue = Preconditions.checkNotNull(value, "categoryId");
      attendance = new ImmutableAttendance(this.id, this.lessonId, this.addedById, newValue, this.date, this.addDate, this.lessonNumber, this.semester);
    }
    return attendance;
  }

  public final ImmutableAttendance withDate(LocalDate value) {
    ImmutableAttendance attendance = this;
    // Compares references with !=, so only the very same LocalDate object returns this; an equal
    // but distinct date still produces a new copy.
    if (this.date != value) {
      LocalDate newValue = Preconditions.checkNotNull(value, "date");
      attendance = new ImmutableAttendance(this.id, this.lessonId, this.addedById, this.categoryId, newValue, this.addDate, this.lessonNumber, this.semester);
    }
    return attendance;
  }

  public final ImmutableAttendance withAddDate(LocalDateTime value) {
    ImmutableAttendance attendance = this;
    // Reference comparison as in withDate, so an equal but different LocalDateTime object yields a
    // fresh instance.
    if (this.addDate != value) {
      LocalDateTime newValue = Preconditions.checkNotNull(value, "addDate");
      attendance = new ImmutableAttendance(this.id, this.lessonId, this.addedById, this.categoryId, this.date, newValue, this.lessonNumber, this.semester);
    }
    return attendance;
  }

  public final ImmutableAttendance withLessonNumber(int value) {
    // Primitive comparison, so any int including zero or negatives is accepted without checks.
    return this.lessonNumber == value ? this : new ImmutableAttendance(this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, value, this.semester);
  }

  public final ImmutableAttendance withSemester(int value) {
    return this.semester == value ? this : new ImmutableAttendance(this.id, this.lessonId, this.addedById, this.categoryId, this.date, this.addDate, this.lessonNumber, value);
  }

  @Override
  public boolean equals(Object another) {
    // Requires the other object to be an ImmutableAttendance; another Attendance subclass with
    // identical values is never equal to this one.
    if (this == another) return true;
    return another instanceof ImmutableAttendance
        && equalTo((ImmutableAttendance) another);
  }

  /**
   * Compares all eight attributes, including both Optionals by value, which keeps it consistent
   * with hashCode.
   */
  private boolean equalTo(ImmutableAttendance another) {
    return id.equals(another.id)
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
    // Each step computes h = 33 * h + fieldHash, starting from 5381, so field order matters; after
    // the first step h is 177573 plus id.hashCode(). Overflow simply wraps in int arithmetic.
    int h = 5381;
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
    // Absent Optionals become null through orNull, and omitValues drops them, so a record without
    // a lesson prints no lessonId entry at all.
    return MoreObjects.toStringHelper("Attendance")
        .omitNullValues()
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
   * With a delegating creator, Jackson deserializes the whole JSON object into Json first, then
   * hands it here. Properties missing from the input leave the matching Builder bits set, so build
   * throws IllegalStateException listing them instead of producing a partial record.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAttendance fromJson(Json json) {
    Builder builder = ImmutableAttendance.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.lessonId != null) {
      builder.lessonId(json.lessonId);
    }
    if (json.addedById != null) {
      builder.addedById(json.addedById);
    }
    if (json.categoryId != null) {
      builder.categoryId(json.categoryId);
    }
    if (json.date != null) {
      builder.date(json.date);
    }
    if (json.addDate != null) {
      builder.addDate(json.addDate);
    }
    // The int fields default to 0, so the IsSet flags are what tell an explicit zero apart from a
    // missing property.
    if (json.lessonNumberIsSet) {
      builder.lessonNumber(json.lessonNumber);
    }
    if (json.semesterIsSet) {
      builder.semester(json.semester);
    }
    return builder.build();
  }

  /**
   * Returns the argument itself when it is already immutable; otherwise every accessor is read
   * through Builder.from. A Json holder would throw UnsupportedOperationException there.
   */
  public static ImmutableAttendance copyOf(Attendance instance) {
    if (instance instanceof ImmutableAttendance) {
      return (ImmutableAttendance) instance;
    }
    return ImmutableAttendance.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper that collects values before build; the required-attribute mask is never reset,
   * so later builds from the same Builder keep earlier values.
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_CATEGORY_ID = 0x2L;
    private static final long INIT_BIT_DATE = 0x4L;
    private static final long INIT_BIT_ADD_DATE = 0x8L;
    private static final long INIT_BIT_LESSON_NUMBER = 0x10L;
    private static final long INIT_BIT_SEMESTER = 0x20L;
    // One bit per required attribute that has not been set yet
    private long initBits = 0x3fL;

    /**
     * Optional attributes start absent, so they need no setter call and have no bit in initBits.
     */
    private Optional<String> lessonId = Optional.absent();
    private Optional<String> addedById = Optional.absent();
    private String id;
    private String categoryId;
    private LocalDate date;
    private LocalDateTime addDate;
    private int lessonNumber;
    private int semester;

    private Builder() {
    }

    /**
     * Each public overload rejects null and then defers to from(Object), which dispatches on the
     * runtime type. The copy is therefore the same whichever static type the caller holds.
     */
    public final Builder from(BaseAttendance instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    public final Builder from(Attendance instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // The local bits value makes sure id is copied only once when the object is both a
      // BaseAttendance and an Identifiable.
      long bits = 0;
      if (object instanceof BaseAttendance) {
        BaseAttendance instance = (BaseAttendance) object;
        // Required values go through the checked setters, so a source returning null for date,
        // addDate, categoryId or id fails with a NullPointerException.
        date(instance.date());
        lessonNumber(instance.lessonNumber());
        Optional<String> lessonIdOptional = instance.lessonId();
        // Only present Optionals are copied, so an absent value in the source leaves whatever this
        // Builder already held rather than clearing it.
        if (lessonIdOptional.isPresent()) {
          lessonId(lessonIdOptional);
        }
        semester(instance.semester());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        addDate(instance.addDate());
        categoryId(instance.categoryId());
        Optional<String> addedByIdOptional = instance.addedById();
        if (addedByIdOptional.isPresent()) {
          addedById(addedByIdOptional);
        }
      }
      // An object that is only Identifiable contributes just its id; when the BaseAttendance
      // branch ran, the bit check skips this.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    @JsonProperty("id")
    public final Builder id(String id) {
      // Setting a required attribute twice simply overwrites it; the bit stays cleared.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    public final Builder lessonId(String lessonId) {
      // Optional.of throws on null, so a null here fails immediately rather than at build.
      this.lessonId = Optional.of(lessonId);
      return this;
    }

    @JsonProperty("Lesson")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder lessonId(Optional<String> lessonId) {
      // Stored as given; the Builder default of absent is replaced only by what the caller or
      // deserializer passes.
      this.lessonId = lessonId;
      return this;
    }

    public final Builder addedById(String addedById) {
      this.addedById = Optional.of(addedById);
      return this;
    }

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder addedById(Optional<String> addedById) {
      this.addedById = addedById;
      return this;
    }

    @JsonProperty("Type")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return this;
    }

    @JsonFormat(
        pattern = "yyyy-MM-dd",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    @JsonFormat(
        pattern = "yyyy-MM-dd HH:mm:ss",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public final Builder addDate(LocalDateTime addDate) {
      this.addDate = Preconditions.checkNotNull(addDate, "addDate");
      initBits &= ~INIT_BIT_ADD_DATE;
      return this;
    }

    @JsonProperty("LessonNo")
    public final Builder lessonNumber(int lessonNumber) {
      // Any int is accepted; the bit, not the value, records that it was set, since 0 is also the
      // unset default.
      this.lessonNumber = lessonNumber;
      initBits &= ~INIT_BIT_LESSON_NUMBER;
      return this;
    }

    @JsonProperty("semester")
    public final Builder semester(int semester) {
      this.semester = semester;
      initBits &= ~INIT_BIT_SEMESTER;
      return this;
    }

    public ImmutableAttendance build() {
      // For example, with only id and date set, initBits is 0x3f with 0x1 and 0x4 cleared, which
      // is 0x3a. The message then lists categoryId, addDate, lessonNumber and semester.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAttendance(id, lessonId, addedById, categoryId, date, addDate, lessonNumber, semester);
    }
    private String formatRequiredAttributesMessage() {
      // Names are listed in bit order, one entry for each bit still set in initBits.
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_CATEGORY_ID) != 0) attributes.add("categoryId");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_ADD_DATE) != 0) attributes.add("addDate");
      if ((initBits & INIT_BIT_LESSON_NUMBER) != 0) attributes.add("lessonNumber");
      if ((initBits & INIT_BIT_SEMESTER) != 0) attributes.add("semester");
      return "Cannot build Attendance, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable carrier used only as the input of fromJson. Field auto-detection is turned off, so
   * only the annotated setters receive JSON values.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends Attendance {
    String id;
    /**
     * Defaults to absent, so fromJson passes absent to the Builder when the property is missing.
     */
    Optional<String> lessonId = Optional.absent();
    Optional<String> addedById = Optional.absent();
    String categoryId;
    LocalDate date;
    LocalDateTime addDate;
    int lessonNumber;
    /**
     * Set to true only by setLessonNumber, which lets fromJson tell an explicit zero apart from an
     * absent "LessonNo".
     */
    boolean lessonNumberIsSet;
    int semester;
    /**
     * Same role for "semester" as lessonNumberIsSet has for "LessonNo".
     */
    boolean semesterIsSet;

    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }

    @JsonProperty("Lesson")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setLessonId(Optional<String> lessonId) {
      this.lessonId = lessonId;
    }

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setAddedById(Optional<String> addedById) {
      this.addedById = addedById;
    }

    @JsonProperty("Type")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
    }

    @JsonFormat(
        pattern = "yyyy-MM-dd",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("date")
    public void setDate(LocalDate date) {
      this.date = date;
    }

    @JsonFormat(
        pattern = "yyyy-MM-dd HH:mm:ss",
        shape = JsonFormat.Shape.STRING)
    @JsonProperty("addDate")
    public void setAddDate(LocalDateTime addDate) {
      this.addDate = addDate;
    }

    @JsonProperty("LessonNo")
    public void setLessonNumber(int lessonNumber) {
      this.lessonNumber = lessonNumber;
      // Marks the property as present even when its value is zero.
      this.lessonNumberIsSet = true;
    }

    @JsonProperty("semester")
    public void setSemester(int semester) {
      this.semester = semester;
      this.semesterIsSet = true;
    }

    /**
     * The accessors exist only to satisfy Attendance; the holder is never meant to be read as a
     * record, so any call throws UnsupportedOperationException.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> lessonId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> addedById() { throw new UnsupportedOperationException(); }
    @Override
    public String categoryId() { throw new UnsupportedOperationException(); }
    @Override
    public LocalDate date() { throw new UnsupportedOperationException(); }
    @Override
    public LocalDateTime addDate() { throw new UnsupportedOperationException(); }
    @Override
    public int lessonNumber() { throw new UnsupportedOperationException(); }
    @Override
    public int semester() { throw new UnsupportedOperationException(); }
  }
}
