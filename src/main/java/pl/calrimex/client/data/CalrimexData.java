/*
 * Builds the values the screens show (Full*, Enriched*, GradesForSubject, SchoolWeek) by joining
 * the stored items with the ones they refer to, all read through ServerFallbackStrategy.
 */
package pl.calrimex.client.data;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.domain.Identifiable;
import pl.calrimex.client.domain.LuckyNumber;
import pl.calrimex.client.domain.Me;
import pl.calrimex.client.domain.PlainLesson;
import pl.calrimex.client.domain.announcement.Announcement;
import pl.calrimex.client.domain.announcement.FullAnnouncement;
import pl.calrimex.client.domain.announcement.ImmutableFullAnnouncement;
import pl.calrimex.client.domain.attendance.Attendance;
import pl.calrimex.client.domain.attendance.FullAttendance;
import pl.calrimex.client.domain.attendance.ImmutableFullAttendance;
import pl.calrimex.client.domain.event.Event;
import pl.calrimex.client.domain.event.FullEvent;
import pl.calrimex.client.domain.event.ImmutableFullEvent;
import pl.calrimex.client.domain.grade.FullGrade;
import pl.calrimex.client.domain.grade.FullGradeCategory;
import pl.calrimex.client.domain.grade.Grade;
import pl.calrimex.client.domain.grade.GradeCategory;
import pl.calrimex.client.domain.grade.GradeComment;
import pl.calrimex.client.domain.grade.GradesForSubject;
import pl.calrimex.client.domain.grade.ImmutableFullGrade;
import pl.calrimex.client.domain.grade.ImmutableFullGradeCategory;
import pl.calrimex.client.domain.grade.ImmutableGradesForSubject;
import pl.calrimex.client.domain.lesson.EnrichedLesson;
import pl.calrimex.client.domain.lesson.FullLesson;
import pl.calrimex.client.domain.lesson.ImmutableEnrichedLesson;
import pl.calrimex.client.domain.lesson.ImmutableFullLesson;
import pl.calrimex.client.domain.lesson.ImmutableSchoolWeek;
import pl.calrimex.client.domain.lesson.Lesson;
import pl.calrimex.client.domain.lesson.SchoolWeek;
import pl.calrimex.client.domain.subject.ImmutableFullSubject;
import pl.calrimex.client.domain.subject.Subject;

/**
 * Each public method builds fresh streams from the strategy on every call and caches nothing.
 * Teachers, for example, are fetched again by each method that needs them, and getSchoolWeek
 * fetches them through getEvents too.
 */
public class CalrimexData {
    private final ServerFallbackStrategy strategy;

