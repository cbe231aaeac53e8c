/*
 * A lesson as the timetable JSON gives it, without its date, which the timetable holds as the
 * key of the day.
 */
package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(as = ImmutableJsonLesson.class)
public abstract class JsonLesson extends BaseLesson {
}
