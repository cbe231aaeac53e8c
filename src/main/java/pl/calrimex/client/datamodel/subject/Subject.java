/*
 * Persisted subject entity. JSON is read into the generated immutable class, and the entity layer
 * builds instances through that class's builder.
 */
package pl.calrimex.client.datamodel.subject;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Persistable;

import org.immutables.value.Value;

@JsonDeserialize(as = ImmutableSubject.class)
@Entity(builder = ImmutableSubject.Builder.class)
@Value.Immutable
public abstract class Subject extends BaseSubject implements Persistable {}
