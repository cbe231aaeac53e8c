/*
 * Describes an immutable, stored event category: a String key, which is also its Identifiable id,
 * plus a name. JSON input is read as ImmutableEventCategory.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

@Entity(builder = ImmutableEventCategory.Builder.class)
@JsonDeserialize(as = ImmutableEventCategory.class)
@Value.Immutable
public abstract class EventCategory implements Persistable, Identifiable {

    @Override
    @Key
    public abstract String id();

    public abstract String name();
}
