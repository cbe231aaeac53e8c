/*
 * Immutable grade value that carries its resolved full category alongside the inherited grade
 * attributes.
 */
package pl.calrimex.client.domain.grade;

import org.immutables.value.Value;

@Value.Immutable
public abstract class EnrichedGrade extends BaseGrade {
    public abstract FullGradeCategory category();
}
