/*
 * Declares the grade-category columns shared by the stored category and the color-carrying
 * category, with id as the key and optional weight and color id.
 */
package pl.calrimex.client.datamodel.grade;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import pl.calrimex.client.api.IdOptionalDeserializer;
import pl.calrimex.client.datamodel.Identifiable;

@Superclass
public abstract class BaseGradeCategory implements Identifiable {
    @Key
    public abstract String id();

    @Column
    public abstract String name();

    @Column
    public abstract Optional<Integer> weight();

    /**
     * Read from the JSON field "Color" through IdOptionalDeserializer instead of being matched by
     * accessor name.
     */
    @JsonProperty("Color")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    @Column
    public abstract Optional<String> colorId();
}
