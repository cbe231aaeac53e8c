/*
 * The start and end time of one lesson number in a unit's day; either may be unknown.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import org.immutables.value.Value;
import org.joda.time.LocalTime;

@Value.Immutable
@JsonDeserialize(builder = ImmutableLessonRange.Builder.class)
public interface LessonRange {

    @Value.Parameter
    Optional<LocalTime> from();

    @Value.Parameter
    Optional<LocalTime> to();
}
