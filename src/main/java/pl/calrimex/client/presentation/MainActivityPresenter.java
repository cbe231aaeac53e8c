/*
 * The main screen: opens the navigation, offers refresh and logout in the menu, updates all data
 * behind the progress dialog (by itself when nothing is stored yet, as after a login) and logs the
 * user out.
 */
package pl.calrimex.client.presentation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import pl.calrimex.client.R;
import pl.calrimex.client.data.Reader;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.MenuAction;
import pl.calrimex.client.ui.ToastDisplay;
import pl.calrimex.client.util.PreferencesManager;
import pl.calrimex.client.widget.WidgetUpdater;

/**
 * The activity drives it through onCreate, which first sets up navigation so that a screen is
 * current, then builds the menu and starts a full update when the database is empty. The refresh
 * and logout entries are wrapped in the private Action type, and the navigation presenter's
 * entries sit between them. After an update, success reloads the navigation directly, while
 * failure hands that reload to the error handler; both paths close the progress dialog first.
 */
public class MainActivityPresenter {
    private final DatabaseManager database;
    private final MainActivityOps mainActivity;
    private final UpdateHelper updateHelper;
    private final Reader reader;
    private final PreferencesManager preferences;
    private final ToastDisplay toast;
    private final ErrorHandler errorHandler;
    private final MainNavigationPresenter navigationPresenter;
    private final WidgetUpdater widgetUpdater;

    @Inject
    public MainActivityPresenter(DatabaseManager database, MainActivityOps mainActivity, UpdateHelper updateHelper,
                                 Reader reader, PreferencesManager preferences, ToastDisplay toast,
                                 ErrorHandler errorHandler, MainNavigationPresenter navigationPresenter,
                                 WidgetUpdater widgetUpdater) {
        this.database = database;
        this.mainActivity = mainActivity;
        this.updateHelper = updateHelper;
        this.reader = reader;
        this.preferences = preferences;
        this.toast = toast;
        this.errorHandler = errorHandler;
        this.navigationPresenter = navigationPresenter;
        this.widgetUpdater = widgetUpdater;
    }

    public void onCreate() {
        // This must come before the refresh below, because the update ends with
        // navigationPresenter.reload, which shows again the screen that this call makes current.
        navigationPresenter.onCreate();
        // The menu order is Refresh, then the navigation's entries (Settings), then Logout.
        List<MenuAction> actions = new ArrayList<>();
        actions.add(new Action(R.string.refresh, this::refresh));
        actions.addAll(navigationPresenter.getMenuActions());
        actions.add(new Action(R.string.logout, this::logout));
        mainActivity.displayMenuActions(actions);
        if (!database.hasData()) {
            refresh();
        }
    }

    public MainNavigationPresenter getNavigationPresenter() {
        return navigationPresenter;
    }

    /**
     * Updates all data of this week; offline, the screen shows the stored data.
     */
    public void refresh() {
        mainActivity.displayProgressDialog().setMessage(R.string.updating);
        // withDayOfWeek stays within the Joda week running Monday to Sunday. A Thursday gives the
        // Monday three days earlier, and a Sunday gives the Monday six days earlier, so the update
        // starts at the current week's Monday.
        updateHelper.updateAll(LocalDate.now().withDayOfWeek(DateTimeConstants.MONDAY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changes -> {
                    mainActivity.hideProgressDialog();
                    // The count of changes the update emitted is passed as the format argument of
                    // the toast text.
                    toast.show(R.string.updated, changes.size());
                    widgetUpdater.updateWidgets();
                    navigationPresenter.reload();
                }, throwable -> {
                    mainActivity.hideProgressDialog();
                    // handler builds an error consumer around the reload, and that consumer is
                    // applied to this throwable at once.
                    errorHandler.handler(navigationPresenter::reload).accept(throwable);
                });
    }

    public void logout() {
        // The login and stored data are removed before the widgets redraw, and GCM unregistration
        // happens before the activity leaves for the login screen. finish then removes the main
        // screen from the back stack.
        preferences.setLogin(null);
        database.clear();
        widgetUpdater.updateWidgets();
        mainActivity.unregisterGCM();
        mainActivity.navigateToLogin();
        mainActivity.finish();
    }

    private static final class Action implements MenuAction {
        private final int name;
        private final Runnable action;

        Action(int name, Runnable action) {
            this.name = name;
            this.action = action;
        }

        @Override
        public int getName() {
            return name;
        }

        @Override
        public boolean isEnabled() {
            // Refresh and logout are always offered, unlike the settings entry, which turns off
            // while settings are shown.
            return true;
        }

        @Override
        public void run() {
            action.run();
        }
    }
}
