/*
 * Immutable, persistable comment on a grade, holding its text, the id of whoever added it, and its
 * own key id; requery and Jackson both create it through ImmutableGradeComment.
 */
package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.domain.Identifiable;

@Value.Immutable
@Entity(builder = ImmutableGradeComment.Builder.class)
@JsonDeserialize(as = ImmutableGradeComment.class)
public abstract class GradeComment implements Persistable, Identifiable {
    public abstract String text();

    /**
     * The JSON value for addedBy passes through IdDeserializer before it is stored as a string.
     */
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedBy();

    @Override
    @Key
    public abstract String id();
}
