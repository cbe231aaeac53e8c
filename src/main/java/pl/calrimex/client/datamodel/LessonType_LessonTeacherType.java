/*
 * Holds a single LessonTeacher builder for staging a teacher's fields.
 */
package pl.calrimex.client.datamodel;

public class LessonType_LessonTeacherType {
    private LessonType_LessonTeacherType() {
    }

    protected LessonTeacher.Builder builder =
        new LessonTeacher.Builder();
}
