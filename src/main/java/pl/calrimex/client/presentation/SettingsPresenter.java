/*
 * The settings screen: it lists the main screens the app can open with and has the view show the
 * stored choice and notification settings, which the view reads and writes itself.
 */
package pl.calrimex.client.presentation;

import android.support.v4.app.Fragment;

import java.util.Set;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.ui.SettingsFragment;
import pl.calrimex.client.ui.SettingsView;

public class SettingsPresenter extends FragmentPresenter<SettingsView> {
    private final Set<MainFragmentPresenter> fragmentPresenters;
    private final DatabaseManager database;

    @Inject
    public SettingsPresenter(Set<MainFragmentPresenter> fragmentPresenters, DatabaseManager database) {
        this.fragmentPresenters = fragmentPresenters;
        this.database = database;
    }

    @Override
    public void attachView(SettingsView view) {
        super.attachView(view);
        view.updateAvailableFragments(MainFragmentPresenter.sorted(fragmentPresenters));
        view.updateAvailableNotifications();
    }

    @Override
    public int getTitle() {
        return R.string.settings;
    }

    @Override
    public Fragment createFragment() {
        return new SettingsFragment();
    }
}
