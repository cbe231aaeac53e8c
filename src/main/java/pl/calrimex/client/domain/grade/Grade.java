/*
 * Grade stored as a database entity and read from JSON; requery and Jackson both create it through
 * the generated ImmutableGrade type and its builder.
 */
package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Identifiable;

@Value.Immutable
@Entity(builder = ImmutableGrade.Builder.class)
@JsonDeserialize(as = ImmutableGrade.class)
public abstract class Grade extends BaseGrade implements Identifiable {
}
