/*
 * Immutable attendance view joining the base fields with the resolved category, and with the
 * adding teacher and subject when they are known.
 */
package pl.calrimex.client.datamodel.attendance;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.datamodel.Teacher;
import pl.calrimex.client.datamodel.subject.Subject;

/**
 * organizes up to category, added by teacher, subject
 */
@Value.Immutable
public abstract class FullAttendance extends BaseAttendance {
	public abstract Optional<Teacher> addedBy();

	public Optional<String> addedByName() {
		// Flattens the optional teacher: a missing teacher gives absent, otherwise the teacher's
		// own optional name is returned as is, so it may still be absent.
		return addedBy().isPresent() ? addedBy().get().name() : Optional.<String>absent();
	}

	public abstract AttendanceCategory category();

	public abstract Optional<Subject> subject();
}
