/*
 * The timetable through the app's wiring: this week's lessons from the stand-in server, the next
 * week at the end of the list, a lesson's details, and the stored week when the server is gone.
 */
package pl.calrimex.client.ui.timetable;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Joda's withDayOfWeek stays within the current ISO week, so on a Sunday this is the Monday
     * six days before.
     */
    private final LocalDate monday = LocalDate.now().withDayOfWeek(DateTimeConstants.MONDAY);

    @Test
    public void showsWeeksLoadsMoreShowsDetailsAndWorksOffline() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(0, 0);
        idle();
        assertEquals("Timetable", main.getTitle().toString());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.timetable_list);
        TimetableAdapter adapter = (TimetableAdapter) list.getAdapter();

        // This week from the server, scrolled to today (or the first school day after it).
        List<LocalDate> days = days(adapter);
        // At least two days are needed; days.get(0) being this Monday shows that the list starts
        // at the week's start, not at today.
        assertTrue(days.size() >= 2);
        assertEquals(monday, days.get(0));
        // Looks for the first day row from today up to this Sunday and checks that the layout
        // shows it; when no row qualifies, nothing is checked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof DayItem && !((DayItem) adapter.getItem(i)).date.isBefore(LocalDate.now())
                    && ((DayItem) adapter.getItem(i)).date.isBefore(monday.plusWeeks(1))) {
                LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
                assertTrue(layout.findFirstVisibleItemPosition() <= i && i <= layout.findLastVisibleItemPosition());
                break;
            }
        }
        assertMondayFirstLesson(list);

        // The end of the list loads the next week.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Lets the loading started by binding the last item finish before the next Monday is
        // searched for.
        idle();
        assertTrue(days(adapter).contains(monday.plusWeeks(1)));

        // A lesson's details: subject, teacher and time.
        list.scrollToPosition(1);
        idle();
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String details = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("Matematyka", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(details, details.contains("Ewa Wiśniewska") && details.contains("08:00–08:45"));
        dialog.dismiss();

        // Stored by a refresh, the week still shows with the server gone.
        TimetableFragment fragment = (TimetableFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment's own onRefresh is called: this first run, with the server up, is the one
        // that stores the week.
        fragment.onRefresh();
        idle();
        standIn.server().stop();
        fragment.onRefresh();
        idle();
        assertEquals(main.getString(R.string.offline_data_error),
                ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        // The adapter taken at the start still holds this Monday first, so the stored week is
        // shown through that same adapter.
        assertEquals(monday, days(adapter).get(0));
        list.scrollToPosition(0);
        idle();
        assertMondayFirstLesson(list);
    }

    /**
     * Scrolls to the top itself, then checks field by field the row at position 1, which holds
     * Monday's first lesson.
     */
    private void assertMondayFirstLesson(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", text(row, R.id.timetable_lesson_number));
        assertEquals("Matematyka", text(row, R.id.timetable_lesson_subject));
        assertEquals("Ewa Wiśniewska", text(row, R.id.timetable_lesson_teacher));
        assertEquals("08:00–08:45", text(row, R.id.timetable_lesson_hours));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects the dates of the DayItem entries in adapter order and skips lesson rows; unlike the
     * RecyclerView's children, it covers items that are off screen.
     */
    private static List<LocalDate> days(TimetableAdapter adapter) {
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof DayItem) {
                days.add(((DayItem) adapter.getItem(i)).date);
            }
        }
        return days;
    }

    private static void idle() {
        // Runs everything queued on the main looper, so views, dialogs and adapter updates are
        // settled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
