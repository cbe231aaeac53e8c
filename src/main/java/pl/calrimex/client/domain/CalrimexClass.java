/*
 * A school class: its number and symbol, and the id of the unit it belongs to, read from the
 * "Unit" reference. Jackson builds it through the builder.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;

import org.immutables.value.Value;

import pl.calrimex.client.data.server.IdDeserializer;

@Entity(builder = ImmutableCalrimexClass.Builder.class)
@Value.Immutable
@JsonDeserialize(builder = ImmutableCalrimexClass.Builder.class)
public abstract class CalrimexClass implements Identifiable {

    @Override
    @Key
    public abstract String id();

    public abstract int number();

    public abstract String symbol();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String unit();
}
