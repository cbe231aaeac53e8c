/*
 * Drives the attendances screen of a logged-in MainActivity: it opens the screen from the
 * navigation menu, checks the first rows and opens a row's details dialog. It then fires the
 * refresh listener once with the server up and once after the server is stopped. Each idle() on
 * the main looper runs the work queued so far, so the reads after it see finished fragment
 * changes, dialogs and callbacks.
 */
package pl.calrimex.client.ui.attendances;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendancesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsAttendancesShowsDetailsAndStoredListOffline() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(3, 0);
        // Runs the fragment change queued by the menu action before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.attendances_list);
        // Newest first: yesterday's third lesson (late), then its second (present).
        assertEquals("sp", text(list, 0, R.id.attendance_category));
        assertEquals("ob", text(list, 1, R.id.attendance_category));
        assertEquals("Chemia", text(list, 0, R.id.attendance_subject));

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Spóźnienie", ((TextView) popup.findViewById(R.id.alertTitle)).getText().toString());
        String details = ((TextView) popup.findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("Chemia") && details.contains("Barbara Kamińska"));
        popup.dismiss();

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.attendances_refresh);
        // SwipeRefreshLayout keeps its listener in the private mListener field and has no getter
        // for it, so the field is read by reflection to fire a refresh the way a pull would.
        SwipeRefreshLayout.OnRefreshListener onRefresh = ReflectionHelpers.getField(refresh, "mListener");
        onRefresh.onRefresh();
        standIn.server().stop();
        // This call, made after stop(), fails, and must then show the offline snackbar, end the
        // spinner and leave the rows from before in place.
        onRefresh.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.offline_data_error),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertFalse(refresh.isRefreshing());
        assertEquals("sp", text(list, 0, R.id.attendance_category));
        assertEquals("Chemia", text(list, 0, R.id.attendance_subject));
    }

    /**
     * getChildAt counts laid-out children, so the position given here equals the adapter position
     * only while the list is at its top.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
