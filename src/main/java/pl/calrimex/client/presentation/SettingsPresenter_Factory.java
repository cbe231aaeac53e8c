/*
 * Creates SettingsPresenter in two steps. It first constructs the presenter with the
 * fragment-presenter set and the database manager, then passes the new object to a
 * MembersInjector, which fills its injectable fields and methods. Both steps run on every get()
 * call.
 */
package pl.calrimex.client.presentation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Set;

import javax.inject.Provider;

import pl.calrimex.client.data.db.DatabaseManager;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Performs the second, post-construction injection step for each newly built SettingsPresenter.
   */
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider;

  private final Provider<DatabaseManager> databaseProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider,
      Provider<DatabaseManager> databaseProvider) {
    assert settingsPresenterMembersInjector != null;
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    assert fragmentPresentersProvider != null;
    this.fragmentPresentersProvider = fragmentPresentersProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Member injection happens only after the constructor returns, so SettingsPresenter's
    // constructor cannot use any injected member. injectMembers hands back the same instance it
    // was given.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(fragmentPresentersProvider.get(), databaseProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor, exposing only the Factory interface.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider,
      Provider<DatabaseManager> databaseProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector, fragmentPresentersProvider, databaseProvider);
  }
}
