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

import pl.calrimex.client.api.IdDeserializer;

@SuppressWarnings({"all"})
public final class ImmutableAnnouncement extends Announcement {
  private final String id;
  private final LocalDate startDate;
  private final LocalDate endDate;
  private final String subject;
  private final String content;
  private final String addedBy;

  // The constructor is reached only from the builder and the with-methods, and both reject null.
  // All six fields are therefore non-null, which equalTo and hashCode rely on when they
  // dereference them without checks.
  private ImmutableAnnouncement(
      String id,
      LocalDate startDate,
      LocalDate endDate,
      String subject,
      String content,
      String addedBy) {
    this.id = id;
    this.startDate = startDate;
    this.endDate = endDate;
    this.subject = subject;
    this.content = content;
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
   * @return The value of the {@code startDate} attribute
   */
  @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
  @JsonProperty("startDate")
  @Override
  public LocalDate startDate() {
    return startDate;
  }

  /**
   * @return The value of the {@code endDate} attribute
   */
  @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
  @JsonProperty("endDate")
  @Override
  public LocalDate endDate() {
    return endDate;
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @JsonProperty("subject")
  @Override
  public String subject() {
    return subject;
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
   * @return The value of the {@code addedBy} attribute
   */
  @JsonDeserialize(using=IdDeserializer.class)
  @JsonProperty("addedBy")
  @Override
  public String addedBy() {
    return addedBy;
  }

  /**
   * Copy the current immutable object with a value for {@link Announcement#id() id} attribute
   * A value strict equality check (by {@code equals}) is used to determine whether to update
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnouncement withId(String value) {
    // Passing null makes equals return false, and then checkNotNull throws NullPointerException. A
    // null id can therefore never enter an instance through this method.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableAnnouncement(newValue, this.startDate, this.endDate, this.subject, this.content, this.addedBy);
  }

  /**
   * Copy the current immutable object with a value for {@link Announcement#startDate() startDate} attribute
   * A shallow reference equality check (by {@code ==}) is used to prevent copying the same value
   * @param value A new value for startDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnouncement withStartDate(LocalDate value) {
    // The check here is identity, not equals. An equal but distinct LocalDate still produces a new
    // copy, which is harmless because the copy compares equal.
    if (this.startDate == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "startDate");
    return new ImmutableAnnouncement(this.id, newValue, this.endDate, this.subject, this.content, this.addedBy);
  }

  /**
   * Copy the current immutable object with a value for {@link Announcement#endDate() endDate} attribute
   * A shallow reference equality check (by {@code ==}) is used to prevent copying the same value
   * @param value A new value for endDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnouncement withEndDate(LocalDate value) {
    // As with startDate, an equal but distinct endDate passes the identity check and yields a new
    // instance that equals this one.
    if (this.endDate == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "endDate");
    return new ImmutableAnnouncement(this.id, this.startDate, newValue, this.subject, this.content, this.addedBy);
  }

  /**
   * Copy the current immutable object with a value for {@link Announcement#subject() subject} attribute
   * A value strict equality check (by {@code equals}) is used to determine whether to update
   * @param value A new value for subject
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnouncement withSubject(String value) {
    // Passing null fails the equals check and then throws in checkNotNull. The same rule holds for
    // the other String with-methods.
    if (this.subject.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, newValue, this.content, this.addedBy);
  }

  /**
   * Copy the current immutable object with a value for {@link Announcement#content() content} attribute
   * A value strict equality check (by {@code equals}) is used to determine whether to update
   * @param value A new value for content
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnouncement withContent(String value) {
    if (this.content.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "content");
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, this.subject, newValue, this.addedBy);
  }

  /**
   * Copy the current immutable object with a value for {@link Announcement#addedBy() addedBy} attribute
   * A value strict equality check (by {@code equals}) is used to determine whether to update
   * @param value A new value for addedBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAnnouncement withAddedBy(String value) {
    if (this.addedBy.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "addedBy");
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, this.subject, this.content, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAnnouncement} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // The instanceof test also rejects null and any other Announcement implementation, even one
    // holding the same values.
    if (this == another) return true;
    return another instanceof ImmutableAnnouncement
        && equalTo((ImmutableAnnouncement) another);
  }

  private boolean equalTo(ImmutableAnnouncement another) {
    return id.equals(another.id)
        && startDate.equals(another.startDate)
        && endDate.equals(another.endDate)
        && subject.equals(another.subject)
        && content.equals(another.content)
        && addedBy.equals(another.addedBy);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code startDate}, {@code endDate}, {@code subject}, {@code content}, {@code addedBy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This computes h = h * 33 + attributeHash for each attribute, because (h << 5) + h equals 33
    // * h. For example, the first step gives 5381 * 33 + id.hashCode(), which is 177573 +
    // id.hashCode(). Arithmetic wraps on int overflow, which is acceptable for a hash. The
    // attribute order must stay in step with equalTo so that equal values still hash equally.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + startDate.hashCode();
    h += (h << 5) + endDate.hashCode();
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + content.hashCode();
    h += (h << 5) + addedBy.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Announcement} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Because the fields are never null, omitNullValues drops nothing for instances built here.
    return MoreObjects.toStringHelper("Announcement")
        .omitNullValues()
        .add("id", id)
        .add("startDate", startDate)
        .add("endDate", endDate)
        .add("subject", subject)
        .add("content", content)
        .add("addedBy", addedBy)
        .toString();
  }

  // Jackson first binds the payload into the lenient Json holder, where any field may be missing
  // or null. Only non-null fields are then passed to the builder. A field absent from the payload
  // leaves its init bit set, so build() throws IllegalStateException and names the missing
  // attributes.
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAnnouncement fromJson(Json json) {
    Announcement.Builder builder = new Announcement.Builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.startDate != null) {
      builder.startDate(json.startDate);
    }
    if (json.endDate != null) {
      builder.endDate(json.endDate);
    }
    if (json.subject != null) {
      builder.subject(json.subject);
    }
    if (json.content != null) {
      builder.content(json.content);
    }
    if (json.addedBy != null) {
      builder.addedBy(json.addedBy);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Announcement} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Announcement instance
   */
  public static ImmutableAnnouncement copyOf(Announcement instance) {
    // Instances are immutable, so an existing ImmutableAnnouncement can be shared instead of
    // copied.
    if (instance instanceof ImmutableAnnouncement) {
      return (ImmutableAnnouncement) instance;
    }
    // Any other implementation is read through its accessors. Build fails if one of them returns
    // null.
    return new Announcement.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link Announcement Announcement}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_START_DATE = 0x2L;
    private static final long INIT_BIT_END_DATE = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_CONTENT = 0x10L;
    private static final long INIT_BIT_ADDED_BY = 0x20L;
    /**
     * Each of the six required attributes owns one bit, and 0x3f has all six set. A setter clears
     * its bit, and build() succeeds only when the mask reaches 0. Calling a setter twice clears
     * the same bit again and simply overwrites the value.
     */
    private long initBits = 0x3fL;

    private String id;
    private LocalDate startDate;
    private LocalDate endDate;
    private String subject;
    private String content;
    private String addedBy;

    /**
     * Only the Announcement.Builder subclass may be instantiated, so every builder returned by the
     * chained setters can be cast to Announcement.Builder without failing.
     */
    public Builder() {
      if (!(this instanceof Announcement.Builder)) throw new UnsupportedOperationException("Use: new Announcement.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Announcement.Builder from(Announcement instance) {
      // The null check runs before the Object overload, so the message names the parameter instead
      // of failing on a cast.
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (Announcement.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Announcement.Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return (Announcement.Builder) this;
    }

    /**
     * The local bits mask makes sure id is set only once when the object is both an Announcement
     * and an Identifiable. The Announcement branch runs first and sets bit 0x1, so the
     * Identifiable branch then skips id. Each setter called here rejects null, so a source with a
     * null attribute throws NullPointerException partway through copying.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof Announcement) {
        Announcement instance = (Announcement) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        endDate(instance.endDate());
        subject(instance.subject());
        addedBy(instance.addedBy());
        startDate(instance.startDate());
        content(instance.content());
      }
      if (object instanceof Identifiable) {
        Identifiable instance = (Identifiable) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link Announcement#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Announcement.Builder id(String id) {
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (Announcement.Builder) this;
    }

    /**
     * Initializes the value for the {@link Announcement#startDate() startDate} attribute.
     * @param startDate The value for startDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
    @JsonProperty("startDate")
    public final Announcement.Builder startDate(LocalDate startDate) {
      this.startDate = Preconditions.checkNotNull(startDate, "startDate");
      initBits &= ~INIT_BIT_START_DATE;
      return (Announcement.Builder) this;
    }

    /**
     * Initializes the value for the {@link Announcement#endDate() endDate} attribute.
     * @param endDate The value for endDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
    @JsonProperty("endDate")
    public final Announcement.Builder endDate(LocalDate endDate) {
      this.endDate = Preconditions.checkNotNull(endDate, "endDate");
      initBits &= ~INIT_BIT_END_DATE;
      return (Announcement.Builder) this;
    }

    /**
     * Initializes the value for the {@link Announcement#subject() subject} attribute.
     * @param subject The value for subject 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subject")
    public final Announcement.Builder subject(String subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return (Announcement.Builder) this;
    }

    /**
     * Initializes the value for the {@link Announcement#content() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("content")
    public final Announcement.Builder content(String content) {
      this.content = Preconditions.checkNotNull(content, "content");
      initBits &= ~INIT_BIT_CONTENT;
      return (Announcement.Builder) this;
    }

    /**
     * Initializes the value for the {@link Announcement#addedBy() addedBy} attribute.
     * @param addedBy The value for addedBy 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonDeserialize(using=IdDeserializer.class)
    @JsonProperty("addedBy")
    public final Announcement.Builder addedBy(String addedBy) {
      this.addedBy = Preconditions.checkNotNull(addedBy, "addedBy");
      initBits &= ~INIT_BIT_ADDED_BY;
      return (Announcement.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableAnnouncement ImmutableAnnouncement}.
     * @return An immutable instance of Announcement
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAnnouncement build() {
      // The order of the checks below matches the bit order, so the message lists missing
      // attributes as id, startDate, endDate, subject, content, addedBy.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAnnouncement(
          id,
          startDate,
          endDate,
          subject,
          content,
          addedBy);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_START_DATE) != 0) attributes.add("startDate");
      if ((initBits & INIT_BIT_END_DATE) != 0) attributes.add("endDate");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      if ((initBits & INIT_BIT_ADDED_BY) != 0) attributes.add("addedBy");
      return "Cannot build Announcement, some of required attributes are not set " + attributes;
    }
  }

  // This class is a mutable target used only during deserialization. Field auto-detection is off,
  // so values arrive only through the annotated setters. Its getters throw, because the instance
  // is read directly by fromJson and is never used as an Announcement.
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends Announcement {
    String id;
    LocalDate startDate;
    LocalDate endDate;
    String subject;
    String content;
    String addedBy;
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @Override
    public LocalDate startDate() { throw new UnsupportedOperationException(); }
    /**
     * Dates are exchanged as yyyy-MM-dd strings. The same pattern appears on the accessor and the
     * builder so that reading and writing use one format.
     */
    @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
    @JsonProperty("startDate")
    public void setStartDate(LocalDate startDate) {
      this.startDate = startDate;
    }
    @Override
    public LocalDate endDate() { throw new UnsupportedOperationException(); }
    @JsonFormat(pattern="yyyy-MM-dd", shape=JsonFormat.Shape.STRING)
    @JsonProperty("endDate")
    public void setEndDate(LocalDate endDate) {
      this.endDate = endDate;
    }
    @Override
    public String subject() { throw new UnsupportedOperationException(); }
    @JsonProperty("subject")
    public void setSubject(String subject) {
      this.subject = subject;
    }
    @Override
    public String content() { throw new UnsupportedOperationException(); }
    @JsonProperty("content")
    public void setContent(String content) {
      this.content = content;
    }
    @Override
    public String addedBy() { throw new UnsupportedOperationException(); }
    /**
     * The addedBy value is decoded by IdDeserializer instead of being read as a plain string,
     * matching the annotation on the accessor and the builder setter.
     */
    @JsonDeserialize(using=IdDeserializer.class)
    @JsonProperty("addedBy")
    public void setAddedBy(String addedBy) {
      this.addedBy = addedBy;
    }
  }
}
