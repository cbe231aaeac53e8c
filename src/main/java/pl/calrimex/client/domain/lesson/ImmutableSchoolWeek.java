package pl.calrimex.client.domain.lesson;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Immutable implementation of {@link SchoolWeek}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ImmutableSchoolWeek.of()}.
 */
@SuppressWarnings("all")
public final class ImmutableSchoolWeek implements SchoolWeek {
  private final ImmutableList<EnrichedLesson> lessons;
  private final LocalDate weekStart;

  private ImmutableSchoolWeek(Iterable<? extends EnrichedLesson> lessons, LocalDate weekStart) {
    this.lessons = ImmutableList.copyOf(lessons);
    this.weekStart = Preconditions.checkNotNull(weekStart, "weekStart");
  }

  /**
   * @return The value of the {@code lessons} attribute
   */
  @Override
  public ImmutableList<EnrichedLesson> lessons() {
    return lessons;
  }

  /**
   * @return The value of the {@code weekStart} attribute
   */
  @Override
  public LocalDate weekStart() {
    return weekStart;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSchoolWeek} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSchoolWeek
        && lessons.equals(((ImmutableSchoolWeek) another).lessons)
        && weekStart.equals(((ImmutableSchoolWeek) another).weekStart);
  }

  /**
   * Computes a hash code from attributes: {@code lessons}, {@code weekStart}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 31;
    h = h * 17 + lessons.hashCode();
    h = h * 17 + weekStart.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SchoolWeek} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SchoolWeek")
        .omitNullValues()
        .add("lessons", lessons)
        .add("weekStart", weekStart)
        .toString();
  }

  /**
   * Construct a new immutable {@code SchoolWeek} instance.
   * @param lessons The value for the {@code lessons} attribute
   * @param weekStart The value for the {@code weekStart} attribute
   * @return An immutable SchoolWeek instance
   */
  public static ImmutableSchoolWeek of(List<EnrichedLesson> lessons, LocalDate weekStart) {
    return new ImmutableSchoolWeek(lessons, weekStart);
  }
}
