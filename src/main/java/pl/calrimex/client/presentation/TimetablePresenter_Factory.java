/*
 * Builds a TimetablePresenter through the Dagger injection framework by combining constructor
 * injection with field injection. The static create method and the constructor store a members
 * injector and four providers. Each get() call then pulls one value from each provider, passes
 * them to the TimetablePresenter constructor, and hands the new object to the members injector
 * before returning it. Nothing is cached here, so whether callers share an instance depends only
 * on what the providers return.
 */
package pl.calrimex.client.presentation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.ui.MainActivityOps;

public final class TimetablePresenter_Factory implements Factory<TimetablePresenter> {
  private final MembersInjector<TimetablePresenter> timetablePresenterMembersInjector;

  private final Provider<MainActivityOps> mainActivityProvider;

  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<CalrimexData> dataProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public TimetablePresenter_Factory(
      MembersInjector<TimetablePresenter> timetablePresenterMembersInjector,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider) {  
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Without them, a null provider is stored as is and fails later inside get().
    assert timetablePresenterMembersInjector != null;
    this.timetablePresenterMembersInjector = timetablePresenterMembersInjector;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
    assert updateHelperProvider != null;
    this.updateHelperProvider = updateHelperProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TimetablePresenter get() {  
    // Java evaluates the arguments left to right, so the providers are queried in the order main
    // activity, update helper, data, error handler. Member injection runs after the constructor
    // returns, so field-injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(timetablePresenterMembersInjector, new TimetablePresenter(mainActivityProvider.get(), updateHelperProvider.get(), dataProvider.get(), errorHandlerProvider.get()));
  }

  /**
   * This does the same thing as calling the constructor but returns the Factory interface type.
   */
  public static Factory<TimetablePresenter> create(
      MembersInjector<TimetablePresenter> timetablePresenterMembersInjector,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider) {  
    return new TimetablePresenter_Factory(timetablePresenterMembersInjector, mainActivityProvider, updateHelperProvider, dataProvider, errorHandlerProvider);
  }
}
