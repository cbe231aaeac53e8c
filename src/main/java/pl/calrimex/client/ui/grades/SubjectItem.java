/*
 * The list item of a subject's header: its name and averages (semester 1, semester 2, the year).
 */
package pl.calrimex.client.ui.grades;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.Average;

/**
 * A subject header row. Equality and hash code come from its SubjectEntry, and so from the
 * subject.
 */
class SubjectItem extends AbstractFlexibleItem<SubjectItem.ViewHolder> {
    final SubjectEntry entry;

    SubjectItem(SubjectEntry entry) {
        this.entry = entry;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_grades_subject;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        holder.name.setText(entry.subject.name());
        // With averages, the two semester values and the full-year value are formatted into one
        // string. Without them, a placeholder resource is shown.
        if (entry.subject.average().isPresent()) {
            Average average = entry.subject.average().get();
            holder.average.setText(holder.average.getContext().getString(R.string.grades_averages,
                    average.semester1(), average.semester2(), average.fullYear()));
        } else {
            // This is the resource-id overload of setText, which looks the string up itself.
            holder.average.setText(R.string.grades_no_average);
        }
    }

    @Override
    public int hashCode() {
        // Delegates to the entry and so to the subject's hash code.
        return entry.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubjectItem && entry.equals(((SubjectItem) o).entry);
    }

    /**
     * Holds the subject's name view and its averages view.
     */
    static class ViewHolder extends FlexibleViewHolder {
        final TextView name;
        final TextView average;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            name = (TextView) view.findViewById(R.id.grades_subject_name);
            average = (TextView) view.findViewById(R.id.grades_subject_average);
        }
    }
}
