/*
 * Checks that the JSON the server sends maps onto the entity types, and that those entities come
 * back unchanged from SQLite. One ObjectMapper parses a grade, a teacher, an attendance and a
 * lesson; the lesson is completed through ImmutableLesson's builder with a date its JSON lacks.
 * The entities are inserted through one EntityDataStore, which is then closed. A second store,
 * opened on the same test.db file, reads them back, and they are compared with the parsed
 * originals.
 */
package pl.calrimex.client.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.google.common.base.Optional;

import io.requery.Persistable;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.sql.EntityDataStore;
import io.requery.sql.Mapping;
import io.requery.sql.Platform;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.calrimex.client.domain.attendance.Attendance;
import pl.calrimex.client.domain.grade.Grade;
import pl.calrimex.client.domain.lesson.ImmutableLesson;
import pl.calrimex.client.domain.lesson.JsonLesson;
import pl.calrimex.client.domain.lesson.Lesson;
import pl.calrimex.client.sql.CalrimexMapping;

/**
 * Reads server-shaped JSON into entities, stores them in SQLite and reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * The Joda and Guava modules let Jackson read LocalDate, LocalDateTime, LocalTime and Optional
     * values. Case-insensitive properties let capitalised keys such as Id and LessonNo match the
     * entities' property names.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .registerModule(new JodaModule())
            .registerModule(new GuavaModule())
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

    /**
     * Set by each open call, so close shuts the source that the current store was built on.
     */
    private DatabaseSource source;

    @Test
    public void readsJsonAndStoresEntities() throws Exception {
        // Nested objects such as Lesson and Comments carry only ids, which the entity exposes
        // flattened as lessonId and commentIds. The JSON has no AddedBy, so addedById is absent.
        Grade grade = mapper.readValue("{\"Id\": \"g1\", \"Lesson\": {\"Id\": \"l1\"}, \"Subject\": {\"Id\": \"s1\"},"
                + " \"Category\": {\"Id\": \"c1\"}, \"Student\": {\"Id\": \"u1\"}, \"Grade\": \"4+\","
                + " \"Date\": \"2017-09-12\", \"AddDate\": \"2017-09-12 10:15:00\", \"Semester\": 1,"
                + " \"Comments\": [{\"Id\": \"k1\"}, {\"Id\": \"k2\"}], \"IsSemester\": false,"
                + " \"IsSemesterProposition\": false, \"IsFinal\": false, \"IsFinalProposition\": false}", Grade.class);
        Teacher teacher = mapper.readValue("{\"Id\": \"t1\", \"FirstName\": \"Anna\", \"LastName\": \"Nowak\"}", Teacher.class);
        Attendance attendance = mapper.readValue("{\"Id\": \"a1\", \"AddedBy\": {\"Id\": \"t1\"}, \"Type\": {\"Id\": \"2\"},"
                + " \"Date\": \"2017-09-13\", \"AddDate\": \"2017-09-13 08:05:00\", \"LessonNo\": 1, \"Semester\": 1}", Attendance.class);
        // The JSON has no date, so the lesson can't be read directly; the builder copies the
        // parsed fields with from and adds the date.
        JsonLesson jsonLesson = mapper.readValue("{\"LessonNo\": 3, \"DayNo\": 3, \"Subject\": {\"Id\": \"s1\", \"Name\": \"Fizyka\"},"
                + " \"Teacher\": {\"Id\": \"t1\", \"FirstName\": \"Anna\"}, \"IsSubstitutionClass\": true,"
                + " \"HourFrom\": \"09:50\", \"HourTo\": \"10:35\", \"OrgDate\": \"2017-09-11\", \"OrgLessonNo\": 5,"
                + " \"OrgTeacher\": {\"Id\": \"t2\"}}", JsonLesson.class);
        Lesson lesson = ImmutableLesson.builder().from(jsonLesson).date(new LocalDate(2017, 9, 13)).build();

        assertEquals("l1", grade.lessonId());
        assertEquals(Arrays.asList("k1", "k2"), grade.commentIds());
        assertFalse(grade.addedById().isPresent());
        // The attendance JSON has no Lesson, so lessonId is absent, while its AddedBy gives
        // addedById.
        assertFalse(attendance.lessonId().isPresent());
        assertEquals(Optional.of("t1"), attendance.addedById());
        // AddDate has a space between date and time and still parses into a LocalDateTime.
        assertEquals(new LocalDateTime(2017, 9, 13, 8, 5), attendance.addDate());
        assertEquals(Optional.of(new LocalTime(9, 50)), lesson.hourFrom());
        assertEquals(Optional.of("t2"), lesson.orgTeacherId());

        // Writing and reading through separate stores, with a close between them, makes the checks
        // below read what reached the database file.
        EntityDataStore<Persistable> data = open();
        for (Persistable entity : Arrays.asList(grade, teacher, attendance, lesson)) {
            data.insert(entity);
        }
        close(data);

        data = open();
        Grade storedGrade = data.findByKey(Grade.class, "g1");
        // assertEquals relies on the entities' equals, so the stored grade must match the parsed
        // one in every field that equals compares.
        assertEquals(grade, storedGrade);
        assertEquals(new LocalDate(2017, 9, 12), storedGrade.date());
        assertFalse(storedGrade.addedById().isPresent());
        assertEquals(teacher, data.findByKey(Teacher.class, "t1"));
        assertEquals(attendance, data.findByKey(Attendance.class, "a1"));
        // Lesson is read with a query rather than by key, and first() takes the one inserted row.
        Lesson storedLesson = data.select(Lesson.class).get().first();
        assertEquals(lesson, storedLesson);
        // The optional OrgLessonNo from the JSON is read back as present, with the same value.
        assertEquals(Optional.of(5), storedLesson.orgLessonNo());
        close(data);
    }

    private EntityDataStore<Persistable> open() {
        // Uses Models.DEFAULT at schema version 1; overriding onCreateMapping makes the store use
        // CalrimexMapping's type conversions instead of the default mapping.
        source = new DatabaseSource(RuntimeEnvironment.getApplication(), Models.DEFAULT, "test.db", 1) {
            @Override
            protected Mapping onCreateMapping(Platform platform) {
                return new CalrimexMapping(platform);
            }
        };
        return new EntityDataStore<Persistable>(source.getConfiguration());
    }

    private void close(EntityDataStore<Persistable> data) {
        // The store is closed before the source it was built on.
        data.close();
        source.close();
    }
}
