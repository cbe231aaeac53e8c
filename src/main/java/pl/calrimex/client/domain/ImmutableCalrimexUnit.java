/*
 * Holds a CalrimexUnit value made of a required id and an immutable list of LessonRange entries,
 * with JSON names on its accessors and builder setters. The constructor is private, so instances
 * come only from the nested Builder, reached through builder() or copyOf(). The builder keeps a
 * bit mask of required attributes and refuses to build until id has been supplied. The with*
 * methods never change an instance: they return this when nothing differs, or a new instance that
 * shares the untouched field. equals, hashCode and toString all read the same two fields.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

@SuppressWarnings({"all"})
public final class ImmutableCalrimexUnit extends CalrimexUnit {
  // Never null in instances from the builder or withId, because both pass it through checkNotNull
  // before it reaches the constructor.
  private final String id;
  // Always a Guava ImmutableList, so it can be returned from lessonRanges() without a defensive
  // copy; it may be empty but never holds null elements.
  private final ImmutableList<LessonRange> lessonRanges;

  // Stores its arguments without checks; every caller passes an id that was already null-checked
  // and a list that is already immutable.
  private ImmutableCalrimexUnit(
      String id,
      ImmutableList<LessonRange> lessonRanges) {
    this.id = id;
    this.lessonRanges = lessonRanges;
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
   * @return The value of the {@code lessonRanges} attribute
   */
  @JsonProperty("LessonsRange")
  @Override
  public ImmutableList<LessonRange> lessonRanges() {
    return lessonRanges;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CalrimexUnit#id() id} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCalrimexUnit withId(String value) {
    // Comparing first lets an equal id return this without allocating; a null argument makes
    // equals return false and is then rejected by checkNotNull with the message id.
    if (this.id.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "id");
    return new ImmutableCalrimexUnit(newValue, this.lessonRanges);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CalrimexUnit#lessonRanges() lessonRanges}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCalrimexUnit withLessonRanges(LessonRange... elements) {
    // copyOf snapshots the array, so later writes to the caller's array do not reach the new
    // instance, and a null element makes Guava throw NullPointerException. There is no equality
    // shortcut, so a new instance is always returned.
    ImmutableList<LessonRange> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCalrimexUnit(this.id, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CalrimexUnit#lessonRanges() lessonRanges}.
   * A tweaked equality check is used to prevent copying if the value is not actually changed.
   * @param elements An iterable of lessonRanges elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCalrimexUnit withLessonRanges(Iterable<? extends LessonRange> elements) {
    // Only a reference check: passing back the exact list from lessonRanges() returns this, while
    // an equal but distinct list still yields a new instance.
    if (this.lessonRanges == elements) return this;
    ImmutableList<LessonRange> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCalrimexUnit(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCalrimexUnit} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // The instanceof test makes every other CalrimexUnit implementation unequal, even when its
    // values match.
    return another instanceof ImmutableCalrimexUnit
        && equalTo((ImmutableCalrimexUnit) another);
  }

  private boolean equalTo(ImmutableCalrimexUnit another) {
    return id.equals(another.id)
        && lessonRanges.equals(another.lessonRanges);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code lessonRanges}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Since h + (h << 5) equals 33 * h, each step computes h = h * 33 + field hash; the first step
    // gives 5381 * 33 = 177573 plus id.hashCode(), and overflow wraps silently in int arithmetic.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + lessonRanges.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CalrimexUnit} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CalrimexUnit")
        .omitNullValues()
        .add("id", id)
        .add("lessonRanges", lessonRanges)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link CalrimexUnit} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CalrimexUnit instance
   */
  public static ImmutableCalrimexUnit copyOf(CalrimexUnit instance) {
    // Already immutable instances cannot change, so they are shared rather than copied.
    if (instance instanceof ImmutableCalrimexUnit) {
      return (ImmutableCalrimexUnit) instance;
    }
    // Other implementations are read through their accessors; a null id from one makes the builder
    // throw NullPointerException.
    return ImmutableCalrimexUnit.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCalrimexUnit ImmutableCalrimexUnit}.
   * <pre>
   * ImmutableCalrimexUnit.builder()
   *    .id(String) // required {@link CalrimexUnit#id() id}
   *    .addLessonRanges|addAllLessonRanges(pl.calrimex.client.domain.LessonRange) // {@link CalrimexUnit#lessonRanges() lessonRanges} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCalrimexUnit builder
   */
  public static ImmutableCalrimexUnit.Builder builder() {
    return new ImmutableCalrimexUnit.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCalrimexUnit ImmutableCalrimexUnit}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; id is the only one, so the mask starts at 0x1 and build()
     * succeeds only once id() has cleared it to 0. lessonRanges has no bit because an empty list
     * is allowed.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private String id;
    /**
     * Elements accumulate across calls; lessonRanges(Iterable) swaps in a fresh builder to discard
     * them.
     */
    private ImmutableList.Builder<LessonRange> lessonRanges = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CalrimexUnit} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CalrimexUnit instance) {
      Preconditions.checkNotNull(instance, "instance");
      // The cast routes the call to the private overload, which handles both supertypes in one
      // place.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Identifiable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Identifiable instance) {
      Preconditions.checkNotNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The local bits mask records whether id has already been copied, so an object that is both a
     * CalrimexUnit and an Identifiable sets id only once. Lesson ranges are appended to those
     * already in the builder, not replaced, so calling from twice with the same unit doubles them.
     */
    private void from(Object object) {
      long bits = 0;
      if (object instanceof CalrimexUnit) {
        CalrimexUnit instance = (CalrimexUnit) object;
        addAllLessonRanges(instance.lessonRanges());
        if ((bits & 0x1L) == 0) {
          id(instance.id());
          bits |= 0x1L;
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

    /**
     * Initializes the value for the {@link CalrimexUnit#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    public final Builder id(String id) {
      // Rejecting null here lets build() rely on the field; clearing the bit marks id as supplied,
      // and later calls simply overwrite the value.
      this.id = Preconditions.checkNotNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Adds one element to {@link CalrimexUnit#lessonRanges() lessonRanges} list.
     * @param element A lessonRanges element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addLessonRanges(LessonRange element) {
      // Guava's list builder throws NullPointerException on a null element, so the invariant of no
      // null entries holds from this point.
      this.lessonRanges.add(element);
      return this;
    }

    /**
     * Adds elements to {@link CalrimexUnit#lessonRanges() lessonRanges} list.
     * @param elements An array of lessonRanges elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addLessonRanges(LessonRange... elements) {
      this.lessonRanges.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CalrimexUnit#lessonRanges() lessonRanges} list.
     * @param elements An iterable of lessonRanges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("LessonsRange")
    public final Builder lessonRanges(Iterable<? extends LessonRange> elements) {
      // Replacing the builder drops everything added so far, which gives this method set semantics
      // rather than the append semantics of the add methods.
      this.lessonRanges = ImmutableList.builder();
      return addAllLessonRanges(elements);
    }

    /**
     * Adds elements to {@link CalrimexUnit#lessonRanges() lessonRanges} list.
     * @param elements An iterable of lessonRanges elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllLessonRanges(Iterable<? extends LessonRange> elements) {
      this.lessonRanges.addAll(elements);
      return this;
    }


    /**
     * Builds a new {@link ImmutableCalrimexUnit ImmutableCalrimexUnit}.
     * @return An immutable instance of CalrimexUnit
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCalrimexUnit build() {
      // A bit still set means a required attribute is missing; with no id, the message ends with
      // [id].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // lessonRanges.build() snapshots the accumulated elements, so later use of this builder
      // cannot affect the instance returned here.
      return new ImmutableCalrimexUnit(id, lessonRanges.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build CalrimexUnit, some of required attributes are not set " + attributes;
    }
  }
}
