package pl.calrimex.client.presentation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.calrimex.client.data.CalrimexData;
import pl.calrimex.client.data.UpdateHelper;
import pl.calrimex.client.ui.MainActivityOps;

/**
 * Dagger factory for AttendancesPresenter. It keeps a members injector and four providers. On each
 * request it constructs the presenter from the main activity, update helper, data and error
 * handler, then runs member injection on it. Unlike the announcements factory, no Context is
 * involved.
 */
public final class AttendancesPresenter_Factory implements Factory<AttendancesPresenter> {
  private final MembersInjector<AttendancesPresenter> attendancesPresenterMembersInjector;

  private final Provider<MainActivityOps> mainActivityProvider;

  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<CalrimexData> dataProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AttendancesPresenter_Factory(
      MembersInjector<AttendancesPresenter> attendancesPresenterMembersInjector,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null argument surfaces
    // later, when get() calls it.
    assert attendancesPresenterMembersInjector != null;
    this.attendancesPresenterMembersInjector = attendancesPresenterMembersInjector;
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
  public AttendancesPresenter get() {
    // Construction comes before member injection, so members set by the injector are unset while
    // the constructor runs. Every call builds a fresh presenter from fresh provider lookups.
    return MembersInjectors.injectMembers(
        attendancesPresenterMembersInjector,
        new AttendancesPresenter(
            mainActivityProvider.get(),
            updateHelperProvider.get(),
            dataProvider.get(),
            errorHandlerProvider.get()));
  }

  /**
   * Static entry point mirroring the constructor's argument order.
   */
  public static Factory<AttendancesPresenter> create(
      MembersInjector<AttendancesPresenter> attendancesPresenterMembersInjector,
      Provider<MainActivityOps> mainActivityProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CalrimexData> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AttendancesPresenter_Factory(
        attendancesPresenterMembersInjector,
        mainActivityProvider,
        updateHelperProvider,
        dataProvider,
        errorHandlerProvider);
  }
}
