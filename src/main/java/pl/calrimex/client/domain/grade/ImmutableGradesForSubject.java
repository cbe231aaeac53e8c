/*
 * Holds one subject and its grades as a value that never changes after construction; the grades
 * are copied into an immutable list. Instances come from of().
 */
package pl.calrimex.client.domain.grade;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import pl.calrimex.client.domain.subject.FullSubject;

/**
 * Immutable implementation of {@link GradesForSubject}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ImmutableGradesForSubject.of()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableGradesForSubject extends GradesForSubject {
  private final FullSubject subject;
  private final ImmutableList<FullGrade> grades;

  private ImmutableGradesForSubject(FullSubject subject, Iterable<? extends FullGrade> grades) {
    this.subject = Preconditions.checkNotNull(subject, "subject");
    this.grades = ImmutableList.copyOf(grades);
  }

  /**
   * @return The value of the {@code subject} attribute
   */
  @Override
  public FullSubject subject() {
    return subject;
  }

  /**
   * @return The value of the {@code grades} attribute
   */
  @Override
  public ImmutableList<FullGrade> grades() {
    return grades;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGradesForSubject} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGradesForSubject
        && equalTo((ImmutableGradesForSubject) another);
  }

  private boolean equalTo(ImmutableGradesForSubject another) {
    return subject.equals(another.subject)
        && grades.equals(another.grades);
  }

  /**
   * Computes a hash code from attributes: {@code subject}, {@code grades}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + subject.hashCode();
    h += (h << 5) + grades.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GradesForSubject} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GradesForSubject")
        .omitNullValues()
        .add("subject", subject)
        .add("grades", grades)
        .toString();
  }

  /**
   * Construct a new immutable {@code GradesForSubject} instance.
   * @param subject The value for the {@code subject} attribute
   * @param grades The value for the {@code grades} attribute
   * @return An immutable GradesForSubject instance
   */
  public static ImmutableGradesForSubject of(FullSubject subject, Iterable<? extends FullGrade> grades) {
    return new ImmutableGradesForSubject(subject, grades);
  }
}
