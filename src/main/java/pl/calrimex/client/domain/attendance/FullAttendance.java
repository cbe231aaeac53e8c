/*
 * Attendance enriched with its resolved teacher, category and optional subject, in place of raw
 * ids.
 */
package pl.calrimex.client.domain.attendance;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.subject.Subject;

@Value.Immutable
public abstract class FullAttendance extends BaseAttendance {

    /**
     * Returns the adding teacher's own optional name, or absent if no teacher is attached.
     */
    public Optional<String> addedByName() {
        return addedBy().isPresent() ? addedBy().get().name() : Optional.absent();
    }

    public abstract Optional<Teacher> addedBy();

    public abstract AttendanceCategory category();

    public abstract Optional<Subject> subject();
}
