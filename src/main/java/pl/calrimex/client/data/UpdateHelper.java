/*
 * Brings the local database up to date: for each item kind it loads the database's and the
 * server's lists, stores what is new or changed, records the LastUpdate of that kind and reports
 * each stored item as an EntityChange.
 */
package pl.calrimex.client.data;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.requery.Persistable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.immutables.value.Value;
import org.joda.time.LocalDate;

import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.data.server.IAPIClient;
import pl.calrimex.client.domain.Average;
import pl.calrimex.client.domain.CalrimexColor;
import pl.calrimex.client.domain.Identifiable;
import pl.calrimex.client.domain.LuckyNumber;
import pl.calrimex.client.domain.Me;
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
import pl.calrimex.client.domain.subject.Subject;
import pl.calrimex.client.sql.EntityChange;
import pl.calrimex.client.sql.ImmutableEntityChange;

public class UpdateHelper {
    /**
     * The database side of every update: it supplies the stored list of each kind through getAll
     * and receives the changed items and the LastUpdate rows.
     */
    private final DatabaseManager databaseStrategy;
    /**
     * The server side, whose per-kind streams are the state that each update compares the database
     * against.
     */
    private final IAPIClient serverStrategy;

    /**
     * The lists of one item kind as the database and the server hold them.
     */
    @Value.Immutable
    interface ListTuple<T> {
        /**
         * All stored items of the kind, not only those the server call covers; store indexes them
         * by the update's key function.
         */
        @Value.Parameter
        List<T> fromDb();

        /**
         * The kind's items as the server call delivered them, gathered into one list before store
         * runs.
         */
        @Value.Parameter
        List<T> fromServer();
    }

    @Inject
    public UpdateHelper(DatabaseManager databaseStrategy, IAPIClient serverStrategy) {
        this.databaseStrategy = databaseStrategy;
        this.serverStrategy = serverStrategy;
    }

    /**
     * Kinds are refreshed one after another in this order, so teachers and subjects are stored
     * before the lessons, grades and attendances. Me has no id, so the account login is its key.
     * If a step fails, the returned Single fails, but kinds stored by earlier steps stay stored.
     */
    public Single<List<EntityChange<?>>> updateAll(LocalDate weekStart) {
        return concat(
                update(Me.class, me -> me.account().login(), serverStrategy.getMe().toObservable()),
                updateList(LuckyNumber.class, serverStrategy.getLuckyNumbers()),
                updateTeachersAndSubjects(),
                updateLessons(weekStart),
                updateGradeItems(),
                updateList(Announcement.class, serverStrategy.getAnnouncements()),
                updateAttendanceItems());
    }

    /**
     * Each section refresh stores teachers and subjects before its own items.
     */
    public Single<List<EntityChange<?>>> updateTimetable(LocalDate weekStart) {
        return concat(updateTeachersAndSubjects(), updateLessons(weekStart));
    }

    public Single<List<EntityChange<?>>> updateGrades() {
        return concat(updateTeachersAndSubjects(), updateGradeItems());
    }

    /**
     * This refresh stores teachers but not subjects before the announcements.
     */
    public Single<List<EntityChange<?>>> updateAnnouncements() {
        return concat(
                updateList(Teacher.class, serverStrategy.getTeachers()),
                updateList(Announcement.class, serverStrategy.getAnnouncements()));
    }

    public Single<List<EntityChange<?>>> updateAttendances() {
        return concat(updateTeachersAndSubjects(), updateAttendanceItems());
    }

    private Single<List<EntityChange<?>>> updateTeachersAndSubjects() {
        return concat(
                updateList(Teacher.class, serverStrategy.getTeachers()),
                updateList(Subject.class, serverStrategy.getSubjects()));
    }

