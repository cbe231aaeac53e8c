/*
 * Stored, immutable subject entity with only the inherited id and name; JSON deserialization and
 * storage both build it through ImmutableSubject.
 */
package pl.calrimex.client.domain.subject;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Identifiable;

@JsonDeserialize(as = ImmutableSubject.class)
@Entity(builder = ImmutableSubject.Builder.class)
@Value.Immutable
public abstract class Subject extends BaseSubject implements Identifiable {
}
