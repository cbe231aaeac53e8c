/*
 * Immutable value implementation of Announcement, with a builder, with-methods that make copies,
 * and a JSON binding path. Instances come from Builder.build(), which requires id, startDate,
 * endDate, subject and content and defaults addedById to absent. fromJson lets Jackson fill a
 * mutable Json holder, then replays its non-null fields into a builder. copyOf returns an existing
 * instance unchanged and otherwise copies it through Builder.from. The five required fields are
 * null-checked on entry, and equals, hashCode and the with-methods dereference them directly.
 */
package pl.calrimex.client.domain.announcement;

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

import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

public final class ImmutableAnnouncement extends Announcement {
  private final String id;
  private final LocalDate startDate;
  private final LocalDate endDate;
  private final String subject;
  private final String content;
  private final Optional<String> addedById;

  /**
   * Assigns values without checks; build() and the with-methods validate them before calling.
   */
  private ImmutableAnnouncement(
      String id,
      LocalDate startDate,
      LocalDate endDate,
      String subject,
      String content,
      Optional<String> addedById) {
    this.id = id;
    this.startDate = startDate;
    this.endDate = endDate;
    this.subject = subject;
    this.content = content;
    this.addedById = addedById;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
  @JsonProperty("startDate")
  @Override
  public LocalDate startDate() {
    return startDate;
  }

  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
  @JsonProperty("endDate")
  @Override
  public LocalDate endDate() {
    return endDate;
  }

  @JsonProperty("subject")
  @Override
  public String subject() {
    return subject;
  }

  @JsonProperty("content")
  @Override
  public String content() {
    return content;
  }

  @JsonProperty("AddedBy")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  @Override
  public Optional<String> addedById() {
    return addedById;
  }

  public final ImmutableAnnouncement withId(String value) {
    // String.equals(null) is false, so a null argument falls through to checkNotNull and throws
    // NullPointerException with the message "id".
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableAnnouncement(newValue, this.startDate, this.endDate, this.subject, this.content, this.addedById);
  }

  public final ImmutableAnnouncement withStartDate(LocalDate value) {
    // Dates are compared by reference, so an equal but distinct LocalDate still produces a new
    // instance; only the very same object returns this.
    if (this.startDate == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "startDate");
    return new ImmutableAnnouncement(this.id, newValue, this.endDate, this.subject, this.content, this.addedById);
  }

  public final ImmutableAnnouncement withEndDate(LocalDate value) {
    if (this.endDate == value) return this;
    LocalDate newValue = Preconditions.checkNotNull(value, "endDate");
    return new ImmutableAnnouncement(this.id, this.startDate, newValue, this.subject, this.content, this.addedById);
  }

  public final ImmutableAnnouncement withSubject(String value) {
    if (this.subject.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "subject");
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, newValue, this.content, this.addedById);
  }

