/*
 * Holds one calendar event as an immutable value with six required attributes, built through a
 * bit-tracking Builder and read from JSON by Jackson. Every instance comes from Builder.build or
 * from a withX copy method, and each of these rejects null, so all reference fields are non-null
 * once an instance exists. JSON input goes first into the mutable Json holder, then fromJson
 * copies the fields that are present into a Builder, and build checks that nothing is missing. The
 * category and CreatedBy keys are read through IdDeserializer on all three paths: accessors, Json
 * setters and Builder setters. equals, hashCode and toString all cover the same six attributes.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;

import pl.calrimex.client.api.IdDeserializer;

/**
 * Instances never change after construction; a "modification" returns a new object or this.
 */
@SuppressWarnings({"all"})
public final class ImmutableEvent extends Event {
  // Every field is non-null whenever an object exists, and equalTo and hashCode call methods on
  // them without null checks because of this.
  private final String id;
  private final String content;
  private final LocalDate date;
  private final String category;
  private final int lessonNo;
  private final String addedBy;

  // Stores values unchecked, so it stays private; build and the withX methods do all validation
  // before they reach it.
  private ImmutableEvent(
      String id,
      String content,
      LocalDate date,
      String category,
      int lessonNo,
      String addedBy) {
    this.id = id;
    this.content = content;
    this.date = date;
    this.category = category;
    this.lessonNo = lessonNo;
    this.addedBy = addedBy;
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
   * @return The value of the {@code content} attribute
   */
  @JsonProperty("content")
  @Override
  public String content() {
    return content;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @JsonProperty("date")
  @Override
  public LocalDate date() {
    return date;
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @JsonProperty("category")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String category() {
    // The JSON value for category is turned into a String by IdDeserializer, and the Json holder
    // and the Builder declare the same deserializer for it.
    return category;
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
   * @return The value of the {@code addedBy} attribute
   */
  @JsonProperty(value = "CreatedBy")
  @JsonDeserialize(using = IdDeserializer.class)
  @Override
  public String addedBy() {
    // Written and read under the JSON key CreatedBy, not addedBy; the Json setter and the Builder
    // setter use the same key, so it must change in all three places together.
    return addedBy;
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEvent withId(String value) {
    // equals runs before the null check. A null value makes equals false, so checkNotNull then
    // throws NullPointerException with message "id". An equal value returns this without
    // allocating.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableEvent(newValue, this.content, this.date, this.category, this.lessonNo, this.addedBy);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for content
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEvent withContent(String value) {
    if (this.content.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "content");
    return new ImmutableEvent(this.id, newValue, this.date, this.category, this.lessonNo, this.addedBy);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEvent withDate(LocalDate value) {
    // Compares references, not values, so a LocalDate equal to the current one but held in a
    // different object still produces a new copy; that copy equals this.
    if (this.date == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "date");
    return new ImmutableEvent(this.id, this.content, newValue, this.category, this.lessonNo, this.addedBy);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEvent withCategory(String value) {
    if (this.category.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "category");
    return new ImmutableEvent(this.id, this.content, this.date, newValue, this.lessonNo, this.addedBy);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lessonNo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEvent withLessonNo(int value) {
    // A plain int comparison; with no null case, any int is accepted.
    if (this.lessonNo == value) return this;
    return new ImmutableEvent(this.id, this.content, this.date, this.category, value, this.addedBy);
  }

  /**
   * Copy the current immutable object with a modified attribute.
   * A value equal check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addedBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEvent withAddedBy(String value) {
    if (this.addedBy.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "addedBy");
    return new ImmutableEvent(this.id, this.content, this.date, this.category, this.lessonNo, newValue);
  }

  // Only another ImmutableEvent can be equal. A different Event subclass with identical attribute
  // values compares unequal.
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEvent
        && equalTo((ImmutableEvent) another);
  }

  // Compares all six attributes in the same order hashCode mixes them, which keeps equal objects
  // hashing alike.
  private boolean equalTo(ImmutableEvent another) {
    return id.equals(another.id)
        && content.equals(another.content)
        && date.equals(another.date)
        && category.equals(another.category)
        && lessonNo == another.lessonNo
        && addedBy.equals(another.addedBy);
  }

  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + x, starting from 5381. Before id is added, h becomes 5381 +
    // (5381 << 5) = 5381 + 172192 = 177573. int overflow wraps silently, which the hash tolerates.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + content.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + category.hashCode();
    // lessonNo is an int, so its own value is mixed in directly.
    h += (h << 5) + lessonNo;
    h += (h << 5) + addedBy.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Event} with attribute values.
   */
  @Override
  public String toString() {
    // The label is "Event", not the concrete class name.
    return MoreObjects.toStringHelper("Event")
        .omitNullValues()
        .add("id", id)
        .add("content", content)
        .add("date", date)
        .add("category", category)
        .add("lessonNo", lessonNo)
        .add("addedBy", addedBy)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends Event {
    /**
     * Mutable staging target that Jackson fills only through the annotated setters, because field
     * auto-detection is turned off. The setters take the same JSON keys and deserializers as the
     * accessors.
     */
    String id;
    String content;
    LocalDate date;
    String category;
    /**
     * An int cannot be null, so this flag records whether lessonNo actually appeared. Without it,
     * a missing lessonNo could not be told apart from lessonNo 0.
     */
    boolean lessonNoIsSet;
    int lessonNo;
    String addedBy;
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("content")
    public void setContent(String content) {
      this.content = content;
    }
    @JsonProperty("date")
    public void setDate(LocalDate date) {
      this.date = date;
    }
    @JsonProperty("category")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setCategory(String category) {
      this.category = category;
    }
    @JsonProperty("lessonNo")
    public void setLessonNo(int lessonNo) {
      this.lessonNo = lessonNo;
      // Setting the flag here lets fromJson pass the value on even when it is 0.
      this.lessonNoIsSet = true;
    }
    @JsonProperty("CreatedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public void setAddedBy(String addedBy) {
      this.addedBy = addedBy;
    }
    /**
     * These accessors throw, so a Json object cannot stand in for a real Event; fromJson reads its
     * package-private fields directly.
     */
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String content() { throw new UnsupportedOperationException(); }
    @Override
    public LocalDate date() { throw new UnsupportedOperationException(); }
    @Override
    public String category() { throw new UnsupportedOperationException(); }
    @Override
    public int lessonNo() { throw new UnsupportedOperationException(); }
    @Override
    public String addedBy() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEvent fromJson(Json json) {
    // Copies only the values that arrived. Each absent attribute leaves its init bit set, so build
    // throws IllegalStateException naming it. For example, JSON without date and CreatedBy fails
    // with [date, addedBy].
    Builder builder = ImmutableEvent.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.content != null) {
      builder.content(json.content);
    }
    if (json.date != null) {
      builder.date(json.date);
    }
    if (json.category != null) {
      builder.category(json.category);
    }
    // Checked by flag rather than by null, so an explicit lessonNo of 0 is kept.
    if (json.lessonNoIsSet) {
      builder.lessonNo(json.lessonNo);
    }
    if (json.addedBy != null) {
      builder.addedBy(json.addedBy);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Event} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Event instance
   */
  public static ImmutableEvent copyOf(Event instance) {
    // An ImmutableEvent is returned as the same object. Any other Event is read once through its
    // accessors. A null instance fails inside Builder.from with NullPointerException.
    if (instance instanceof ImmutableEvent) {
      return (ImmutableEvent) instance;
    }
    return ImmutableEvent.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEvent ImmutableEvent}.
   * <pre>
   * ImmutableEvent.builder()
   *    .id(String) // required {@link Event#id() id}
   *    .content(String) // required {@link Event#content() content}
   *    .date(org.joda.time.LocalDate) // required {@link Event#date() date}
   *    .category(String) // required {@link Event#category() category}
   *    .lessonNo(int) // required {@link Event#lessonNo() lessonNo}
   *    .addedBy(String) // required {@link Event#addedBy() addedBy}
   *    .build();
   * </pre>
   * @return A new ImmutableEvent builder
   */
  public static ImmutableEvent.Builder builder() {
    return new ImmutableEvent.Builder();
  }

  /**
   * Builds instances of {@code Event}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. The setters and formatRequiredAttributesMessage use
     * the same values as hex literals, so those literals must stay in step with these constants.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_CONTENT = 0x2L;
    private static final long INIT_BIT_DATE = 0x4L;
    private static final long INIT_BIT_CATEGORY = 0x8L;
    private static final long INIT_BIT_LESSON_NO = 0x10L;
    private static final long INIT_BIT_ADDED_BY = 0x20L;
    /**
     * 0x3f has all six low bits set, so every attribute starts missing. After id(...) and
     * date(...) it is 0x3f & ~0x1 & ~0x4 = 0x3a, still nonzero, so build would throw.
     */
    private long initBits = 0x3f;

    private String id;
    private String content;
    private LocalDate date;
    private String category;
    private int lessonNo;
    private String addedBy;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Event} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Event instance) {
      // Fails fast on null; the private overload then copies all six attributes through the public
      // setters, clearing their bits.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Shared by both public overloads. bits lives only for this call and only guards id, so id is
     * assigned once even when the object is both an Event and an Identifiable. Each setter
     * null-checks, so a null accessor result throws midway and leaves the earlier values already
     * written.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof Event) {
        Event instance = (Event) object;
        date(instance.date());
        lessonNo(instance.lessonNo());
        // bits is still 0 here, so this branch always runs; the flag only matters for the
        // Identifiable check that follows.
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        category(instance.category());
        addedBy(instance.addedBy());
        content(instance.content());
      }
      // For an object that is Identifiable but not an Event, only id is copied. The other five
      // bits stay set, and build fails unless those attributes are supplied separately.
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link Event#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      // Null is rejected before anything is stored, so a failed call leaves both the field and its
      // bit unchanged. A second call overwrites the value and the bit stays cleared.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link Event#content() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("content")
    public final Builder content(String content) {
      this.content = Preconditions.checkNotNull(content, "content");
      initBits &= ~0x2L;
      return this;
    }

    /**
     * Initializes the value for the {@link Event#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("date")
    public final Builder date(LocalDate date) {
      this.date = Preconditions.checkNotNull(date, "date");
      initBits &= ~0x4L;
      return this;
    }

    /**
     * Initializes the value for the {@link Event#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("category")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder category(String category) {
      this.category = Preconditions.checkNotNull(category, "category");
      initBits &= ~0x8L;
      return this;
    }

    /**
     * Initializes the value for the {@link Event#lessonNo() lessonNo} attribute.
     * @param lessonNo The value for lessonNo 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lessonNo")
    public final Builder lessonNo(int lessonNo) {
      // There is no null check for an int, so any value, including 0 or a negative one, marks
      // lessonNo as set.
      this.lessonNo = lessonNo;
      initBits &= ~0x10L;
      return this;
    }

    /**
     * Initializes the value for the {@link Event#addedBy() addedBy} attribute.
     * @param addedBy The value for addedBy 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "CreatedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public final Builder addedBy(String addedBy) {
      this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
      initBits &= ~0x20L;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEvent ImmutableEvent}.
     * @return An immutable instance of Event
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEvent build() {
      // Any bit still set means some required setter was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEvent(id, content, date, category, lessonNo, addedBy);
    }

    /**
     * Lists missing attributes in declaration order. For example, initBits 0x12 (bits 0x10 and
     * 0x2) gives [content, lessonNo].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & 0x1L) != 0) attributes.add("id");
      if ((initBits & 0x2L) != 0) attributes.add("content");
      if ((initBits & 0x4L) != 0) attributes.add("date");
      if ((initBits & 0x8L) != 0) attributes.add("category");
      if ((initBits & 0x10L) != 0) attributes.add("lessonNo");
      if ((initBits & 0x20L) != 0) attributes.add("addedBy");
      return "Cannot build Event, some of required attributes are not set " + attributes;
    }
  }
}
