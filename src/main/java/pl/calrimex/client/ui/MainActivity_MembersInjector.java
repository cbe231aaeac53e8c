/*
 * Fills three fields of an existing MainActivity: its main presenter, the set of fragment
 * presenters and the settings presenter. Each is read from its own provider. The caller constructs
 * the activity first and then calls injectMembers, which assigns all three fields in one pass. The
 * static inject methods each set only one field. They use the same provider types and leave the
 * other fields untouched.
 */
package pl.calrimex.client.ui;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

import pl.calrimex.client.presentation.MainActivityPresenter;
import pl.calrimex.client.presentation.MainFragmentPresenter;
import pl.calrimex.client.presentation.SettingsPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> presenterProvider;

  /**
   * The provider yields the whole set at once, so the activity receives one collection rather than
   * injecting its presenters one by one.
   */
  private final Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> presenterProvider, Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider, Provider<SettingsPresenter> settingsPresenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentPresentersProvider != null;
    this.fragmentPresentersProvider = fragmentPresentersProvider;
    assert settingsPresenterProvider != null;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityPresenter> presenterProvider, Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider, Provider<SettingsPresenter> settingsPresenterProvider) {  
      return new MainActivity_MembersInjector(presenterProvider, fragmentPresentersProvider, settingsPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order, and each call to get() is made exactly once
    // per injection.
    instance.presenter = presenterProvider.get();
    instance.fragmentPresenters = fragmentPresentersProvider.get();
    instance.settingsPresenter = settingsPresenterProvider.get();
  }

  /**
   * Like the other two static methods below, this skips the null check that injectMembers
   * performs.
   */
  public static void injectPresenter(MainActivity instance, Provider<MainActivityPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragmentPresenters(MainActivity instance, Provider<Set<MainFragmentPresenter>> fragmentPresentersProvider) {  
    instance.fragmentPresenters = fragmentPresentersProvider.get();
  }

  public static void injectSettingsPresenter(MainActivity instance, Provider<SettingsPresenter> settingsPresenterProvider) {  
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
