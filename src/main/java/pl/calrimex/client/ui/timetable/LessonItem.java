/*
 * A lesson in the timetable list: its number, hours, subject, teacher and event, if any.
 */
package pl.calrimex.client.ui.timetable;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.lesson.BaseLesson;
import pl.calrimex.client.domain.lesson.EnrichedLesson;
import pl.calrimex.client.domain.lesson.LessonTeacher;

/**
 * A lesson row. Equality and hash code are the wrapped lesson's.
 */
class LessonItem extends AbstractFlexibleItem<LessonItem.ViewHolder> {
    final EnrichedLesson lesson;

    LessonItem(EnrichedLesson lesson) {
        this.lesson = lesson;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LessonItem && ((LessonItem) o).lesson.equals(lesson);
    }

    @Override
    public int hashCode() {
        return lesson.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_timetable_lesson;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        Context context = holder.itemView.getContext();
        // The number is converted to text first, because the int overload of setText would take it
        // for a resource id.
        holder.number.setText(String.valueOf(lesson.lessonNo()));
        holder.hours.setText(hours(context, lesson));
        holder.subject.setText(subject(context, lesson));
        holder.teacher.setText(teacherName(lesson.teacher()));
        // Visibility is set on every bind, so a recycled row does not keep the event line of an
        // earlier lesson.
        holder.event.setVisibility(lesson.event().isPresent() ? View.VISIBLE : View.GONE);
        // The text is set only when an event exists. Otherwise the view is already gone.
        if (lesson.event().isPresent()) {
            holder.event.setText(context.getString(R.string.timetable_event,
                    lesson.event().get().category().name(), lesson.event().get().content()));
        }
    }

    /**
     * Returns "" unless both the start hour and the end hour are present. Both are printed in
     * 24-hour HH:mm form.
     */
    static String hours(Context context, BaseLesson lesson) {
        return lesson.hourFrom().isPresent() && lesson.hourTo().isPresent()
                ? context.getString(R.string.timetable_hours,
                        lesson.hourFrom().get().toString("HH:mm"), lesson.hourTo().get().toString("HH:mm"))
                : "";
    }

    /**
     * The subject's name, marked when the lesson is cancelled or a substitution.
     */
    static String subject(Context context, BaseLesson lesson) {
        // A cancelled lesson is marked as cancelled even if it is also a substitution.
        // Cancellation is checked first.
        String name = lesson.subject().name();
        if (lesson.cancelled()) {
            return context.getString(R.string.timetable_cancelled, name);
        }
        return lesson.substitutionClass() ? context.getString(R.string.timetable_substitution, name) : name;
    }

    static String teacherName(LessonTeacher teacher) {
        // A missing part becomes "", and trim drops the space left over. With both parts missing
        // the result is "".
        return (teacher.firstName().or("") + " " + teacher.lastName().or("")).trim();
    }

    /**
     * Holds the five text views of a lesson row, each looked up once at creation.
     */
    static class ViewHolder extends FlexibleViewHolder {
        final TextView number;
        final TextView hours;
        final TextView subject;
        final TextView teacher;
        final TextView event;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            number = (TextView) view.findViewById(R.id.timetable_lesson_number);
            hours = (TextView) view.findViewById(R.id.timetable_lesson_hours);
            subject = (TextView) view.findViewById(R.id.timetable_lesson_subject);
            teacher = (TextView) view.findViewById(R.id.timetable_lesson_teacher);
            event = (TextView) view.findViewById(R.id.timetable_lesson_event);
        }
    }
}
