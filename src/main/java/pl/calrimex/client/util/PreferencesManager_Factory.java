/*
 * Builds a PreferencesManager from the Context its provider returns each time get is called;
 * create and the constructor only wrap the provider.
 */
package pl.calrimex.client.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // Nothing is cached, so two get calls yield two separate managers.
    return new PreferencesManager(contextProvider.get());
  }

  public static Factory<PreferencesManager> create(Provider<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }
}
