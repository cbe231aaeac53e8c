/*
 * UI tests of logging in and out through the real activities against the StandIn server. Each test
 * builds LoginActivity or MainActivity with Robolectric and acts through clicks and menu items,
 * idling the main looper where work is posted to it. It then checks the shown texts, the next
 * started activity and the application's user component, which these tests expect to be null once
 * no one is logged in. The tests cover login errors, leaving the login screen during a login,
 * refresh messages when offline or after a server restart, logout, and keeping the chosen screen
 * across recreation.
 */
package pl.calrimex.client.ui;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.calrimex.client.MainApplication;
import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.grades.GradesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Reads the text of the TextView with that id; an id missing from the layout fails with a
     * NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyFieldWrongPasswordAndOfflineServerStayOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login)).setText("anowak");
        login.findViewById(R.id.login_button).performClick();
        // With only the login filled, the empty password field gives the empty-field message.
        assertEquals(login.getString(R.string.login_empty_field), text(login, R.id.login_message));

        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.login_wrong_password), text(login, R.id.login_message));

        // The password is still wrong, but with the server stopped the offline message replaces
        // the wrong-password one.
        standIn.server().stop();
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.login_offline), text(login, R.id.login_message));
        // None of the three attempts may start the main screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginScreenClosedDuringTheLoginLogsNoOneIn() {
        // With only the main-thread handler reset, the io work still runs at once through
        // StandIn's trampoline, while the result waits until the looper is idled.
        RxAndroidPlugins.reset(); // the answer waits on the main looper, as in the app
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.login)).setText("anowak");
        ((EditText) login.findViewById(R.id.password)).setText("tajne123");
        login.findViewById(R.id.login_button).performClick();
        // The screen is destroyed while the login result is still queued. Idling then delivers it,
        // and afterwards neither a started activity nor a user component may exist.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(((MainApplication) login.getApplication()).getUserComponent());
    }

    @Test
    public void loginReachesMainScreenAndOfflineRefreshKeepsIt() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        assertEquals("Anna Nowak", text(main, R.id.drawer_student_name));
        // The drawer shows the student's name and the lucky number taken from the server data.
        assertEquals("Lucky number: 13", text(main, R.id.drawer_lucky_number));

        standIn.server().stop();
        // Clicking options item 0 with the server stopped shows the offline snackbar, while the
        // drawer keeps the name loaded earlier.
        shadowOf(main).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.offline_data_error),
                text(main, android.support.design.R.id.snackbar_text));
        assertEquals("Anna Nowak", text(main, R.id.drawer_student_name));

        // Options item 2 logs out: it starts the login screen, finishes MainActivity and clears
        // the user component.
        shadowOf(main).clickMenuItem(2);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(((MainApplication) main.getApplication()).getUserComponent());
    }

    @Test
    public void refreshWithAnExpiredSessionShowsTheUnknownError() {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        // Restarting on the same port keeps the app's base URL valid, but the earlier login is not
        // carried over to the new server. The snackbar therefore shows the unknown-error text
        // rather than the offline one.
        int port = standIn.server().port();
        standIn.server().stop();
        standIn.server().start(port);
        shadowOf(main).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.unknown_error),
                text(main, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void recreatedMainScreenKeepsTheChosenScreen() {
        standIn.logIn("anowak", "tajne123");
        // Built without an intent, after logIn above has created the user component.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) controller.get().findViewById(R.id.navigation)).getMenu().performIdentifierAction(1, 0);
        // recreate destroys the activity and restores it from saved state; the title and the
        // fragment in R.id.content must still match the choice made before.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        assertEquals("Grades", main.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GradesFragment);
    }
}
