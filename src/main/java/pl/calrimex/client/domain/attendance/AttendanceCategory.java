/*
 * Describes an attendance category that requery stores and JSON reads, both into
 * ImmutableAttendanceCategory. id is the entity key, colorRGB may be absent, and two JSON
 * properties, Short and IsPresenceKind, use names that differ from the accessor names.
 */
package pl.calrimex.client.domain.attendance;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Identifiable;

@JsonDeserialize(as = ImmutableAttendanceCategory.class)
@Entity(builder = ImmutableAttendanceCategory.Builder.class)
@Value.Immutable
public abstract class AttendanceCategory implements Persistable, Identifiable {

    public abstract String name();

    public abstract Optional<String> colorRGB();

    @Override
    @Key
    public abstract String id();

    @JsonProperty("Short")
    public abstract String shortName();

    @JsonProperty("IsPresenceKind")
    public abstract Boolean presenceKind();
}
