/*
 * Describes a subject's average for both semesters and the whole year; Jackson builds it as
 * ImmutableAverage, and requery stores it through that builder.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;

import org.immutables.value.Value;

import pl.calrimex.client.data.server.IdDeserializer;

@Value.Immutable
@Entity(builder = ImmutableAverage.Builder.class)
@JsonDeserialize(as = ImmutableAverage.class)
public abstract class Average implements Identifiable{
    @JsonDeserialize(using = IdDeserializer.class)
    @Key
    public abstract String subject();
    public abstract double semester1();
    public abstract double semester2();
    public abstract double fullYear();

    /**
     * The subject doubles as the requery key and the Identifiable id, so two averages for one
     * subject share an id.
     */
    @Override
    public String id() {
        return subject();
    }
}
