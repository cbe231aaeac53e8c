/*
 * Gives a GradesFragment its GradesPresenter by copying one from a provider into the fragment's
 * presenter field. Build it once through create, then call injectMembers per fragment, which fails
 * fast on null. The static injectPresenter performs the same write without that null check.
 */
package pl.calrimex.client.ui.grades;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.presentation.GradesPresenter;

public final class GradesFragment_MembersInjector implements MembersInjector<GradesFragment> {
  private final Provider<GradesPresenter> presenterProvider;

  public GradesFragment_MembersInjector(Provider<GradesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GradesFragment> create(
      Provider<GradesPresenter> presenterProvider) {
    return new GradesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GradesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes fresh from the provider on each call; sharing depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GradesFragment instance, Provider<GradesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
