/*
 * Immutable unit entity that requery stores and Jackson builds through its builder, holding an id
 * and a list of lesson ranges that LessonRangesConverter stores in one column.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;

import java.util.List;

import org.immutables.value.Value;

import pl.calrimex.client.data.db.LessonRangesConverter;

@Entity(builder = ImmutableCalrimexUnit.Builder.class)
@Value.Immutable
@JsonDeserialize(builder = ImmutableCalrimexUnit.Builder.class)
public abstract class CalrimexUnit implements Identifiable {

    @Override
    @Key
    public abstract String id();

    /**
     * The JSON key "LessonsRange" maps to this list.
     */
    @Column()
    @Convert(LessonRangesConverter.class)
    @JsonProperty("LessonsRange")
    public abstract List<LessonRange> lessonRanges();
}
