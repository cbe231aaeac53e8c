/*
 * Self-typed base for grade entries linked to a subject id, comparable to their own type, with
 * value equality required.
 */
package pl.calrimex.client.grades;

public abstract class GradeEntry<T extends GradeEntry<T>> implements Comparable<T> {
	public abstract String getSubjectId();

	@Override
	public abstract boolean equals(Object obj);

	@Override
	public abstract int hashCode();
}