    /**
     * Lessons are matched by date and lesson number joined with ':'. A lesson in the same slot
     * with other content is therefore CHANGED, not ADDED. The database side reads every stored
     * lesson, so lessons of other weeks are matched against nothing and left as they are.
     */
    private Single<List<EntityChange<?>>> updateLessons(LocalDate weekStart) {
        return concat(
                updateList(EventCategory.class, serverStrategy.getEventCategories()),
                updateList(Event.class, serverStrategy.getEvents()),
                update(Lesson.class, lesson -> lesson.date() + ":" + lesson.lessonNo(),
                        serverStrategy.getLessons(weekStart)));
    }

    private Single<List<EntityChange<?>>> updateGradeItems() {
        return concat(
                updateList(CalrimexColor.class, serverStrategy.getColors()),
                updateList(GradeCategory.class, serverStrategy.getGradeCategories()),
                updateList(GradeComment.class, serverStrategy.getGradeComments()),
                updateList(Average.class, serverStrategy.getAverages()),
                updateList(Grade.class, serverStrategy.getGrades()));
    }

    private Single<List<EntityChange<?>>> updateAttendanceItems() {
        return concat(
                updateList(PlainLesson.class, serverStrategy.getPlainLessons()),
                updateList(AttendanceCategory.class, serverStrategy.getAttendanceCategories()),
                updateList(Attendance.class, serverStrategy.getAttendances()));
    }

    /**
     * Single.concat subscribes to the next update only after the previous one succeeds, so the
     * updates and their database writes run strictly in sequence. concatMapIterable flattens each
     * change list in that order, and toList gathers everything into one list. An update with no
     * changes adds nothing.
     */
    @SafeVarargs
    private static Single<List<EntityChange<?>>> concat(Single<List<EntityChange<?>>>... updates) {
        return Single.concat(Arrays.asList(updates))
                .concatMapIterable(changes -> changes)
                .toList();
    }

    /**
     * Identifiable kinds are matched by their id.
     */
    private <T extends Identifiable> Single<List<EntityChange<?>>> updateList(Class<T> clazz, Observable<T> fromServer) {
        return update(clazz, Identifiable::id, fromServer);
    }

    /**
     * zip waits for both lists and then calls store once. If either the database read or the
     * server call fails, store is not called, so nothing of this kind is written and no LastUpdate
     * is recorded.
     */
    private <T extends Persistable> Single<List<EntityChange<?>>> update(
            Class<T> clazz, Function<T, Object> key, Observable<T> fromServer) {
        return Single.zip(
                databaseStrategy.getAll(clazz).toList(),
                fromServer.toList(),
                (fromDb, server) -> store(clazz, key, ImmutableListTuple.of(fromDb, server)));
    }

    private <T extends Persistable> List<EntityChange<?>> store(Class<T> clazz, Function<T, Object> key, ListTuple<T> lists)
            throws Exception {
        // If the database holds two items with the same key, the later one in the list wins.
        Map<Object, T> stored = new HashMap<>();
        for (T item : lists.fromDb()) {
            stored.put(key.apply(item), item);
        }
        List<EntityChange<?>> changes = new ArrayList<>();
        List<T> changed = new ArrayList<>();
        // Example: database {1:A, 2:B} and server {1:A, 2:B2, 3:C} give CHANGED B2 and ADDED C,
        // and only B2 and C are written. Items that exist only in the database are neither deleted
        // nor reported.
        for (T item : lists.fromServer()) {
            T old = stored.get(key.apply(item));
            // The item's equals decides whether a stored item with the same key counts as changed.
            if (old == null || !old.equals(item)) {
                changes.add(ImmutableEntityChange.of(old == null ? EntityChange.Type.ADDED : EntityChange.Type.CHANGED, item));
                changed.add(item);
            }
        }
        databaseStrategy.store(changed);
        // This is written after every completed update of the kind, even when nothing changed, and
        // carries only today's date.
        databaseStrategy.store(Collections.singletonList(LastUpdate.of(clazz, LocalDate.now())));
        return changes;
    }
}
