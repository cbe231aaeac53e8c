/*
 * Collects the requery type descriptions of all entities into a single entity model named
 * "default". Referencing each $TYPE field here initialises that type's class, and with it the
 * attributes it registers.
 */
package pl.calrimex.client.domain;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

import pl.calrimex.client.data.LastUpdateType;
import pl.calrimex.client.domain.announcement.AnnouncementType;
import pl.calrimex.client.domain.attendance.AttendanceCategoryType;
import pl.calrimex.client.domain.attendance.AttendanceType;
import pl.calrimex.client.domain.event.EventCategoryType;
import pl.calrimex.client.domain.event.EventType;
import pl.calrimex.client.domain.grade.GradeCategoryType;
import pl.calrimex.client.domain.grade.GradeCommentType;
import pl.calrimex.client.domain.grade.GradeType;
import pl.calrimex.client.domain.lesson.LessonType;
import pl.calrimex.client.domain.subject.SubjectType;

public class Models {
    /**
     * Every entity a store built from DEFAULT handles must be listed here; a type left out is
     * unknown to that model. The order of the addType calls has no effect on the types themselves.
     */
    public static final EntityModel DEFAULT =
            new EntityModelBuilder("default")
                    .addType(EventType.$TYPE)
                    .addType(GradeType.$TYPE)
                    .addType(AttendanceCategoryType.$TYPE)
                    .addType(MeType.$TYPE)
                    .addType(TeacherType.$TYPE)
                    .addType(PlainLessonType.$TYPE)
                    .addType(EventCategoryType.$TYPE)
                    .addType(GradeCategoryType.$TYPE)
                    .addType(LuckyNumberType.$TYPE)
                    .addType(AverageType.$TYPE)
                    .addType(SubjectType.$TYPE)
                    .addType(GradeCommentType.$TYPE)
                    .addType(CalrimexColorType.$TYPE)
                    .addType(LessonType.$TYPE)
                    .addType(AnnouncementType.$TYPE)
                    .addType(AttendanceType.$TYPE)
                    .addType(CalrimexClassType.$TYPE)
                    .addType(CalrimexUnitType.$TYPE)
                    .addType(LastUpdateType.$TYPE)
                    .build();

    /**
     * Private, because Models only holds the static DEFAULT model.
     */
    private Models() {
    }
}
