/*
 * Stored, immutable comment keyed by id, built by requery and Jackson through the generated
 * ImmutableGradeComment builder.
 */
package pl.calrimex.client.datamodel.grade;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.api.IdDeserializer;
import pl.calrimex.client.datamodel.Identifiable;

@Entity(builder = ImmutableGradeComment.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableGradeComment.class)
public abstract class GradeComment implements Persistable, Identifiable {

    public abstract String text();

    @Key
    public abstract String id();

    /**
     * Unlike text and id, filled from JSON through IdDeserializer rather than Jackson's default
     * String handling.
     */
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedBy();

}
