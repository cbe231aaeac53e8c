/*
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity under Robolectric, logs in as anowak and prints what each screen shows. Its name keeps
 * it out of the test run; run it with -Dtest=StartApp.
 */
package pl.calrimex.client;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The h1200dp qualifier gives a tall screen, so more of each list is laid out and printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StartApp {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity in the app's own package matching MAIN with the LAUNCHER category;
        // get(0) throws if there is none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity first = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // The launcher activity is expected to start the login screen; its class is taken from the
        // intent's component rather than named here.
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print("Login screen", login);
        ((EditText) login.findViewById(R.id.login)).setText("anowak");
        ((EditText) login.findViewById(R.id.password)).setText("tajne123");
        // StandIn runs io and main-thread work on the calling thread, so the login completes
        // inside the click and the next started intent is already recorded.
        login.findViewById(R.id.login_button).performClick();
        next = shadowOf(login).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The drawer header lies outside the activity's content view, so it is printed on its own.
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation);
        print("Drawer", navigation.getHeaderView(0));
        // Each index is passed as the item identifier, and the loop covers as many identifiers as
        // the menu has items.
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            navigation.getMenu().performIdentifierAction(i, 0);
            // Idling the main looper runs the posted fragment transactions and callbacks before
            // the screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print("Main screen: " + main.getTitle(), main);
        }
    }

    /**
     * android.R.id.content is the container that holds the activity's own layout.
     */
    private static void print(String title, Activity activity) {
        print(title, activity.findViewById(android.R.id.content));
    }

    private static void print(String title, View view) {
        StringBuilder text = new StringBuilder("\n===== " + title + " =====\n");
        collect(view, text);
        System.out.println(text);
    }

    /**
     * Walks depth-first in child order, and a view that isn't VISIBLE is skipped together with all
     * its children. A TextView with text adds its text, and an empty one adds its hint in
     * brackets. One with neither adds nothing. EditText and Button extend TextView, so fields and
     * buttons are printed too.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                text.append(textView.getText()).append('\n');
            } else if (textView.getHint() != null) {
                text.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
