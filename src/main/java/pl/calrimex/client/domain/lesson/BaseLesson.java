/*
 * Declares the lesson attributes shared by the stored Lesson, the JSON JsonLesson and the screens'
 * FullLesson and EnrichedLesson. The org* attributes describe the lesson that a substitution
 * replaces; the org lesson, subject and teacher arrive as {"Id": ...} references and are kept as
 * ids.
 */
package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Key;
import io.requery.Superclass;

import org.immutables.value.Value;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.data.server.IdOptionalDeserializer;

@Superclass
public abstract class BaseLesson {

    @Key
    public abstract int lessonNo();

    public abstract int dayNo();

    public abstract LessonSubject subject();

    public abstract LessonTeacher teacher();

    @JsonProperty("IsSubstitutionClass")
    @Value.Default
    public Boolean substitutionClass() {
        return false;
    }

    @JsonProperty("IsCanceled")
    @Value.Default
    public Boolean cancelled() {
        return false;
    }

    public abstract Optional<LocalTime> hourFrom();

    public abstract Optional<LocalTime> hourTo();

    public abstract Optional<String> substitutionNote();

    public abstract Optional<LocalDate> orgDate();

    public abstract Optional<Integer> orgLessonNo();

    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> orgLesson();

    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> orgSubject();

    @JsonProperty("orgTeacher")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> orgTeacherId();
}
