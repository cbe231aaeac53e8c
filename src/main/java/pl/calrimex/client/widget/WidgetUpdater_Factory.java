/*
 * Dagger factory that builds a new WidgetUpdater on every get() from the Context its provider
 * gives at that moment.
 */
package pl.calrimex.client.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetUpdater_Factory implements Factory<WidgetUpdater> {
  private final Provider<Context> contextProvider;

  public WidgetUpdater_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetUpdater get() {
    return new WidgetUpdater(contextProvider.get());
  }

  public static Factory<WidgetUpdater> create(Provider<Context> contextProvider) {
    return new WidgetUpdater_Factory(contextProvider);
  }
}
