/*
 * One attendance in the list: its category's short name on a badge in the category's colour,
 * the subject, the date and the lesson number.
 */
package pl.calrimex.client.ui.attendances;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import org.joda.time.format.DateTimeFormat;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.attendance.FullAttendance;

/**
 * One row of the attendances list. Equality and hash code both come from the wrapped attendance,
 * so two items built from equal attendances count as the same row when the adapter compares them.
 */
class AttendanceItem extends AbstractFlexibleItem<AttendanceItem.ViewHolder> {
    private final FullAttendance attendance;

    AttendanceItem(FullAttendance attendance) {
        this.attendance = attendance;
    }

    FullAttendance getAttendance() {
        return attendance;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not an AttendanceItem, null included, is never equal.
        return o instanceof AttendanceItem && attendance.equals(((AttendanceItem) o).attendance);
    }

    @Override
    public int hashCode() {
        return attendance.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_attendances_attendance;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // The row's own context is used for the string and colour resources below.
        Context context = holder.itemView.getContext();
        // For example, a category colour of "00AA00" gives the opaque colour 0xFF00AA00, and a
        // missing or unparsable one gives the neutral grey.
        int color = categoryColor(context, attendance.category().colorRGB());
        // A new drawable is made on every bind. Recycled rows therefore never share one badge, so
        // colouring one row cannot repaint another.
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(color);
        holder.category.setBackground(badge);
        // White or black, whichever stands out more from the badge.
        holder.category.setTextColor(ColorUtils.calculateContrast(Color.WHITE, color)
                >= ColorUtils.calculateContrast(Color.BLACK, color) ? Color.WHITE : Color.BLACK);
        // The text is set on each bind, along with the background and the text colour above, so a
        // recycled holder keeps nothing from its previous attendance.
        holder.category.setText(attendance.category().shortName());
        // When no subject is present, a placeholder string is shown in its place.
        holder.subject.setText(attendance.subject().isPresent()
                ? attendance.subject().get().name() : context.getString(R.string.attendance_no_subject));
        // The date is printed in the medium style of the default locale, then formatted together
        // with the lesson number into a single line.
        holder.details.setText(context.getString(R.string.attendance_date_lesson,
                DateTimeFormat.mediumDate().print(attendance.date()), attendance.lessonNumber()));
    }

    /**
     * The colour written "RRGGBB"; a neutral grey when it is absent or malformed.
     */
    private static int categoryColor(Context context, Optional<String> rgb) {
        // An absent colour skips the parse and goes straight to the neutral resource colour.
        if (rgb.isPresent()) {
            try {
                // The "#" is prepended because the stored value has none. Any string that
                // Color.parseColor rejects throws IllegalArgumentException, which is caught below.
                return Color.parseColor("#" + rgb.get());
            } catch (IllegalArgumentException e) {
                // Falls through to the neutral colour.
            }
        }
        // The resource colour is resolved against the given context, so it follows that context's
        // theme and configuration.
        return ContextCompat.getColor(context, R.color.attendance_category_neutral);
    }

    /**
     * Looks each view up once, when the holder is created, so binding does no lookups.
     */
    static class ViewHolder extends FlexibleViewHolder {
        final TextView category;
        final TextView subject;
        final TextView details;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            category = (TextView) view.findViewById(R.id.attendance_category);
            subject = (TextView) view.findViewById(R.id.attendance_subject);
            details = (TextView) view.findViewById(R.id.attendance_details);
        }
    }
}
