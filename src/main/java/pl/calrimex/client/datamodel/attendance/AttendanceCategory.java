/*
 * Immutable, persistable attendance category keyed by its string id, deserialised into
 * ImmutableAttendanceCategory.
 */
package pl.calrimex.client.datamodel.attendance;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.datamodel.Identifiable;

@Value.Immutable
@Entity(builder = ImmutableAttendanceCategory.Builder.class)
@JsonDeserialize(as = ImmutableAttendanceCategory.class)
public abstract class AttendanceCategory implements Persistable, Identifiable {
	public abstract String name();

	@Key
	@Override
	public abstract String id();

	/**
	 * Colour may be missing, so it is a Guava Optional and is absent when no value was supplied.
	 */
	public abstract Optional<String> colorRGB();

	/**
	 * Maps the JSON key "Short" onto shortName.
	 */
	@JsonProperty("Short")
	public abstract String shortName();

	/**
	 * Maps the JSON key "IsPresenceKind" onto presenceKind.
	 */
	@JsonProperty("IsPresenceKind")
	public abstract Boolean presenceKind();
}
