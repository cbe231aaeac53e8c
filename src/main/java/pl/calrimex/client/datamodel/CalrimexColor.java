/*
 * Colour entity keyed by id, deserialised from JSON as ImmutableCalrimexColor, with the JSON "RGB"
 * field read into rawColor.
 */
package pl.calrimex.client.datamodel;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

@Entity(builder = ImmutableCalrimexColor.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableCalrimexColor.class)
public abstract class CalrimexColor implements Persistable, Identifiable {
    @Key
    @Override
    public abstract String id();
    public abstract String name();
    @JsonProperty("RGB")
    public abstract String rawColor();

    public int colorInt() {
        // Prepends '#' before parsing, so rawColor must be bare hex digits. For example "FF0000"
        // becomes "#FF0000", which gives opaque red; an unparsable string makes parseColor throw
        // IllegalArgumentException.
        return Color.parseColor("#"+rawColor());
    }
}
