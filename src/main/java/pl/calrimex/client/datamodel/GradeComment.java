/*
 * Declares GradeComment as an immutable, persistable record holding a string key, an addedBy value
 * and the comment text. Jackson reads JSON into ImmutableGradeComment.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.api.IdDeserializer;

@Value.Immutable
@Value.Style(builder = "new")
@Entity
@JsonDeserialize(as = ImmutableGradeComment.class)
public abstract class GradeComment implements Persistable, Identifiable {

    public static class Builder extends ImmutableGradeComment.Builder {}

    @Key
    @Override
    public abstract String id();

    /**
     * Reads addedBy from JSON through IdDeserializer rather than the default String handling.
     */
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedBy();

    public abstract String text();

}
