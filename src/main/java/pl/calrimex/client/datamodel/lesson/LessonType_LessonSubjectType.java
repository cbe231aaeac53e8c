package pl.calrimex.client.datamodel.lesson;

/**
 * Type definition for {@link LessonSubject}
 * class which defines the type meta-data.
 */
public class LessonType_LessonSubjectType {

    /**
     * Private, so no instance is created outside this class.
     */
    private LessonType_LessonSubjectType() {
    }

    /**
     * Builder for a subject when it stands as its own type.
     */
    protected ImmutableLessonSubject.Builder builder = LessonSubject.builder();
}
