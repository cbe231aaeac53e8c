package pl.calrimex.client.datamodel.lesson;

/**
 * Type definition for {@link LessonTeacher}
 * class which defines the type meta-data.
 */
public class LessonType_LessonTeacherType {

    /**
     * Private, so no instance is created outside this class.
     */
    private LessonType_LessonTeacherType() {
    }

    /**
     * Builder for a teacher when it stands as its own type.
     */
    protected ImmutableLessonTeacher.Builder builder = LessonTeacher.builder();
}
