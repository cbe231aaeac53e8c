/*
 * Holds a LessonSubject builder; its private constructor allows no instances from outside this
 * class.
 */
package pl.calrimex.client.domain.lesson;

public class LessonType_LessonSubjectType {

    protected ImmutableLessonSubject.Builder builder = LessonSubject.builder();

    private LessonType_LessonSubjectType() {}
}
