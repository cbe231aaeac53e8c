/*
 * Supplies MainNavigationPresenter instances from six providers. The constructor only stores them,
 * and each get() call resolves all six afresh and builds a new presenter from them. One dependency
 * is the whole set of MainFragmentPresenter instances, which the navigation presenter receives as
 * a set. If it needs them in position order, MainFragmentPresenter.sorted provides that.
 */
package pl.calrimex.client.presentation;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.ui.NavigationOps;
import pl.calrimex.client.util.PreferencesManager;

public final class MainNavigationPresenter_Factory
    implements Factory<MainNavigationPresenter> {
  private final Provider<NavigationOps> navigationProvider;

  private final Provider<CalrimexData> dataProvider;

  /**
   * Yields the collected set of main-fragment presenters rather than a single instance. The same
   * set type is also consumed by SettingsPresenter_Factory.
   */
  private final Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MainNavigationPresenter_Factory(
      Provider<NavigationOps> navigationProvider,
      Provider<CalrimexData> dataProvider,
      Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a null provider goes
    // unnoticed until get() dereferences it.
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert fragmentPresentersProvider != null;
    this.fragmentPresentersProvider = fragmentPresentersProvider;
    assert settingsPresenterProvider != null;
    this.settingsPresenterProvider = settingsPresenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MainNavigationPresenter get() {
    // The argument order follows MainNavigationPresenter's constructor. Requesting
    // settingsPresenterProvider here runs whatever SettingsPresenter construction that provider
    // performs, once per call.
    return new MainNavigationPresenter(
        navigationProvider.get(),
        dataProvider.get(),
        fragmentPresentersProvider.get(),
        settingsPresenterProvider.get(),
        preferencesProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as Factory so callers depend only on get().
   */
  public static Factory<MainNavigationPresenter> create(
      Provider<NavigationOps> navigationProvider,
      Provider<CalrimexData> dataProvider,
      Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MainNavigationPresenter_Factory(
        navigationProvider,
        dataProvider,
        fragmentPresentersProvider,
        settingsPresenterProvider,
        preferencesProvider,
        errorHandlerProvider);
  }
}
