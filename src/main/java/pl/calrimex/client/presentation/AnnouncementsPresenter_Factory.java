/*
 * Dagger factory for AnnouncementsPresenter. It keeps a members injector and five providers. On
 * each request it constructs the presenter from the main activity, update helper, data, error
 * handler and context, then runs member injection on the new object. The static create method
 * wires the same six dependencies into a new factory.
 */
package pl.calrimex.client.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.ui.MainActivityOps;

public final class AnnouncementsPresenter_Factory implements Factory<AnnouncementsPresenter> {
  private final MembersInjector<AnnouncementsPresenter> announcementsPresenterMembersInjector;

  private final Provider<MainActivityOps> mainActivityProvider;

  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<CalrimexData> dataProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  public AnnouncementsPresenter_Factory(
      MembersInjector<AnnouncementsPresenter> announcementsPresenterMembersInjector,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider) {
    // The asserts act only when assertions are enabled; otherwise a null argument is stored and
    // only fails when get() dereferences it.
    assert announcementsPresenterMembersInjector != null;
    this.announcementsPresenterMembersInjector = announcementsPresenterMembersInjector;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
    assert updateHelperProvider != null;
    this.updateHelperProvider = updateHelperProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnnouncementsPresenter get() {
    // The constructor runs first and member injection second, so anything the members injector
    // sets is not yet available inside the constructor. Callers receive the injected instance.
    // Each call asks every provider again and builds a new presenter.
    return MembersInjectors.injectMembers(
        announcementsPresenterMembersInjector,
        new AnnouncementsPresenter(
            mainActivityProvider.get(),
            updateHelperProvider.get(),
            dataProvider.get(),
            errorHandlerProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point that returns the factory as the Factory interface, taking the same
   * arguments in the same order as the constructor.
   */
  public static Factory<AnnouncementsPresenter> create(
      MembersInjector<AnnouncementsPresenter> announcementsPresenterMembersInjector,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider) {
    return new AnnouncementsPresenter_Factory(
        announcementsPresenterMembersInjector,
        mainActivityProvider,
        updateHelperProvider,
        dataProvider,
        errorHandlerProvider,
        contextProvider);
  }
}
