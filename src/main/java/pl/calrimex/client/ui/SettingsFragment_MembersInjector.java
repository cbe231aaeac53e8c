package pl.calrimex.client.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.presentation.SettingsPresenter;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    // Only checked with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether the presenter is shared or new.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingsFragment instance, Provider<SettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
