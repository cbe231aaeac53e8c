/*
 * Sets MainApplication's analytics field; in this flavour the provider always gives an absent
 * Optional.
 */
package pl.calrimex.client;

import com.google.common.base.Optional;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.analytics.IAnalytics;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<Optional<IAnalytics>> analyticsProvider;

  /**
   * The assert runs only when assertions are enabled. Otherwise a null provider is stored and
   * fails only later, inside injectMembers.
   */
  public MainApplication_MembersInjector(Provider<Optional<IAnalytics>> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<Optional<IAnalytics>> analyticsProvider) {
    return new MainApplication_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider anew on each call. MainApplication.onCreate reaches this once, through
    // component.inject(this).
    instance.analytics = analyticsProvider.get();
  }
}
