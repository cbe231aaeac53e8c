/*
 * Holds a LessonTeacher builder; its private constructor allows no instances from outside this
 * class.
 */
package pl.calrimex.client.domain.lesson;

public class LessonType_LessonTeacherType {

    protected ImmutableLessonTeacher.Builder builder = LessonTeacher.builder();

    private LessonType_LessonTeacherType() {}
}
