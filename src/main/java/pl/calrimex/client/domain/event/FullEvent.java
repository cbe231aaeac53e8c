/*
 * Event joined with its creating Teacher and EventCategory, plus a date-and-lesson key.
 */
package pl.calrimex.client.domain.event;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Teacher;

@Value.Immutable
public abstract class FullEvent extends BaseEvent {

    /**
     * Joda LocalDate prints as yyyy-MM-dd, so lesson 3 gives that text followed by ":3".
     */
    public String lessonId() {
        return date().toString() + ":" + lessonNo();
    }

    public abstract Teacher addedBy();

    public abstract EventCategory category();
}
