/*
 * Immutable pairing of the base attendance fields with their resolved AttendanceCategory object.
 */
package pl.calrimex.client.datamodel.attendance;

import org.immutables.value.Value;

/**
 * organizes base attendance with category
 */
@Value.Immutable
public abstract class EnrichedAttendance extends BaseAttendance {
	public abstract AttendanceCategory category();
}