    @Inject
    public CalrimexData(ServerFallbackStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Collects the items into a map keyed by id(). An empty stream gives an empty map. Because
     * RxJava's toMap puts entries in order, a repeated id keeps the item emitted last.
     */
    private static <T extends Identifiable> Single<Map<String, T>> byId(Observable<T> items) {
        return items.toMap(Identifiable::id);
    }

    public Single<Me> getMe() {
        return strategy.getMe();
    }

    /**
     * Scans every lucky number and keeps the first one whose day equals the argument, or absent if
     * none matches. With numbers for day 1 and day 2, asking for day 2 gives Optional.of(day 2's
     * number).
     */
    public Single<Optional<LuckyNumber>> getLuckyNumber(LocalDate day) {
        return strategy.getLuckyNumbers()
                .filter(luckyNumber -> luckyNumber.day().equals(day))
                .map(Optional::of)
                .first(Optional.absent());
    }

    /**
     * Newest first, each with the teacher who added it.
     */
    public Single<List<FullAnnouncement>> getAnnouncements() {
        // Waits for both the announcement list and the teacher map. An error in either one fails
        // the whole result.
        return Single.zip(strategy.getAnnouncements().toList(), byId(strategy.getTeachers()),
                (announcements, teachers) -> {
                    List<FullAnnouncement> full = new ArrayList<>();
                    for (Announcement announcement : announcements) {
                        full.add(ImmutableFullAnnouncement.builder()
                                .from(announcement)
                                .addedBy(lookUp(teachers, announcement.addedById()))
                                .build());
                    }
                    // Compares b to a, so later start dates come first.
                    Collections.sort(full, (a, b) -> b.startDate().compareTo(a.startDate()));
                    return full;
                });
    }

    /**
     * Newest first, each with its category, the subject of its lesson and the teacher who added it.
     */
    public Single<List<FullAttendance>> getAttendances() {
        return Single.zip(strategy.getAttendances().toList(), byId(strategy.getAttendanceCategories()),
                byId(strategy.getPlainLessons()), byId(strategy.getSubjects()), byId(strategy.getTeachers()),
                (attendances, categories, lessons, subjects, teachers) -> {
                    List<FullAttendance> full = new ArrayList<>();
                    for (Attendance attendance : attendances) {
                        // An attendance whose lessonId is absent or unknown gets an absent subject
                        // below, instead of failing.
                        Optional<PlainLesson> lesson = lookUp(lessons, attendance.lessonId());
                        full.add(ImmutableFullAttendance.builder()
                                .from(attendance)
                                .category(categories.get(attendance.categoryId()))
                                .subject(lesson.isPresent()
                                        ? Optional.fromNullable(subjects.get(lesson.get().subject()))
                                        : Optional.<Subject>absent())
                                .addedBy(lookUp(teachers, attendance.addedById()))
                                .build());
                    }
                    // Orders newer dates first, and within one date the higher lesson number
                    // first. For example: (day 2, lesson 3), (day 2, lesson 1), (day 1, lesson 5).
                    Collections.sort(full, (a, b) -> b.date().equals(a.date()) ? b.lessonNumber() - a.lessonNumber()
                            : b.date().compareTo(a.date()));
                    return full;
                });
    }

    /**
     * Each subject that has grades, by name, with its grades (oldest first) and its averages.
     */
    public Single<List<GradesForSubject>> getGrades() {
        // Grade categories are completed with their colours first. This Single then joins the zip
        // below, so fullCategories already carry colours.
        Single<Map<String, FullGradeCategory>> categories = Single.zip(
                strategy.getGradeCategories().toList(), byId(strategy.getColors()),
                (plain, colors) -> {
                    Map<String, FullGradeCategory> full = new HashMap<>();
                    for (GradeCategory category : plain) {
                        full.put(category.id(), ImmutableFullGradeCategory.builder()
                                .from(category)
                                .color(lookUp(colors, category.colorId()))
                                .build());
                    }
                    return full;
                });
        return Single.zip(strategy.getGrades().toList(), categories, byId(strategy.getGradeComments()),
                byId(strategy.getTeachers()), byId(strategy.getSubjects()), byId(strategy.getAverages()),
                (grades, fullCategories, comments, teachers, subjects, averages) -> {
                    // A TreeMap keyed by subject id. The final order is still set by the sort on
                    // subject name at the end.
                    Map<String, List<FullGrade>> bySubject = new TreeMap<>();
                    for (Grade grade : grades) {
                        List<GradeComment> gradeComments = new ArrayList<>();
                        // Comment ids with no matching comment are skipped, so a grade can end up
                        // with fewer comments than ids.
                        for (String commentId : grade.commentIds()) {
                            if (comments.containsKey(commentId)) {
                                gradeComments.add(comments.get(commentId));
                            }
                        }
                        FullGrade full = ImmutableFullGrade.builder()
                                .from(grade)
                                .category(fullCategories.get(grade.categoryId()))
                                .comments(gradeComments)
                                .addedBy(lookUp(teachers, grade.addedById()))
                                .subject(subjects.get(grade.subjectId()))
                                .build();
                        // Starts the subject's list at its first grade, so only subjects that have
                        // grades appear in the result.
                        if (!bySubject.containsKey(grade.subjectId())) {
                            bySubject.put(grade.subjectId(), new ArrayList<>());
                        }
                        bySubject.get(grade.subjectId()).add(full);
                    }
                    List<GradesForSubject> result = new ArrayList<>();
                    for (Map.Entry<String, List<FullGrade>> entry : bySubject.entrySet()) {
                        Subject subject = subjects.get(entry.getKey());
                        // Oldest grade first within each subject.
                        Collections.sort(entry.getValue(), (a, b) -> a.date().compareTo(b.date()));
                        result.add(ImmutableGradesForSubject.of(
                                ImmutableFullSubject.builder()
                                        .from(subject)
                                        .average(Optional.fromNullable(averages.get(subject.id())))
                                        .build(),
                                entry.getValue()));
                    }
                    // Plain String.compareTo, so the ordering is case-sensitive and uppercase
                    // names sort before lowercase ones.
                    Collections.sort(result, (a, b) -> a.subject().name().compareTo(b.subject().name()));
                    return result;
                });
    }

    /**
     * The lessons of the week that starts on the given Monday, in order, each with its event.
     */
    public Single<SchoolWeek> getSchoolWeek(LocalDate weekStart) {
        // getEvents returns every event, not only this week's. Lessons pick theirs out by key
        // below.
        return Single.zip(strategy.getLessons(weekStart).toList(), getEvents(),
                (lessons, events) -> {
                    List<EnrichedLesson> enriched = new ArrayList<>();
                    for (Lesson lesson : lessons) {
                        // An event is attached only when its lessonId equals the lesson's date
                        // string, a colon and its lesson number. For example, lesson 3 on a date
                        // printing as D looks up "D:3"; if nothing matches, the event is absent.
                        enriched.add(ImmutableEnrichedLesson.builder()
                                .from(lesson)
                                .date(lesson.date())
                                .event(Optional.fromNullable(events.get(lesson.date() + ":" + lesson.lessonNo())))
                                .current(isCurrent(lesson))
                                .build());
                    }
                    // Earlier dates first, then lower lesson numbers, so the week reads in
                    // timetable order.
                    Collections.sort(enriched, (a, b) -> a.date().equals(b.date())
                            ? a.lessonNo() - b.lessonNo() : a.date().compareTo(b.date()));
                    return ImmutableSchoolWeek.of(enriched, weekStart);
                });
    }

    /**
     * The lesson with the teacher it replaces, if it is a substitution.
     */
    public Single<FullLesson> getFullLesson(EnrichedLesson lesson) {
        // Fetches the teachers anew. orgTeacher is absent when orgTeacherId is absent or names an
        // unknown teacher.
        return byId(strategy.getTeachers()).map(teachers -> ImmutableFullLesson.builder()
                .from(lesson)
                .date(lesson.date())
                .event(lesson.event())
                .orgTeacher(lookUp(teachers, lesson.orgTeacherId()))
                .build());
    }

    /**
     * Events by the lesson they belong to (FullEvent.lessonId).
     */
    private Single<Map<String, FullEvent>> getEvents() {
        return Single.zip(strategy.getEvents().toList(), byId(strategy.getEventCategories()),
                byId(strategy.getTeachers()),
                (events, categories, teachers) -> {
                    Map<String, FullEvent> byLesson = new HashMap<>();
                    for (Event event : events) {
                        // An event whose category or author is missing from the maps is dropped,
                        // rather than built with a gap.
                        if (categories.containsKey(event.categoryId()) && teachers.containsKey(event.addedById())) {
                            FullEvent full = ImmutableFullEvent.builder()
                                    .from(event)
                                    .category(categories.get(event.categoryId()))
                                    .addedBy(teachers.get(event.addedById()))
                                    .build();
                            // If two events share a lessonId, the one emitted later replaces the
                            // earlier.
                            byLesson.put(full.lessonId(), full);
                        }
                    }
                    return byLesson;
                });
    }

    /**
     * True only on today's date, with both hours known, and with now in the half-open span from
     * hourFrom to hourTo. For a lesson from 8:00 to 8:45, 8:00 counts and 8:45 does not.
     */
    private static boolean isCurrent(Lesson lesson) {
        LocalTime now = LocalTime.now();
        return lesson.date().equals(LocalDate.now())
                && lesson.hourFrom().isPresent() && lesson.hourTo().isPresent()
                && !now.isBefore(lesson.hourFrom().get()) && now.isBefore(lesson.hourTo().get());
    }

    /**
     * Absent when the id is absent or the map has no entry for it, so missing references never
     * reach the builders as null.
     */
    private static <T> Optional<T> lookUp(Map<String, T> items, Optional<String> id) {
        return id.isPresent() ? Optional.fromNullable(items.get(id.get())) : Optional.<T>absent();
    }
}
