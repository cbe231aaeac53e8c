/*
 * A lesson's teacher, stored in the lesson's row with teacher_ columns; the names may be missing
 * and the administrator flag defaults to false.
 */
package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Embedded;

import org.immutables.value.Value;

@Embedded
@Value.Immutable
@JsonDeserialize(as = ImmutableLessonTeacher.class)
public abstract class LessonTeacher {

    public abstract String id();

    public abstract Optional<String> firstName();

    public abstract Optional<String> lastName();

    @JsonProperty("IsSchoolAdministrator")
    @Value.Default
    public Boolean schoolAdministrator() {
        return false;
    }

    public static ImmutableLessonTeacher.Builder builder() {
        return ImmutableLessonTeacher.builder();
    }
}
