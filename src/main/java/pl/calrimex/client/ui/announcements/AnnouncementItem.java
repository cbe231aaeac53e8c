/*
 * One row of the announcements list: the subject, the dates (start - end) and the author of a
 * full announcement.
 */
package pl.calrimex.client.ui.announcements;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.announcement.FullAnnouncement;

public class AnnouncementItem extends AbstractFlexibleItem<AnnouncementItem.ViewHolder> {
    private final FullAnnouncement announcement;

    public AnnouncementItem(FullAnnouncement announcement) {
        this.announcement = announcement;
    }

    public FullAnnouncement getAnnouncement() {
        return announcement;
    }

    /**
     * The start and end dates in the device's short date format.
     */
    public String getDates(Context context) {
        java.text.DateFormat format = DateFormat.getDateFormat(context);
        return context.getString(R.string.announcement_dates,
                format.format(announcement.startDate().toDate()), format.format(announcement.endDate().toDate()));
    }

    /**
     * The author's name, or nothing when the announcement has none.
     */
    public String getAuthor() {
        return announcement.addedByName().or("");
    }

    /**
     * Shared by the row and the details view, which ItemDetailsTransition joins.
     */
    public String getTransitionName() {
        return "announcement_" + announcement.id();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnouncementItem && ((AnnouncementItem) o).announcement.id().equals(announcement.id());
    }

    @Override
    public int hashCode() {
        return announcement.id().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_announcement;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        ViewCompat.setTransitionName(holder.itemView, getTransitionName());
        holder.subject.setText(announcement.subject());
        holder.dates.setText(getDates(holder.itemView.getContext()));
        holder.author.setText(getAuthor());
    }

    static class ViewHolder extends FlexibleViewHolder {
        final TextView subject;
        final TextView dates;
        final TextView author;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            subject = (TextView) view.findViewById(R.id.item_announcement_subject);
            dates = (TextView) view.findViewById(R.id.item_announcement_dates);
            author = (TextView) view.findViewById(R.id.item_announcement_author);
        }
    }
}
