/*
 * Declares the grade attributes shared by Grade, EnrichedGrade and FullGrade, with their column
 * and JSON mapping. References arrive as {"Id": ...} objects and are kept as ids; only the adding
 * teacher may be missing. The comment ids are stored in one column.
 */
package pl.calrimex.client.domain.grade;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Key;
import io.requery.Superclass;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.data.db.StringListConverter;
import pl.calrimex.client.data.server.IdDeserializer;
import pl.calrimex.client.data.server.IdOptionalDeserializer;
import pl.calrimex.client.domain.Identifiable;

/**
 * As a requery superclass its attributes become columns of each entity that extends it, while the
 * abstract accessors let the subclasses supply the values.
 */
@Superclass
public abstract class BaseGrade implements Identifiable {

    /**
     * The id is the primary key of stored grades.
     */
    @Override
    @Key
    public abstract String id();

    @JsonProperty("Lesson")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String lessonId();

    @JsonProperty("Subject")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String subjectId();

    @JsonProperty("Category")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String categoryId();

    @JsonProperty("Student")
    @JsonDeserialize(using = IdDeserializer.class)
    public abstract String studentId();

    @JsonProperty("AddedBy")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    public abstract Optional<String> addedById();

    public abstract String grade();

    /**
     * Quoted so that SQL reads the column name as an identifier, not the DATE keyword.
     */
    @Column(name = "\"date\"")
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public abstract LocalDate date();

    /**
     * Unlike date, this pattern also carries a 24-hour time of day to the second.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public abstract LocalDateTime addDate();

    public abstract int semester();

    /**
     * contentUsing applies IdDeserializer to each element of the list rather than to the list
     * itself, and StringListConverter turns the list into the single column value and back.
     */
    @Convert(StringListConverter.class)
    @JsonProperty("Comments")
    @JsonDeserialize(contentUsing = IdDeserializer.class)
    public abstract List<String> commentIds();

    /**
     * The JSON keys of the four flags differ from the attribute names, so each flag names its key
     * explicitly.
     */
    @JsonProperty("IsSemester")
    public abstract Boolean semesterType();

    @JsonProperty("IsSemesterProposition")
    public abstract Boolean semesterPropositionType();

    @JsonProperty("IsFinal")
    public abstract Boolean finalType();

    @JsonProperty("IsFinalProposition")
    public abstract Boolean finalPropositionType();
}
