/*
 * Describes an immutable, stored, dated event keyed by id, with category, text content, author and
 * lesson number. JSON input is read as ImmutableEvent.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

import pl.calrimex.client.api.IdDeserializer;

@Entity(builder = ImmutableEvent.Builder.class)
@JsonDeserialize(as = ImmutableEvent.class)
@Value.Immutable
public abstract class Event implements Persistable, Identifiable {

    @Override
    @Key
    public abstract String id();

    public abstract LocalDate date();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String category();

    public abstract String content();

    /**
     * Fills addedBy from the JSON key CreatedBy rather than addedBy, and passes it through
     * IdDeserializer as category is.
     */
    @JsonProperty("CreatedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedBy();

    public abstract int lessonNo();
}
