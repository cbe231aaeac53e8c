/*
 * Pairs a grade's inherited fields with its full category object.
 */
package pl.calrimex.client.datamodel.grade;

import org.immutables.value.Value;

@Value.Immutable
public abstract class EnrichedGrade extends BaseGrade {
    public abstract FullGradeCategory category();
}
