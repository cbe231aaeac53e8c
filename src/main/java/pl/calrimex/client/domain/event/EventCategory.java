/*
 * Immutable, persistable event category holding only a string key and a name; requery rebuilds it
 * through ImmutableEventCategory.Builder and Jackson reads JSON into ImmutableEventCategory.
 */
package pl.calrimex.client.domain.event;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Identifiable;

@Entity(builder = ImmutableEventCategory.Builder.class)
@Value.Immutable
@JsonDeserialize(as = ImmutableEventCategory.class)
public abstract class EventCategory implements Persistable, Identifiable {

    @Override
    @Key
    public abstract String id();

    public abstract String name();
}
