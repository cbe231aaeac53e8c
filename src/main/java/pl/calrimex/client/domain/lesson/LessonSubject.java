/*
 * A lesson's subject, stored in the lesson's row with subject_ columns.
 */
package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Embedded;

import org.immutables.value.Value;

@Embedded
@Value.Immutable
@JsonDeserialize(as = ImmutableLessonSubject.class)
public abstract class LessonSubject {

    public abstract String id();

    public abstract String name();

    public static ImmutableLessonSubject.Builder builder() {
        return ImmutableLessonSubject.builder();
    }
}
