/*
 * The app's stored settings: the logged-in user's login, the screen the main screen opens with,
 * and the notification settings named in CalrimexConstants.
 */
package pl.calrimex.client.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance serves the whole injection graph. It reads and writes the app's default shared
 * preferences.
 */
@Singleton
public class PreferencesManager {
    /**
     * Keys for the login and the initial screen. The notification keys come from
     * CalrimexConstants.
     */
    private static final String LOGIN = "login";
    private static final String INITIAL_FRAGMENT = "initial_fragment";

    private final SharedPreferences preferences;

    @Inject
    public PreferencesManager(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Nullable
    public String getLogin() {
        // Returns null until a login has been stored.
        return preferences.getString(LOGIN, null);
    }

    public void setLogin(@Nullable String login) {
        // Writes asynchronously with apply. Storing null removes the key, so getLogin returns null
        // again.
        preferences.edit().putString(LOGIN, login).apply();
    }

    /**
     * The title of the screen the main screen opens with, or 0 for the first one.
     */
    public int getInitialFragment() {
        // Returns 0 when nothing has been stored.
        return preferences.getInt(INITIAL_FRAGMENT, 0);
    }

    public void setInitialFragment(int title) {
        preferences.edit().putInt(INITIAL_FRAGMENT, title).apply();
    }

    public boolean isNotificationsEnabled() {
        // Notifications count as enabled until they are switched off.
        return preferences.getBoolean(CalrimexConstants.ENABLE_NOTIFICATIONS, true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(CalrimexConstants.ENABLE_NOTIFICATIONS, enabled).apply();
    }

    public Set<String> getEnabledNotificationTypes() {
        // Until a set is stored, every type in CalrimexConstants.NOTIFICATION_TYPES counts as
        // enabled. The default is a new set built on each call.
        return preferences.getStringSet(CalrimexConstants.ENABLED_NOTIFICATION_TYPES,
                new HashSet<>(Arrays.asList(CalrimexConstants.NOTIFICATION_TYPES)));
    }

    public void setEnabledNotificationTypes(Set<String> types) {
        // Writes asynchronously with apply, replacing the whole stored set.
        preferences.edit().putStringSet(CalrimexConstants.ENABLED_NOTIFICATION_TYPES, types).apply();
    }
}
