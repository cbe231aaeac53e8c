/*
 * Describes an immutable, stored average for one subject: two semester figures and a full-year
 * figure. The subject is the key, and JSON input is read as ImmutableAverage.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;

import pl.calrimex.client.api.IdDeserializer;

@Entity(builder = ImmutableAverage.Builder.class)
@JsonDeserialize(as = ImmutableAverage.class)
@Value.Immutable
public abstract class Average implements Persistable {

    @JsonDeserialize(using = IdDeserializer.class)
    @Key
    public abstract String subject();

    public abstract double semester1();

    public abstract double semester2();

    public abstract double fullYear();

}
