package pl.calrimex.client.ui.grades;

/**
 * Base for grade list entries, each tied to a subject id, ordered against its own subtype, with
 * subtypes defining equality.
 */
public abstract class GradeEntry<T extends GradeEntry<T>> implements Comparable<T> {

  public abstract String getSubjectId();

  @Override
  public abstract int hashCode();

  @Override
  public abstract boolean equals(Object o);
}
