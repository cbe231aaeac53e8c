/*
 * Declares the attendance attributes shared by Attendance and FullAttendance, with their column
 * and JSON mapping. The lesson, teacher and category arrive as {"Id": ...} references and are kept
 * as ids; the lesson and teacher may be missing.
 */
package pl.calrimex.client.domain.attendance;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.data.server.IdOptionalDeserializer;

@Superclass
public abstract class BaseAttendance {

    @Key
    public abstract String id();

    @JsonProperty("Lesson")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> lessonId();

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> addedById();

    @JsonProperty("Type")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String categoryId();

    @Column(name = "\"date\"")
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public abstract LocalDate date();

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public abstract LocalDateTime addDate();

    @JsonProperty("LessonNo")
    public abstract int lessonNumber();

    public abstract int semester();
}
