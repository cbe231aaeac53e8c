/*
 * One source of the register's data, item kind by item kind: the server (IAPIClient) and the local
 * database (DatabaseManager) both answer these calls, so ServerFallbackStrategy and UpdateHelper
 * can ask either of them the same way.
 */
package pl.calrimex.client.data;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.joda.time.LocalDate;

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

public interface DataLoadStrategy {
    Single<Me> getMe();

    Observable<Teacher> getTeachers();

    Observable<Subject> getSubjects();

    /**
     * The lessons of the school week that starts on the given Monday.
     */
    Observable<Lesson> getLessons(LocalDate weekStart);

    Observable<Event> getEvents();

    Observable<EventCategory> getEventCategories();

    Observable<Grade> getGrades();

    Observable<GradeCategory> getGradeCategories();

    Observable<GradeComment> getGradeComments();

    Observable<Average> getAverages();

    Observable<CalrimexColor> getColors();

    Observable<Announcement> getAnnouncements();

    Observable<Attendance> getAttendances();

    Observable<AttendanceCategory> getAttendanceCategories();

    Observable<LuckyNumber> getLuckyNumbers();

    Observable<PlainLesson> getPlainLessons();
}
