/*
 * Sets an AttendanceFragment's presenter field from an AttendancesPresenter provider. create and
 * the constructor both just wrap the provider. injectMembers rejects a null fragment before
 * assigning, while the static injectPresenter assigns directly with no check.
 */
package pl.calrimex.client.ui.attendances;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.presentation.AttendancesPresenter;

public final class AttendanceFragment_MembersInjector
    implements MembersInjector<AttendanceFragment> {
  private final Provider<AttendancesPresenter> presenterProvider;

  public AttendanceFragment_MembersInjector(Provider<AttendancesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceFragment> create(
      Provider<AttendancesPresenter> presenterProvider) {
    return new AttendanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls from the provider, so the provider's scope decides whether fragments get the
    // same AttendancesPresenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AttendanceFragment instance, Provider<AttendancesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
