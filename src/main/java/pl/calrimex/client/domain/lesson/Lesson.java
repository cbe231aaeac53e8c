/*
 * A timetable lesson stored as a database entity, keyed by its date and lesson number; subject and
 * teacher are stored in the same row.
 */
package pl.calrimex.client.domain.lesson;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.Persistable;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

@Value.Immutable
@Entity(builder = ImmutableLesson.Builder.class)
public abstract class Lesson extends BaseLesson implements Persistable {

    /**
     * Quoted so that SQL reads the column name as an identifier, not the DATE keyword.
     */
    @Key
    @Column(name = "\"date\"")
    public abstract LocalDate date();
}
