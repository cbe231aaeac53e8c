/*
 * Builds a MainActivityPresenter on request from nine injected providers, and implements Dagger's
 * Factory so that a component can obtain presenters through get(). The constructor only stores the
 * providers. Nothing is resolved until get() runs. Each get() call then asks every provider for a
 * value, in constructor-parameter order, and passes the results straight to the presenter's
 * constructor. Whether two presenters end up sharing a dependency depends on how that dependency's
 * provider is scoped, not on this class.
 */
package pl.calrimex.client.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrimex.client.data.Reader;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.ui.ToastDisplay;
import pl.calrimex.client.util.PreferencesManager;
import pl.calrimex.client.widget.WidgetUpdater;

public final class MainActivityPresenter_Factory
    implements Factory<MainActivityPresenter> {
  private final Provider<DatabaseManager> databaseProvider;

  private final Provider<MainActivityOps> mainActivityProvider;

  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<Reader> readerProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<ToastDisplay> toastProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MainNavigationPresenter> navigationPresenterProvider;

  private final Provider<WidgetUpdater> widgetUpdaterProvider;

  public MainActivityPresenter_Factory(
      Provider<DatabaseManager> databaseProvider,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<Reader> readerProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<ToastDisplay> toastProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MainNavigationPresenter> navigationPresenterProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    // These asserts run only when JVM assertions are enabled. Without them, a null provider is
    // stored as is and first fails with a NullPointerException inside get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
    assert updateHelperProvider != null;
    this.updateHelperProvider = updateHelperProvider;
    assert readerProvider != null;
    this.readerProvider = readerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert navigationPresenterProvider != null;
    this.navigationPresenterProvider = navigationPresenterProvider;
    assert widgetUpdaterProvider != null;
    this.widgetUpdaterProvider = widgetUpdaterProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // The argument order must match MainActivityPresenter's constructor parameters. Every provider
    // is queried once per call, so two get() calls build two presenters even when some providers
    // return the same cached dependency.
    return new MainActivityPresenter(
        databaseProvider.get(),
        mainActivityProvider.get(),
        updateHelperProvider.get(),
        readerProvider.get(),
        preferencesProvider.get(),
        toastProvider.get(),
        errorHandlerProvider.get(),
        navigationPresenterProvider.get(),
        widgetUpdaterProvider.get());
  }

  /**
   * Static creator that does the same as the constructor. It returns the Factory interface, so
   * callers rely only on get().
   */
  public static Factory<MainActivityPresenter> create(
      Provider<DatabaseManager> databaseProvider,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<Reader> readerProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<ToastDisplay> toastProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MainNavigationPresenter> navigationPresenterProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    return new MainActivityPresenter_Factory(
        databaseProvider,
        mainActivityProvider,
        updateHelperProvider,
        readerProvider,
        preferencesProvider,
        toastProvider,
        errorHandlerProvider,
        navigationPresenterProvider,
        widgetUpdaterProvider);
  }
}
