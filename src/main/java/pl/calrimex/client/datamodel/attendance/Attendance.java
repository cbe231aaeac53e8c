/*
 * Immutable, persistable attendance record with fields from BaseAttendance; JSON and database
 * loads both produce the generated ImmutableAttendance.
 */
package pl.calrimex.client.datamodel.attendance;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Persistable;

import org.immutables.value.Value;

@Entity(builder = ImmutableAttendance.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableAttendance.class)
public abstract class Attendance extends BaseAttendance implements Persistable {
}
