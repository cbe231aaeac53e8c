/*
 * Checks the text of the lucky number widget in four states: after login, after the account's data
 * changes and menu item 0 is clicked, after menu item 2 is clicked, and for a fresh app with no
 * login. Widgets are created through ShadowAppWidgetManager, and the number's text view is looked
 * up again before each check.
 */
package pl.calrimex.client.widget;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import pl.calrimex.client.R;
import pl.calrimex.client.StandIn;
import pl.calrimex.client.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LuckyNumberWidgetTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void widgetShowsTodaysLuckyNumberTheNewOneAfterAnUpdateAndLogInAfterLogout() throws Exception {
        MainActivity main = standIn.logIn("anowak", "tajne123");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        int id = widgets.createWidget(LuckyNumberWidgetProvider.class, R.layout.widget_lucky_number);
        TextView number = (TextView) widgets.getViewFor(id).findViewById(R.id.widget_lucky_number);
        assertEquals("13", number.getText().toString());

        // Rewrites the lucky number in the account's LuckyNumbers.json from 13 to 31, so only a
        // fetch made after this point can explain the 31 checked below.
        standIn.edit("anowak", "LuckyNumbers.json", "\"luckyNumber\": 13", "\"luckyNumber\": 31");
        shadowOf(main).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        number = (TextView) widgets.getViewFor(id).findViewById(R.id.widget_lucky_number);
        assertEquals("31", number.getText().toString());

        // After menu item 2, the widget falls back to the widget_log_in text.
        shadowOf(main).clickMenuItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        number = (TextView) widgets.getViewFor(id).findViewById(R.id.widget_lucky_number);
        assertEquals(main.getString(R.string.widget_log_in), number.getText().toString());
    }

    @Test
    public void widgetAsksToLogInWithoutALoggedInUser() {
        // There is no logIn here: the widget is created against the bare application and must ask
        // to log in from the start.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(LuckyNumberWidgetProvider.class, R.layout.widget_lucky_number);
        TextView number = (TextView) widgets.getViewFor(id).findViewById(R.id.widget_lucky_number);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.widget_log_in), number.getText().toString());
    }
}