  public final ImmutableAnnouncement withContent(String value) {
    if (this.content.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "content");
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, this.subject, newValue, this.addedById);
  }

  public final ImmutableAnnouncement withAddedById(String value) {
    // Optional.of throws NullPointerException on null; the Optional overload below is the way to
    // clear the author.
    Optional<String> newValue = Optional.of(value);
    if (this.addedById.equals(newValue)) return this;
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, this.subject, this.content, newValue);
  }

  public final ImmutableAnnouncement withAddedById(Optional<String> optional) {
    Optional<String> value = optional;
    // Accepts absent to clear the author and returns this when the value is unchanged.
    if (this.addedById.equals(value)) return this;
    return new ImmutableAnnouncement(this.id, this.startDate, this.endDate, this.subject, this.content, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAnnouncement
        && equalTo((ImmutableAnnouncement) another);
  }

  private boolean equalTo(ImmutableAnnouncement another) {
    // Compares all six fields by value, including the dates, unlike the with-methods' reference
    // check on dates.
    return id.equals(another.id)
        && startDate.equals(another.startDate)
        && endDate.equals(another.endDate)
        && subject.equals(another.subject)
        && content.equals(another.content)
        && addedById.equals(another.addedById);
  }

  @Override
  public int hashCode() {
    // Starts at 5381 and, for each field, computes h = 33*h + fieldHash, because h << 5 adds 32*h
    // on top of the existing h; int overflow wraps silently. Example: if id hashes to 0, the first
    // step gives 5381*33 = 177573.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + startDate.hashCode();
    h += (h << 5) + endDate.hashCode();
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + content.hashCode();
    h += (h << 5) + addedById.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Labels the output as Announcement and unwraps addedById with orNull, so omitNullValues drops
    // an absent author.
    return MoreObjects.toStringHelper("Announcement")
        .omitNullValues()
        .add("id", id)
        .add("startDate", startDate)
        .add("endDate", endDate)
        .add("subject", subject)
        .add("content", content)
        .add("addedById", addedById.orNull())
        .toString();
  }

  /**
   * In delegating mode Jackson binds the whole JSON object to Json first, and this method converts
   * it. Fields missing from the JSON stay null and are skipped, so a missing required field makes
   * build() throw IllegalStateException naming it.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableAnnouncement fromJson(Json json) {
    Builder builder = builder();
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
    // Json starts addedById as absent, so this branch is skipped only when null was assigned
    // through the setter.
    if (json.addedById != null) {
      builder.addedById(json.addedById);
    }
    return builder.build();
  }

  /**
   * Returns an ImmutableAnnouncement as is; any other instance is copied, with every accessor read
   * by from() and the required fields enforced by build().
   */
  public static ImmutableAnnouncement copyOf(Announcement instance) {
    if (instance instanceof ImmutableAnnouncement) {
      return (ImmutableAnnouncement) instance;
    }
    return ImmutableAnnouncement.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Each required field owns one bit. initBits starts at 0x1f with all five set, each setter
     * clears its bit, and build() succeeds only at 0. Example: after only id and subject, initBits
     * is 0x1f & ~0x1 & ~0x8 = 0x16, and the error lists startDate, endDate and content.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_START_DATE = 0x2L;
    private static final long INIT_BIT_END_DATE = 0x4L;
    private static final long INIT_BIT_SUBJECT = 0x8L;
    private static final long INIT_BIT_CONTENT = 0x10L;
    private long initBits = 0x1f;

    private String id;
    private LocalDate startDate;
    private LocalDate endDate;
    private String subject;
    private String content;
    /**
     * Defaults to absent; build() never checks this field.
     */
    private Optional<String> addedById = Optional.absent();

    private Builder() {
    }

    /**
     * All three public overloads funnel into the private from(Object), so an object of several of
     * these types is copied in one call.
     */
    public final Builder from(BaseAnnouncement instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    public final Builder from(Announcement instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Local mask of fields already taken, so the Identifiable branch does not set id a second
      // time for an object that is also a BaseAnnouncement.
      long bits = 0;
      if (object instanceof BaseAnnouncement) {
        BaseAnnouncement instance = (BaseAnnouncement) object;
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
        }
        // Required fields are copied unconditionally, so a null accessor value throws
        // NullPointerException from the matching setter.
        endDate(instance.endDate());
        subject(instance.subject());
        startDate(instance.startDate());
        content(instance.content());
        {
          Optional<String> optional = instance.addedById();
          // An absent author is not copied, so a builder that already holds an author keeps it.
          if (optional.isPresent()) {
            addedById(optional);
          }
        }
      }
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
      // Rejects null with a NullPointerException naming the field, then clears this field's
      // required bit; calling the setter again just overwrites the value.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    @JsonProperty("startDate")
    public final Builder startDate(LocalDate startDate) {
      this.startDate = Preconditions.checkNotNull(startDate, "startDate");
      initBits &= ~INIT_BIT_START_DATE;
      return this;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    @JsonProperty("endDate")
    public final Builder endDate(LocalDate endDate) {
      this.endDate = Preconditions.checkNotNull(endDate, "endDate");
      initBits &= ~INIT_BIT_END_DATE;
      return this;
    }

    @JsonProperty("subject")
    public final Builder subject(String subject) {
      this.subject = Preconditions.checkNotNull(subject, "subject");
      initBits &= ~INIT_BIT_SUBJECT;
      return this;
    }

    @JsonProperty("content")
    public final Builder content(String content) {
      this.content = Preconditions.checkNotNull(content, "content");
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    public final Builder addedById(String addedById) {
      // Optional.of throws on null, so this overload cannot record a missing author.
      this.addedById = Optional.of(addedById);
      return this;
    }

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public final Builder addedById(Optional<String> addedById) {
      // Stored as given, without the null check the required setters apply.
      this.addedById = addedById;
      return this;
    }

    public ImmutableAnnouncement build() {
      // Any required bit still set means a required setter was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAnnouncement(id, startDate, endDate, subject, content, addedById);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Missing fields are listed in declaration order; for example, [startDate, content] when
      // only those two bits remain.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_START_DATE) != 0) attributes.add("startDate");
      if ((initBits & INIT_BIT_END_DATE) != 0) attributes.add("endDate");
      if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      return "Cannot build Announcement, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills only through the annotated setters, since field
   * auto-detection is off. Its accessors throw, so it serves only as input to fromJson.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  @Deprecated
  static final class Json extends Announcement {
    String id;
    LocalDate startDate;
    LocalDate endDate;
    String subject;
    String content;
    /**
     * Starts absent, so a JSON object without AddedBy still yields an absent author in fromJson.
     */
    Optional<String> addedById = Optional.absent();

    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    @JsonProperty("startDate")
    public void setStartDate(LocalDate startDate) {
      this.startDate = startDate;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    @JsonProperty("endDate")
    public void setEndDate(LocalDate endDate) {
      this.endDate = endDate;
    }

    @JsonProperty("subject")
    public void setSubject(String subject) {
      this.subject = subject;
    }

    @JsonProperty("content")
    public void setContent(String content) {
      this.content = content;
    }

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public void setAddedById(Optional<String> addedById) {
      this.addedById = addedById;
    }

    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public LocalDate startDate() { throw new UnsupportedOperationException(); }

    @Override
    public LocalDate endDate() { throw new UnsupportedOperationException(); }

    @Override
    public String subject() { throw new UnsupportedOperationException(); }

    @Override
    public String content() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> addedById() { throw new UnsupportedOperationException(); }
  }
}
