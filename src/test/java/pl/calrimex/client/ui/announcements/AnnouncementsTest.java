/*
 * The announcements screen through the app's wiring: the list newest first with authors, the
 * details view with the whole content, and the stored list with the offline message; a cancelled
 * details transition leaves the details in their place.
 */
package pl.calrimex.client.ui.announcements;

import android.animation.Animator;
import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionValues;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    /**
     * Drawer item identifier of the announcements screen, used by open.
     */
    private static final int ANNOUNCEMENTS = 2;

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsNewestFirstOpensDetailsAndShowsStoredListOffline() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        AnnouncementsFragment fragment = open(main);
        assertEquals("Announcements", main.getTitle().toString());
        // Rows are checked by adapter position: the newest comes first, and an announcement
        // without an author shows an empty author text.
        assertRow(main, 0, "Zmiana planu lekcji", "");
        assertRow(main, 1, "Konkurs matematyczny", "Ewa Wiśniewska");
        assertRow(main, 2, "Zebranie z rodzicami", "Ewa Wiśniewska");

        // Opening the details starts a transition, so the clock is advanced one second before the
        // whole content is read.
        row(main, 2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Zebranie z rodzicami klasy 2b odbędzie się w sali 12 o godz. 17:00.",
                text(main, R.id.announcement_details_content));
        // The details sit on the back stack, so onBackPressed returns to the list.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // This refresh runs while the server is still up; the one after the stop is the one whose
        // snackbar is checked.
        fragment.onRefresh();
        standIn.server().stop();
        // Opened again after the stop, so onRefresh goes to the fragment currently in
        // R.id.content.
        fragment = open(main);
        fragment.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar shows the offline message while the rows stored earlier are still listed.
        assertEquals(main.getString(R.string.offline_data_error), text(main, R.id.snackbar_text));
        assertRow(main, 1, "Konkurs matematyczny", "Ewa Wiśniewska");
    }

    @Test
    public void cancelledDetailsTransitionPutsTheDetailsBack() {
        // A plain Activity is enough, since only the details layout and the transition resource
        // are exercised, not the app's wiring.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View details = activity.getLayoutInflater().inflate(R.layout.fragment_announcement_details, parent, false);
        parent.addView(details);
        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.announcement_details);
        // Start and end values both describe the details view; the transition has to return an
        // animator here, or start() throws.
        Animator animator = transition.createAnimator(parent, new TransitionValues(details), new TransitionValues(details));
        animator.start();
        // Cancelling right after starting must leave the details attached to the same parent.
        animator.cancel();
        assertSame(parent, details.getParent());
    }

    /**
     * Chooses the announcements item and idles so the fragment transaction commits, then returns
     * the fragment in R.id.content.
     */
    private static AnnouncementsFragment open(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(ANNOUNCEMENTS, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AnnouncementsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that isn't laid out, so only
     * rows on screen can be checked.
     */
    private static View row(MainActivity main, int position) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.announcements_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Compares the subject and author texts of the row at that position.
     */
    private static void assertRow(MainActivity main, int position, String subject, String author) {
        View row = row(main, position);
        assertEquals(subject, ((TextView) row.findViewById(R.id.item_announcement_subject)).getText().toString());
        assertEquals(author, ((TextView) row.findViewById(R.id.item_announcement_author)).getText().toString());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
