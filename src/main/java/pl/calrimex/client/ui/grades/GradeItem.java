/*
 * The list item of one grade: its value, category (in the category's colour) with the weight,
 * date, teacher and comments.
 */
package pl.calrimex.client.ui.grades;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.grade.FullGrade;
import pl.calrimex.client.domain.grade.FullGradeCategory;
import pl.calrimex.client.domain.grade.GradeComment;

class GradeItem extends AbstractFlexibleItem<GradeItem.ViewHolder> {
    /**
     * Package-visible so that GradesFragment can reach the grade of a tapped row.
     */
    final SingleGradeEntry entry;

    GradeItem(SingleGradeEntry entry) {
        this.entry = entry;
    }

    /**
     * The category's name, with its weight where it has one.
     */
    static String category(Context context, FullGrade grade) {
        // Also used by GradesFragment for the details dialog, so the row and the dialog word the
        // category the same way.
        FullGradeCategory category = grade.category();
        // With a weight, the name and weight go through the grades_category_weight format. Without
        // one, the name alone is returned.
        return category.weight().isPresent()
                ? context.getString(R.string.grades_category_weight, category.name(), category.weight().get())
                : category.name();
    }

    static String teacher(FullGrade grade) {
        // Returns an empty string both when no one is recorded and when the recorded person has no
        // name.
        return grade.addedBy().isPresent() ? grade.addedBy().get().name().or("") : "";
    }

    /**
     * The comments' texts, one a line.
     */
    static String comments(FullGrade grade) {
        // An empty list of comments yields "", which bindViewHolder uses to hide the comments
        // view.
        StringBuilder text = new StringBuilder();
        for (GradeComment comment : grade.comments()) {
            // The newline is added only once something has been written. For example, texts "a"
            // and "b" give "a\nb", and an empty first text adds no leading line.
            text.append(text.length() > 0 ? "\n" : "").append(comment.text());
        }
        return text.toString();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_grades_grade;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // All views are set on every bind because holders are recycled between grades.
        FullGrade grade = entry.grade;
        holder.value.setText(grade.grade());
        holder.category.setText(category(holder.category.getContext(), grade));
        // A grade without a category colour still needs its colour reset: a recycled holder could
        // otherwise keep the previous grade's category colour.
        if (grade.category().color().isPresent()) {
            holder.category.setTextColor(grade.category().color().get().colorInt());
        } else {
            // Uses the date view's current text colour as the default, which keeps this view
            // matching the row's ordinary text.
            holder.category.setTextColor(holder.date.getCurrentTextColor());
        }
        holder.date.setText(grade.date().toString());
        holder.teacher.setText(teacher(grade));
        String comments = comments(grade);
        holder.comments.setText(comments);
        // The comments view is collapsed when there are no comments, so it takes no space in the
        // row.
        holder.comments.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int hashCode() {
        // Delegates to the entry and so to the grade's hash code. GradesFragment.updateGrade finds
        // rows by that value.
        return entry.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GradeItem && entry.equals(((GradeItem) o).entry);
    }

    /**
     * Holds the five text views of a grade row, each looked up once at creation.
     */
    static class ViewHolder extends FlexibleViewHolder {
        final TextView value;
        final TextView category;
        final TextView date;
        final TextView teacher;
        final TextView comments;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            value = (TextView) view.findViewById(R.id.grades_grade_value);
            category = (TextView) view.findViewById(R.id.grades_grade_category);
            date = (TextView) view.findViewById(R.id.grades_grade_date);
            teacher = (TextView) view.findViewById(R.id.grades_grade_teacher);
            comments = (TextView) view.findViewById(R.id.grades_grade_comments);
        }
    }
}
