/*
 * Navigation of the main screen: the toolbar, the drawer with the student and today's lucky
 * number, and which screen shows (at start the one the activity kept, else the one chosen in the
 * settings, else the first in order).
 */
package pl.calrimex.client.presentation;

import com.google.common.base.Optional;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.calrimex.client.R;
import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.domain.LuckyNumber;
import pl.calrimex.client.domain.Me;
import pl.calrimex.client.ui.MenuAction;
import pl.calrimex.client.ui.NavigationOps;
import pl.calrimex.client.util.PreferencesManager;

/**
 * Its state is the presenter now shown, which display sets and which reload and the settings menu
 * entry read. onCreate sets up the toolbar, starts the drawer load and shows the first screen.
 * reload repeats the drawer load and shows the same presenter again. Settings is not among the
 * main presenters, but it is searched last by title and can be reached from the menu.
 */
public class MainNavigationPresenter {
    private final NavigationOps navigation;
    private final CalrimexData data;
    private final Set<MainFragmentPresenter> fragmentPresenters;
    private final SettingsPresenter settingsPresenter;
    private final PreferencesManager preferences;
    private final ErrorHandler errorHandler;
    private FragmentPresenter current;

    @Inject
    public MainNavigationPresenter(NavigationOps navigation, CalrimexData data,
                                   Set<MainFragmentPresenter> fragmentPresenters,
                                   SettingsPresenter settingsPresenter, PreferencesManager preferences,
                                   ErrorHandler errorHandler) {
        this.navigation = navigation;
        this.data = data;
        this.fragmentPresenters = fragmentPresenters;
        this.settingsPresenter = settingsPresenter;
        this.preferences = preferences;
        this.errorHandler = errorHandler;
    }

    public void onCreate() {
        navigation.setupToolbar();
        setupDrawer();
        Integer title = navigation.getInitialFragmentTitle();
        // The activity's kept title wins over the settings choice; if neither matches a screen,
        // findPresenter falls back to the first one.
        display(findPresenter(title != null ? title : preferences.getInitialFragment()));
    }

    public void setupDrawer() {
        // zip waits for both the student and today's lucky number, so the drawer is set up once
        // with both values. If either read fails, errorHandler receives the error and this call
        // does not set up the drawer.
        Single.zip(data.getMe(), data.getLuckyNumber(LocalDate.now()), MeAndLuckyNumber::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> navigation.setupDrawer(loaded.me, loaded.luckyNumber), errorHandler);
    }

    public void display(FragmentPresenter presenter) {
        // current is stored before the view is asked to show the screen, so isEnabled and reload
        // see the new one.
        current = presenter;
        navigation.displayFragment(presenter);
    }

    /**
     * Shows the current screen again, with its data read anew.
     */
    public void reload() {
        setupDrawer();
        display(current);
    }

    public List<? extends MenuAction> getMenuActions() {
        return Collections.singletonList(new MenuAction() {
            @Override
            public int getName() {
                return R.string.settings;
            }

            @Override
            public boolean isEnabled() {
                // This is an identity check: Settings is disabled exactly while the settings
                // presenter is current.
                return current != settingsPresenter;
            }

            @Override
            public void run() {
                display(settingsPresenter);
            }
        });
    }

    private FragmentPresenter findPresenter(int title) {
        // Main screens come in the order sorted gives them, with settings appended last, so a
        // title shared by two presenters resolves to the earlier one. A title that matches no
        // screen returns presenters.get(0): the first main screen, or settings if the set is
        // empty.
        List<FragmentPresenter> presenters = new ArrayList<>(MainFragmentPresenter.sorted(fragmentPresenters));
        presenters.add(settingsPresenter);
        for (FragmentPresenter presenter : presenters) {
            if (presenter.getTitle() == title) {
                return presenter;
            }
        }
        return presenters.get(0);
    }

    private static final class MeAndLuckyNumber {
        final Me me;
        final Optional<LuckyNumber> luckyNumber;

        MeAndLuckyNumber(Me me, Optional<LuckyNumber> luckyNumber) {
            this.me = me;
            this.luckyNumber = luckyNumber;
        }
    }
}
