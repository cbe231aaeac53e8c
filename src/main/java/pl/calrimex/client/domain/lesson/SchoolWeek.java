/*
 * Immutable week pairing enriched lessons with their start date; both are positional constructor
 * parameters.
 */
package pl.calrimex.client.domain.lesson;

import java.util.List;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

@Value.Immutable
public interface SchoolWeek {

    @Value.Parameter
    List<EnrichedLesson> lessons();

    @Value.Parameter
    LocalDate weekStart();
}
