/*
 * The local copy of one login's data: a SQLite database of its own, read and written through
 * requery-android with the domain entity model. It answers the same calls as the server, so it is
 * the fallback when the server cannot be reached.
 */
package pl.calrimex.client.data.db;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.requery.Persistable;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.meta.Type;
import io.requery.sql.EntityDataStore;
import io.requery.sql.Mapping;
import io.requery.sql.Platform;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.calrimex.client.data.DataLoadStrategy;
import pl.calrimex.client.data.LastUpdate;
import pl.calrimex.client.domain.Average;
import pl.calrimex.client.domain.CalrimexColor;
import pl.calrimex.client.domain.LuckyNumber;
import pl.calrimex.client.domain.Me;
import pl.calrimex.client.domain.Models;
import pl.calrimex.client.domain.PlainLesson;
import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.announcement.Announcement;
import pl.calrimex.client.domain.attendance.Attendance;
import pl.calrimex.client.domain.attendance.AttendanceCategory;
import pl.calrimex.client.domain.event.Event;
import pl.calrimex.client.domain.event.EventCategory;
import pl.calrimex.client.domain.grade.Grade;
import pl.calrimex.client.domain.grade.GradeCategory;
import pl.calrimex.client.domain.grade.GradeComment;
import pl.calrimex.client.domain.lesson.Lesson;
import pl.calrimex.client.domain.lesson.LessonType;
import pl.calrimex.client.domain.subject.Subject;
import pl.calrimex.client.sql.CalrimexMapping;

public class DatabaseManager implements DataLoadStrategy {
    /**
     * Handed to DatabaseSource as the version of the SQLite file for this login.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The requery store that every read and write of this class goes through.
     */
    private final EntityDataStore<Persistable> data;

    @Inject
    public DatabaseManager(Context context, String login) {
        // Each login gets its own file; for example, login "abc" opens "calrimex-abc.db".
        // Models.DEFAULT gives the entity types the source builds tables for.
        DatabaseSource source = new DatabaseSource(context, Models.DEFAULT, "calrimex-" + login + ".db", DATABASE_VERSION) {
            @Override
            protected Mapping onCreateMapping(Platform platform) {
                return new CalrimexMapping(platform);
            }
        };
        data = new EntityDataStore<>(source.getConfiguration());
    }

    /**
     * Inserts the new items and replaces the stored ones with the same key.
     */
    public <T extends Persistable> void store(Iterable<T> items) {
        data.upsert(items);
    }

    /**
     * Whether an update has stored anything yet.
     */
    public boolean hasData() {
        // UpdateHelper writes a LastUpdate row after each completed update, even one with no
        // changes, so this turns true after the first kind is refreshed successfully. The
        // get().value() call runs the count query.
        return data.count(LastUpdate.class).get().value() > 0;
    }

    /**
     * Deletes every stored item of this login.
     */
    public void clear() {
        // Every entity type of the model is emptied in turn. get().value() makes each delete
        // execute.
        for (Type<?> type : Models.DEFAULT.getTypes()) {
            data.delete(type.getClassType().asSubclass(Persistable.class)).get().value();
        }
    }

    public <T extends Persistable> Observable<T> getAll(Class<T> clazz) {
        // defer runs the query on each subscription, so every subscriber sees the current content.
        // toList reads all rows into memory before the first item is emitted.
        return Observable.defer(() -> Observable.fromIterable(data.select(clazz).get().toList()));
    }

    @Override
    public Single<Me> getMe() {
        // Fails with NoSuchElementException while no Me row is stored, as happens before the first
        // update. If more than one row exists, it takes the first.
        return getAll(Me.class).firstOrError();
    }

    @Override
    public Observable<Teacher> getTeachers() {
        return getAll(Teacher.class);
    }

    @Override
    public Observable<Subject> getSubjects() {
        return getAll(Subject.class);
    }

    @Override
    public Observable<Lesson> getLessons(LocalDate weekStart) {
        // between includes both ends, so this covers seven days: weekStart through weekStart plus
        // six.
        return Observable.defer(() -> Observable.fromIterable(
                data.select(Lesson.class)
                        .where(LessonType.DATE.between(weekStart, weekStart.plusDays(6)))
                        .get().toList()));
    }

    @Override
    public Observable<Event> getEvents() {
        // Unlike getLessons, this and the getters below return every stored row of their kind
        // unfiltered.
        return getAll(Event.class);
    }

    @Override
    public Observable<EventCategory> getEventCategories() {
        return getAll(EventCategory.class);
    }

    @Override
    public Observable<Grade> getGrades() {
        return getAll(Grade.class);
    }

    @Override
    public Observable<GradeCategory> getGradeCategories() {
        return getAll(GradeCategory.class);
    }

    @Override
    public Observable<GradeComment> getGradeComments() {
        return getAll(GradeComment.class);
    }

    @Override
    public Observable<Average> getAverages() {
        return getAll(Average.class);
    }

    @Override
    public Observable<CalrimexColor> getColors() {
        return getAll(CalrimexColor.class);
    }

    @Override
    public Observable<Announcement> getAnnouncements() {
        return getAll(Announcement.class);
    }

    @Override
    public Observable<Attendance> getAttendances() {
        return getAll(Attendance.class);
    }

    @Override
    public Observable<AttendanceCategory> getAttendanceCategories() {
        return getAll(AttendanceCategory.class);
    }

    @Override
    public Observable<LuckyNumber> getLuckyNumbers() {
        return getAll(LuckyNumber.class);
    }

    @Override
    public Observable<PlainLesson> getPlainLessons() {
        return getAll(PlainLesson.class);
    }
}
