/*
 * A lesson as the server lists it: a teacher and a subject, both kept as ids read from their
 * references.
 */
package pl.calrimex.client.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;

import org.immutables.value.Value;

import pl.calrimex.client.data.server.IdDeserializer;

@Value.Immutable
@Entity(builder = ImmutablePlainLesson.Builder.class)
@JsonDeserialize(as = ImmutablePlainLesson.class)
public abstract class PlainLesson implements Identifiable {

    @Override
    @Key
    public abstract String id();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String teacher();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String subject();
}
