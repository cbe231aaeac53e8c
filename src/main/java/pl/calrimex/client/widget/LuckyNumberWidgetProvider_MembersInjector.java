/*
 * Sets the widget provider's CalrimexData from the logged-in user's component.
 */
package pl.calrimex.client.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.data.CalrimexData;

/**
 * Assigns the provider's data field from whichever Provider it was built with, each time
 * injectMembers runs.
 */
public final class LuckyNumberWidgetProvider_MembersInjector
    implements MembersInjector<LuckyNumberWidgetProvider> {
  /**
   * Asked anew on every injectMembers call, so each injection takes whatever CalrimexData the
   * provider gives at that moment.
   */
  private final Provider<CalrimexData> dataProvider;

  public LuckyNumberWidgetProvider_MembersInjector(Provider<CalrimexData> dataProvider) {
    // The assert only checks when the JVM runs with assertions enabled; otherwise a null provider
    // only fails later, in injectMembers.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<LuckyNumberWidgetProvider> create(
      Provider<CalrimexData> dataProvider) {
    return new LuckyNumberWidgetProvider_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(LuckyNumberWidgetProvider instance) {
    // A null target fails at once rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.data = dataProvider.get();
  }
}
