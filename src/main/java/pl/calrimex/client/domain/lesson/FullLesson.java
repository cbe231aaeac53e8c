/*
 * A lesson with the substituted teacher and the lesson's event resolved, as the timetable details
 * show it.
 */
package pl.calrimex.client.domain.lesson;

import com.google.common.base.Optional;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.event.FullEvent;

@Value.Immutable
public abstract class FullLesson extends BaseLesson {

    public abstract LocalDate date();

    public abstract Optional<Teacher> orgTeacher();

    public abstract Optional<FullEvent> event();
}
