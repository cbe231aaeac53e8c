/*
 * An attendance category as an immutable value read from JSON and stored by requery. It carries a
 * display name, a short label, an ordering value and two flags.
 */
package pl.calrimex.client.datamodel;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

@Entity
@Value.Style(builder = "new")
@JsonDeserialize(as = ImmutableAttendanceCategory.class)
@org.immutables.value.Value.Immutable
public abstract class AttendanceCategory implements Persistable, Identifiable {
    @Key
    @Override
    public abstract String id();

    /**
     * The only attribute allowed to be absent. The generated builder accepts null here, while the
     * other reference attributes are required.
     */
    @Nullable
    public abstract String colorRGB();

    public abstract String name();

    @JsonProperty("Short")
    public abstract String shortName();

    @JsonProperty("Order")
    public abstract int priority();

    public abstract boolean standard();

    @JsonProperty("IsPresenceKind")
    public abstract boolean presenceKind();

    public static class Builder extends ImmutableAttendanceCategory.Builder {
    }
}
