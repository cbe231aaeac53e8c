/*
 * Declares the shared announcement columns as an abstract requery superclass, with id as the key.
 * Jackson maps both dates as yyyy-MM-dd strings and reads the author id from the JSON property
 * AddedBy.
 */
package pl.calrimex.client.domain.announcement;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import java.io.Serializable;

import org.joda.time.LocalDate;

import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

@Superclass
public abstract class BaseAnnouncement implements Identifiable, Serializable {

    @Column
    @Key
    @Override
    public abstract String id();

    @Column
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    abstract public LocalDate startDate();

    @Column
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    abstract public LocalDate endDate();

    @Column
    abstract public String subject();

    @Column
    abstract public String content();

    /**
     * The JSON name AddedBy differs from the accessor name, and IdOptionalDeserializer produces
     * the Optional<String> stored here.
     */
    @Column
    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    abstract public Optional<String> addedById();
}
