/*
 * The logged-in user: the account, stored in the same row, and the id of the user's class, read
 * from the "Class" reference. The account login is the row's key.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.data.server.IdDeserializer;

@Value.Immutable
@Entity(builder = ImmutableMe.Builder.class)
@JsonDeserialize(as = ImmutableMe.class)
public abstract class Me implements Persistable {

    @Value.Parameter
    public abstract CalrimexAccount account();

    @Value.Parameter
    @JsonProperty("Class")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String classId();
}
