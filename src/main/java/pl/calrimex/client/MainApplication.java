/*
 * The application: builds the Dagger graph and, while a user is logged in, that user's
 * component.
 */
package pl.calrimex.client;

import android.app.Application;
import android.support.annotation.Nullable;

import com.google.common.base.Optional;

import javax.inject.Inject;

import pl.calrimex.client.analytics.IAnalytics;
import pl.calrimex.client.util.PreferencesManager;

public class MainApplication extends Application {
    @Inject
    Optional<IAnalytics> analytics;

    private ApplicationComponent component;
    private PreferencesManager preferences;
    private UserComponent userComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        component.inject(this);
        preferences = new PreferencesManager(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    /**
     * The component of the logged-in user, or null when nobody is logged in.
     */
    @Nullable
    public UserComponent getUserComponent() {
        String login = preferences.getLogin();
        if (login == null) {
            userComponent = null;
        } else if (userComponent == null) {
            userComponent = component.plus(new UserModule(login));
        }
        return userComponent;
    }

    /**
     * Stores the login, which starts the user's component.
     */
    public void login(String login) {
        preferences.setLogin(login);
        userComponent = null;
    }
}
