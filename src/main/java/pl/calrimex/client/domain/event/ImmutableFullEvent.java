/*
 * Holds one event as an immutable value of eight attributes and offers two ways to make one: the
 * nested Builder, which collects values, tracks the missing ones in a bit mask and refuses to
 * build until all eight are set; and the with* methods, which copy an existing value with one
 * attribute changed. copyOf links the two by passing any other FullEvent through Builder.from.
 * Every reference setter and with* method rejects null, so every built instance has non-null
 * reference fields. equals, hashCode and toString rely on this when they use the fields without
 * null checks.
 */
package pl.calrimex.client.domain.event;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;

import pl.calrimex.client.domain.Identifiable;
import pl.calrimex.client.domain.Teacher;

@SuppressWarnings({"all"})
public final class ImmutableFullEvent extends FullEvent {
  // Reference fields are never null once built: the constructor is private, only build and the
  // with* methods call it, and each of those checks its values first.
  private final EventCategory category;
  private final Teacher addedBy;
  private final String id;
  private final String content;
  private final LocalDate date;
  private final String categoryId;
  private final int lessonNo;
  private final String addedById;

  // Stores the arguments as given with no checks of its own, so any new caller must reject null
  // the way build and the with* methods do.
  private ImmutableFullEvent(EventCategory category, Teacher addedBy, String id, String content, LocalDate date, String categoryId, int lessonNo, String addedById) {
    this.category = category;
    this.addedBy = addedBy;
    this.id = id;
    this.content = content;
    this.date = date;
    this.categoryId = categoryId;
    this.lessonNo = lessonNo;
    this.addedById = addedById;
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @Override
  public EventCategory category() {
    return category;
  }

  /**
   * @return The value of the {@code addedBy} attribute
   */
  @Override
  public Teacher addedBy() {
    return addedBy;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code content} attribute
   */
  @Override
  public String content() {
    return content;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code categoryId} attribute
   */
  @Override
  public String categoryId() {
    return categoryId;
  }

  /**
   * @return The value of the {@code lessonNo} attribute
   */
  @Override
  public int lessonNo() {
    return lessonNo;
  }

  /**
   * @return The value of the {@code addedById} attribute
   */
  @Override
  public String addedById() {
    return addedById;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#category() category} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withCategory(EventCategory value) {
    // The shortcut tests identity, not equals, so an equal but distinct category still yields a
    // new copy. A null value fails the identity test, then checkNotNull throws, so no copy is ever
    // made with null.
    if (this.category == value) return this;
    EventCategory newValue = Preconditions.checkNotNull(value, "category");
    return new ImmutableFullEvent(newValue, this.addedBy, this.id, this.content, this.date, this.categoryId, this.lessonNo, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#addedBy() addedBy} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withAddedBy(Teacher value) {
    if (this.addedBy == value) return this;
    Teacher newValue = Preconditions.checkNotNull(value, "addedBy");
    return new ImmutableFullEvent(this.category, newValue, this.id, this.content, this.date, this.categoryId, this.lessonNo, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withId(String value) {
    // Here equals is used, so an equal string returns this unchanged. For null, equals returns
    // false and the following checkNotNull throws a NullPointerException naming id.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableFullEvent(this.category, this.addedBy, newValue, this.content, this.date, this.categoryId, this.lessonNo, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#content() content} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for content
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withContent(String value) {
    if (this.content.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "content");
    return new ImmutableFullEvent(this.category, this.addedBy, this.id, newValue, this.date, this.categoryId, this.lessonNo, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#date() date} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withDate(LocalDate value) {
    // As with category, the shortcut uses ==, so an equal LocalDate held in another object
    // produces a new instance whose other fields are shared with this one.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableFullEvent(this.category, this.addedBy, this.id, this.content, newValue, this.categoryId, this.lessonNo, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#categoryId() categoryId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for categoryId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withCategoryId(String value) {
    if (this.categoryId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "categoryId");
    return new ImmutableFullEvent(this.category, this.addedBy, this.id, this.content, this.date, newValue, this.lessonNo, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#lessonNo() lessonNo} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withLessonNo(int value) {
    // An int has no null to check: any value, including zero or a negative one, is accepted if it
    // differs from the current one; otherwise this is returned.
    if (this.lessonNo == value) return this;
    return new ImmutableFullEvent(this.category, this.addedBy, this.id, this.content, this.date, this.categoryId, value, this.addedById);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FullEvent#addedById() addedById} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedById
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFullEvent withAddedById(String value) {
    // Like every with* method, this leaves this untouched; the copy shares the same references for
    // all seven unchanged fields.
    if (this.addedById.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "addedById");
    return new ImmutableFullEvent(this.category, this.addedBy, this.id, this.content, this.date, this.categoryId, this.lessonNo, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFullEvent} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only another ImmutableFullEvent can be equal. A different FullEvent implementation with the
    // same values compares false, and so does null, because instanceof fails.
    if (this == another) return true;
    return another instanceof ImmutableFullEvent
        && equalTo((ImmutableFullEvent) another);
  }

  private boolean equalTo(ImmutableFullEvent another) {
    // Compares the same eight attributes that hashCode mixes, so equal instances always hash
    // alike; the non-null invariant is why no field needs a null guard.
    return category.equals(another.category)
        && addedBy.equals(another.addedBy)
        && id.equals(another.id)
        && content.equals(another.content)
        && date.equals(another.date)
        && categoryId.equals(another.categoryId)
        && lessonNo == another.lessonNo
        && addedById.equals(another.addedById);
  }

  /**
   * Computes a hash code from attributes: {@code category}, {@code addedBy}, {@code id}, {@code content}, {@code date}, {@code categoryId}, {@code lessonNo}, {@code addedById}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next, since h + (h << 5) is 33h. The first step gives 5381 *
    // 33 + category hash = 177573 + that hash. Int overflow wraps, and the order of the steps
    // changes the result for the same values.
    int h = 5381;
    h += (h << 5) + category.hashCode();
    h += (h << 5) + addedBy.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + content.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + categoryId.hashCode();
    // lessonNo is mixed in as its own value, so lesson 3 adds exactly 3 at this step.
    h += (h << 5) + lessonNo;
    h += (h << 5) + addedById.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FullEvent} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The output is labelled FullEvent rather than the class name. omitNullValues drops nothing
    // for built instances, since none of their reference fields is null, and the int lessonNo is
    // always printed.
    return MoreObjects.toStringHelper("FullEvent")
        .omitNullValues()
        .add("category", category)
        .add("addedBy", addedBy)
        .add("id", id)
        .add("content", content)
        .add("date", date)
        .add("categoryId", categoryId)
        .add("lessonNo", lessonNo)
        .add("addedById", addedById)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link FullEvent} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FullEvent instance
   */
  public static ImmutableFullEvent copyOf(FullEvent instance) {
    // An instance that is already immutable is returned itself, not copied, so the caller may get
    // back the very object it passed in.
    if (instance instanceof ImmutableFullEvent) {
      return (ImmutableFullEvent) instance;
    }
    // Any other implementation goes through Builder.from, which copies what the instance's types
    // expose. A null from an accessor makes the matching setter throw, and build throws
    // IllegalStateException if any attribute stayed unset.
    return ImmutableFullEvent.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFullEvent ImmutableFullEvent}.
   * @return A new ImmutableFullEvent builder
   */
  public static ImmutableFullEvent.Builder builder() {
    return new ImmutableFullEvent.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFullEvent ImmutableFullEvent}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * There is one bit per attribute, eight in all, so the full mask is 0xff; the bit order also
     * fixes the order in which missing names are listed.
     */
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_ADDED_BY = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_CONTENT = 0x8L;
    private static final long INIT_BIT_DATE = 0x10L;
    private static final long INIT_BIT_CATEGORY_ID = 0x20L;
    private static final long INIT_BIT_LESSON_NO = 0x40L;
    private static final long INIT_BIT_ADDED_BY_ID = 0x80L;
    /**
     * Starts with every bit set, meaning nothing is initialized. Each setter clears its own bit,
     * and build requires the mask to reach zero: setting all but date leaves 0x10, and build
     * reports date. Setting an attribute twice just overwrites it.
     */
    private long initBits = 0xffL;

    private EventCategory category;
    private Teacher addedBy;
    private String id;
    private String content;
    private LocalDate date;
    private String categoryId;
    /**
     * This is a primitive that defaults to zero, yet INIT_BIT_LESSON_NO still tracks it, so
     * leaving it unset fails build instead of quietly using 0.
     */
    private int lessonNo;
    private String addedById;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      // All three public overloads check for null and then share the private from(Object), which
      // chooses by instanceof what to copy; for a plain Identifiable, only id is copied.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BaseEvent} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseEvent instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code FullEvent} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FullEvent instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // bits is local to one call, and only its lowest bit is used, to record that id was copied.
      // An object that is both Identifiable and BaseEvent therefore gets id set once, from the
      // Identifiable branch. It is separate from initBits.
      long bits = 0;
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
      // Copies the six attributes a BaseEvent exposes, replacing any values already in the
      // builder; the id step is skipped if the Identifiable branch already ran.
      if (object instanceof BaseEvent) {
        BaseEvent instance = (BaseEvent) object;
        date(instance.date());
        lessonNo(instance.lessonNo());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        content(instance.content());
        categoryId(instance.categoryId());
        addedById(instance.addedById());
      }
      // These are independent ifs, not else-ifs, so one object can contribute through all three
      // branches; only a FullEvent supplies category and addedBy.
      if (object instanceof FullEvent) {
        FullEvent instance = (FullEvent) object;
        category(instance.category());
        addedBy(instance.addedBy());
      }
    }

    /**
     * Initializes the value for the {@link FullEvent#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder category(EventCategory category) {
      // Null is rejected before any state changes, so a failed call leaves both the field and its
      // bit as they were.
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#addedBy() addedBy} attribute.
     * @param addedBy The value for addedBy 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedBy(Teacher addedBy) {
      this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
      initBits &= ~INIT_BIT_ADDED_BY;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#content() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder content(String content) {
      this.content = Preconditions.checkNotNull(content, "content");
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#categoryId() categoryId} attribute.
     * @param categoryId The value for categoryId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder categoryId(String categoryId) {
      this.categoryId = Preconditions.checkNotNull(categoryId, "categoryId");
      initBits &= ~INIT_BIT_CATEGORY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lessonNo(int lessonNo) {
      // No null check applies; any int, zero included, counts as set once this clears the bit.
      this.lessonNo = lessonNo;
      initBits &= ~INIT_BIT_LESSON_NO;
      return this;
    }

    /**
     * Initializes the value for the {@link FullEvent#addedById() addedById} attribute.
     * @param addedById The value for addedById 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addedById(String addedById) {
      this.addedById = Preconditions.checkNotNull(addedById, "addedById");
      initBits &= ~INIT_BIT_ADDED_BY_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFullEvent ImmutableFullEvent}.
     * @return An immutable instance of FullEvent
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableFullEvent build() {
      // A remaining bit means some attribute was never set. The builder is not reset, so a caller
      // can set the missing values and call build again.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFullEvent(category, addedBy, id, content, date, categoryId, lessonNo, addedById);
    }

    /**
     * Walks the bits in declaration order, so with initBits 0x12 (0x10 plus 0x02) the message ends
     * with [addedBy, date].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_ADDED_BY) != 0) attributes.add("addedBy");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_CATEGORY_ID) != 0) attributes.add("categoryId");
      if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
      if ((initBits & INIT_BIT_ADDED_BY_ID) != 0) attributes.add("addedById");
      return "Cannot build FullEvent, some of required attributes are not set " + attributes;
    }
  }
}
