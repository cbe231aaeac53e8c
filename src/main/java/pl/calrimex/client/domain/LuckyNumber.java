/*
 * Immutable persistable record pairing a calendar day with an integer. The day is both the table
 * key and, in string form, the identifier.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

@Value.Immutable
@Entity(builder = ImmutableLuckyNumber.Builder.class)
@JsonDeserialize(as = ImmutableLuckyNumber.class)
public abstract class LuckyNumber implements Persistable, Identifiable {

    @Value.Parameter
    @JsonProperty("LuckyNumberDay")
    @Key
    @Column(name = "\"day\"")
    public abstract LocalDate day();

    @Value.Parameter
    public abstract int luckyNumber();

    @Override
    public String id() {
        return day().toString();
    }
}
