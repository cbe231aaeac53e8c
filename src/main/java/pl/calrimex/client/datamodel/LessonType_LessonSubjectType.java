/*
 * Holds a single LessonSubject builder for staging a subject's fields.
 */
package pl.calrimex.client.datamodel;

public class LessonType_LessonSubjectType {
    private LessonType_LessonSubjectType() {
    }

    protected LessonSubject.Builder builder =
        new LessonSubject.Builder();
}
