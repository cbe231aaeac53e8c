/*
 * One attendance record as an immutable value decoded from JSON and stored by requery under its
 * string id. Immutables generates the implementation and builder.
 */
package pl.calrimex.client.datamodel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.api.IdDeserializer;

@Entity
@Value.Style(builder = "new")
@JsonDeserialize(as = ImmutableAttendance.class)
@org.immutables.value.Value.Immutable
public abstract class Attendance implements Persistable {
    @Key
    public abstract String id();

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public abstract LocalDate date();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String addedBy();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String lesson();

    /**
     * The JSON key is LessonNo rather than the name taken from the accessor.
     */
    @JsonProperty("LessonNo")
    public abstract int lessonNumber();

    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String type();

    public abstract int semester();

    /**
     * Unlike date, addDate carries a time of day. The input must match the full date-time pattern,
     * seconds included.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    public abstract LocalDateTime addDate();

    /**
     * Lets callers write new Attendance.Builder() to get the generated builder.
     */
    public static class Builder extends ImmutableAttendance.Builder {
    }
}
