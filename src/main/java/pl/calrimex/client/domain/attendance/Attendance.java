/*
 * Declares the attendance record type, with its attributes inherited from BaseAttendance; both
 * JSON reads and requery entity loads produce ImmutableAttendance instances through its Builder.
 */
package pl.calrimex.client.domain.attendance;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Identifiable;

@JsonDeserialize(as = ImmutableAttendance.class)
@Entity(builder = ImmutableAttendance.Builder.class)
@Value.Immutable
public abstract class Attendance extends BaseAttendance implements Identifiable {

}
