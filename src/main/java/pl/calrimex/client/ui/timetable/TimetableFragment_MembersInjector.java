/*
 * Sets a TimetableFragment's presenter field from a TimetablePresenter provider. create returns a
 * new injector around the given provider, and injectMembers throws on a null fragment before the
 * assignment. injectPresenter makes the same assignment statically and skips the null check.
 */
package pl.calrimex.client.ui.timetable;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.presentation.TimetablePresenter;

public final class TimetableFragment_MembersInjector
    implements MembersInjector<TimetableFragment> {
  private final Provider<TimetablePresenter> presenterProvider;

  public TimetableFragment_MembersInjector(Provider<TimetablePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimetableFragment> create(
      Provider<TimetablePresenter> presenterProvider) {
    return new TimetableFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimetableFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get call per fragment; whether instances repeat is up to the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TimetableFragment instance, Provider<TimetablePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
