/*
 * A day's header in the timetable list: the weekday and the date.
 */
package pl.calrimex.client.ui.timetable;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

import pl.calrimex.client.R;

/**
 * A date header in the timetable. Equality and hash code are the date's, so two headers for one
 * date are equal.
 */
class DayItem extends AbstractFlexibleItem<DayItem.ViewHolder> {
    final LocalDate date;

    DayItem(LocalDate date) {
        this.date = date;
        // Headers are marked not selectable in the adapter, unlike lesson rows.
        setSelectable(false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DayItem && ((DayItem) o).date.equals(date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_timetable_day;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // Prints the full weekday name, the day, the full month name and the year in the default
        // locale, for example "Monday, 3 September 2018" in English.
        holder.day.setText(date.toString("EEEE, d MMMM yyyy", Locale.getDefault()));
    }

    static class ViewHolder extends FlexibleViewHolder {
        final TextView day;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            day = (TextView) view.findViewById(R.id.timetable_day);
        }
    }
}
