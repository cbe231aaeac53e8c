/*
 * Concrete event entity: requery builds rows through ImmutableEvent.Builder and Jackson
 * deserializes it as ImmutableEvent.
 */
package pl.calrimex.client.domain.event;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;

import org.immutables.value.Value;

@Entity(builder = ImmutableEvent.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableEvent.class)
public abstract class Event extends BaseEvent {
}
