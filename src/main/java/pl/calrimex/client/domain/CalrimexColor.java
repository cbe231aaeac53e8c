/*
 * Immutable colour entry that requery stores and Jackson reads, keeping the colour as the text of
 * its "RGB" field.
 */
package pl.calrimex.client.domain;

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

    @Override
    @Key
    public abstract String id();

    /**
     * Raw color as string in RRGGBB format
     */
    @JsonProperty("RGB")
    public abstract String rawColor();

    public abstract String name();

    /**
     * Adds "#" and parses with Color.parseColor, so "FF0000" gives opaque red; a malformed
     * rawColor makes parseColor throw IllegalArgumentException.
     */
    public int colorInt() {
        return Color.parseColor("#" + rawColor());
    }
}
