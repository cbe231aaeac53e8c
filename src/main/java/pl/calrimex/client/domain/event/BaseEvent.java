/*
 * Declares the shared accessors of a lesson event, keyed by a string id, and how requery stores
 * them and Jackson reads them from JSON.
 */
package pl.calrimex.client.domain.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import org.joda.time.LocalDate;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.domain.Identifiable;

@Superclass
public abstract class BaseEvent implements Identifiable {

    @Key
    @Override
    public abstract String id();

    /**
     * Quoted column name, since DATE is an SQL keyword.
     */
    @Column(name = "\"date\"")
    public abstract LocalDate date();

    public abstract String content();

    /**
     * JSON key "Category" feeds this id through IdDeserializer; "CreatedBy" below does the same
     * for the creator id.
     */
    @JsonProperty("Category")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String categoryId();

    public abstract int lessonNo();

    @JsonProperty("CreatedBy")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedById();
}
