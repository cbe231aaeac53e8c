/*
 * A lesson of a school week with its event, if any, and whether it is the current one.
 */
package pl.calrimex.client.domain.lesson;

import com.google.common.base.Optional;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

import pl.calrimex.client.domain.event.FullEvent;

@Value.Immutable
public abstract class EnrichedLesson extends BaseLesson {

    public abstract LocalDate date();

    public abstract Optional<FullEvent> event();

    @Value.Default
    public boolean current() {
        return false;
    }
}
