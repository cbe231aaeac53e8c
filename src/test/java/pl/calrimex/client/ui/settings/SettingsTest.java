/*
 * Checks that two kinds of choice on the settings screen take effect and show again in a second
 * MainActivity: the start screen radio group, and the notification switch with its per-type
 * checkboxes. The second activity is built fresh with Robolectric.buildActivity(...).setup()
 * rather than by logIn, so what it starts on and shows cannot come from the first activity's
 * views.
 */
package pl.calrimex.client.ui.settings;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.MainActivity;
import pl.calrimex.client.ui.SettingsFragment;
import pl.calrimex.client.ui.attendances.AttendanceFragment;
import pl.calrimex.client.ui.timetable.TimetableFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void choicesTakeEffectAndAreKeptAcrossARestart() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        assertTrue(content(main) instanceof TimetableFragment);
        openSettings(main);
        assertEquals("Settings", main.getTitle().toString());
        assertTrue(content(main) instanceof SettingsFragment);

        // The four screens in order; the last one (attendances) becomes the start screen.
        RadioGroup screens = (RadioGroup) main.findViewById(R.id.settings_initial_fragment);
        assertEquals(4, screens.getChildCount());
        assertTrue(((RadioButton) screens.getChildAt(0)).isChecked());
        RadioButton last = (RadioButton) screens.getChildAt(3);
        // performClick checks the radio button and notifies its group, as a tap does.
        last.performClick();
        // One type off, then all notifications off: the types are disabled with them.
        LinearLayout types = (LinearLayout) main.findViewById(R.id.settings_notification_types);
        assertEquals(4, types.getChildCount());
        // Unchecks the type at index 1 while notifications are still on; index 0 is left checked.
        types.getChildAt(1).performClick();
        main.findViewById(R.id.settings_notifications).performClick();
        // With the switch off, the type checkboxes are disabled; index 0 is the one sampled.
        assertFalse(types.getChildAt(0).isEnabled());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(content(restarted) instanceof AttendanceFragment);
        // The activity's title follows the start screen, so it equals the label of the radio
        // button that was chosen.
        assertEquals(last.getText().toString(), restarted.getTitle().toString());
        openSettings(restarted);
        screens = (RadioGroup) restarted.findViewById(R.id.settings_initial_fragment);
        assertTrue(((RadioButton) screens.getChildAt(3)).isChecked());
        assertFalse(((Switch) restarted.findViewById(R.id.settings_notifications)).isChecked());
        types = (LinearLayout) restarted.findViewById(R.id.settings_notification_types);
        CheckBox grades = (CheckBox) types.getChildAt(1);
        assertFalse(grades.isChecked());
        // After the restart, the saved switch state disables the checkbox again, and index 1 keeps
        // its unchecked state.
        assertFalse(grades.isEnabled());
        assertTrue(((CheckBox) types.getChildAt(0)).isChecked());
    }

    private static void openSettings(MainActivity main) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation)).getMenu();
        // menu.size() - 1 is passed as the identifier of the settings item; idle() then runs the
        // queued fragment change.
        menu.performIdentifierAction(menu.size() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object content(MainActivity main) {
        // Null when no fragment sits in R.id.content; the instanceof checks on it then give false.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
