/*
 * Declares GradeCategory as an immutable, persistable record with a string key, a name, an
 * optional integer weight and a color. Jackson reads JSON directly into ImmutableGradeCategory.
 */
package pl.calrimex.client.datamodel;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.api.IdDeserializer;

@Value.Immutable
@Value.Style(builder = "new")
@Entity
@JsonDeserialize(as = ImmutableGradeCategory.class)
public abstract class GradeCategory implements Persistable, Identifiable {

    /**
     * With the style set to builder = "new", callers create a builder by writing new
     * GradeCategory.Builder().
     */
    public static class Builder extends ImmutableGradeCategory.Builder {}

    @Key
    @Override
    public abstract String id();

    public abstract String name();

    @Nullable
    public abstract Integer weight();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String color();

}
