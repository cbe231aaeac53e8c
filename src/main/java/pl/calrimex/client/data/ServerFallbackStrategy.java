/*
 * Asks the server first and, when it is offline or in maintenance, the local database: the data
 * the screens show comes from here.
 */
package pl.calrimex.client.data;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.data.server.IAPIClient;
import pl.calrimex.client.data.server.MaintenanceException;
import pl.calrimex.client.data.server.OfflineException;
import pl.calrimex.client.domain.Average;
import pl.calrimex.client.domain.CalrimexColor;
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
import pl.calrimex.client.util.CalrimexUtils;

/**
 * Each getter pairs the server's stream with the database's stream of the same kind and passes
 * both to fallback. Which source answers is decided separately for every call and every item kind.
 */
public class ServerFallbackStrategy implements DataLoadStrategy {
    private final IAPIClient serverStrategy;
    private final DatabaseManager databaseStrategy;

    @Inject
    public ServerFallbackStrategy(IAPIClient serverStrategy, DatabaseManager databaseStrategy) {
        this.serverStrategy = serverStrategy;
        this.databaseStrategy = databaseStrategy;
    }

    /**
     * Only these two exception types count as the server being out of reach.
     */
    private static boolean unreachable(Throwable throwable) {
        return throwable instanceof OfflineException || throwable instanceof MaintenanceException;
    }

    /**
     * The server's whole list, or on OfflineException or MaintenanceException the database's.
     */
    private static <T> Observable<T> fallback(Observable<T> fromServer, Observable<T> fromDatabase) {
        // Collects the whole server answer before emitting anything. A failure partway through
        // therefore never leaves callers with some server items followed by database items; they
        // get either all server items or, after a reachability error, only the database's.
        return fromServer.toList()
                .flatMapObservable(Observable::fromIterable)
                .onErrorResumeNext(throwable -> {
                    // Any other error, such as a parse failure, passes straight to the caller with
                    // no database read.
                    if (!unreachable(throwable)) {
                        return Observable.error(throwable);
                    }
                    CalrimexUtils.log("Server unreachable, reading the database");
                    // The database stream is subscribed only here. If it fails too, that error is
                    // what the caller receives.
                    return fromDatabase;
                });
    }

    @Override
    public Single<Me> getMe() {
        // getMe goes through the Observable-based fallback and is turned back into a Single.
        // singleOrError fails if the chosen source yields no item, or more than one.
        return fallback(serverStrategy.getMe().toObservable(), databaseStrategy.getMe().toObservable())
                .singleOrError();
    }

    @Override
    public Observable<Teacher> getTeachers() {
        // CalrimexData calls this from several methods, and each call may reach the server again.
        return fallback(serverStrategy.getTeachers(), databaseStrategy.getTeachers());
    }

    @Override
    public Observable<Subject> getSubjects() {
        return fallback(serverStrategy.getSubjects(), databaseStrategy.getSubjects());
    }

    @Override
    public Observable<Lesson> getLessons(LocalDate weekStart) {
        // The same weekStart goes to both sources, so a fallback answers for the same week.
        return fallback(serverStrategy.getLessons(weekStart), databaseStrategy.getLessons(weekStart));
    }

    @Override
    public Observable<Event> getEvents() {
        return fallback(serverStrategy.getEvents(), databaseStrategy.getEvents());
    }

    @Override
    public Observable<EventCategory> getEventCategories() {
        return fallback(serverStrategy.getEventCategories(), databaseStrategy.getEventCategories());
    }

    @Override
    public Observable<Grade> getGrades() {
        return fallback(serverStrategy.getGrades(), databaseStrategy.getGrades());
    }

    @Override
    public Observable<GradeCategory> getGradeCategories() {
        return fallback(serverStrategy.getGradeCategories(), databaseStrategy.getGradeCategories());
    }

    @Override
    public Observable<GradeComment> getGradeComments() {
        return fallback(serverStrategy.getGradeComments(), databaseStrategy.getGradeComments());
    }

    @Override
    public Observable<Average> getAverages() {
        return fallback(serverStrategy.getAverages(), databaseStrategy.getAverages());
    }

    @Override
    public Observable<CalrimexColor> getColors() {
        return fallback(serverStrategy.getColors(), databaseStrategy.getColors());
    }

    @Override
    public Observable<Announcement> getAnnouncements() {
        return fallback(serverStrategy.getAnnouncements(), databaseStrategy.getAnnouncements());
    }

    @Override
    public Observable<Attendance> getAttendances() {
        return fallback(serverStrategy.getAttendances(), databaseStrategy.getAttendances());
    }

    @Override
    public Observable<AttendanceCategory> getAttendanceCategories() {
        return fallback(serverStrategy.getAttendanceCategories(), databaseStrategy.getAttendanceCategories());
    }

    @Override
    public Observable<LuckyNumber> getLuckyNumbers() {
        return fallback(serverStrategy.getLuckyNumbers(), databaseStrategy.getLuckyNumbers());
    }

    @Override
    public Observable<PlainLesson> getPlainLessons() {
        // Unlike getLessons, plain lessons take no week, so the whole list is read from whichever
        // source answers.
        return fallback(serverStrategy.getPlainLessons(), databaseStrategy.getPlainLessons());
    }
}
