/*
 * Declares the grade category attributes shared by its subclasses, each mapped as a database
 * column and, where annotated, as a JSON property; requery's superclass marker passes this mapping
 * down, and id is the key.
 */
package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

@Superclass
public abstract class BaseGradeCategory implements Identifiable {
    /**
     * The JSON field Color passes through IdOptionalDeserializer to become this optional id.
     */
    @Column
    @JsonProperty("Color")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> colorId();

    @Override
    @Key
    public abstract String id();

    @Column
    public abstract String name();

    @Column
    public abstract Optional<Integer> weight();
}
