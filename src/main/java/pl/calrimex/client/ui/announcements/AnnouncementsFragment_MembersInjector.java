/*
 * Sets an AnnouncementsFragment's presenter field to a presenter taken from a Provider. A caller
 * makes the injector once, by create or the constructor, then calls injectMembers on each
 * fragment. injectPresenter does the same assignment as a static call, but without the null check
 * on the fragment.
 */
package pl.calrimex.client.ui.announcements;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.presentation.AnnouncementsPresenter;

public final class AnnouncementsFragment_MembersInjector
    implements MembersInjector<AnnouncementsFragment> {
  private final Provider<AnnouncementsPresenter> presenterProvider;

  public AnnouncementsFragment_MembersInjector(
      Provider<AnnouncementsPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider shows up as a
    // NullPointerException on the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnnouncementsFragment> create(
      Provider<AnnouncementsPresenter> presenterProvider) {
    return new AnnouncementsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether fragments share one presenter depends
    // only on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AnnouncementsFragment instance, Provider<AnnouncementsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
