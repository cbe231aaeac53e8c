/*
 * The grades screen through the app's wiring: subjects with their averages, a grade's details, and the
 * stored grades with the offline message when the server is gone.
 */
package pl.calrimex.client.ui.grades;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall-screen qualifier gives the list room to lay out more rows, so the holder at adapter
 * position 3 that is clicked below exists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GradesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsGradesWithAveragesAndDetailsAndStoredGradesOffline() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        GradesFragment grades = open(main);
        assertEquals("Grades", main.getTitle().toString());
        // The fragment's texts are joined by texts(), so a subject and its average line are
        // matched as neighbouring views.
        String shown = texts(grades.getView());
        assertTrue(shown, shown.contains("Historia|Average: semester 1 2.62, semester 2 0.00, year 2.62|"));
        assertTrue(shown, shown.contains("Język angielski|Average: semester 1 5.71, semester 2 0.00, year 5.71|"));

        RecyclerView list = (RecyclerView) grades.getView().findViewById(R.id.grades_list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; the click
        // opens the dialog that ShadowDialog then reads.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("Category: Kartkówka (weight 3)"));
        assertTrue(details, details.contains("Teacher: Tomasz Wójcik"));
        assertTrue(details, details.contains("Do poprawy w ciągu dwóch tygodni."));
        ShadowDialog.getLatestDialog().dismiss();

        grades.presenter.refresh();
        standIn.server().stop();
        // The screen is reopened after stop() and the fragment is looked up again, so the failing
        // refresh goes to whatever fragment now sits in R.id.content.
        grades = open(main);
        grades.presenter.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.offline_data_error),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // The fragment's root view is itself the SwipeRefreshLayout; its spinner must be off after
        // the failure.
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) grades.getView()).isRefreshing());
        assertTrue(texts(grades.getView()).contains("Historia|Average: semester 1 2.62, semester 2 0.00, year 2.62|"));
    }

    /**
     * Fires navigation item 1, runs the queued fragment change, and casts what R.id.content holds;
     * the cast throws if another screen is shown.
     */
    private static GradesFragment open(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (GradesFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * The texts of the shown text views, in order, each followed by '|'.
     */
    private static String texts(View view) {
        // Depth-first walk: a TextView gives its text and ends its branch, a ViewGroup
        // concatenates its children's results in child order, and any other view gives an empty
        // string. For example, a layout holding TextViews "A" and "B" gives "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
