/*
 * Creates a new ToastDisplay on every get() call, passing the Context from the provider. The
 * constructor stores the provider, and create wraps the constructor.
 */
package pl.calrimex.client.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastDisplay_Factory implements Factory<ToastDisplay> {
  private final Provider<Context> contextProvider;

  public ToastDisplay_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastDisplay get() {  
    // Returns a fresh instance on each call; nothing is cached here.
    return new ToastDisplay(contextProvider.get());
  }

  public static Factory<ToastDisplay> create(Provider<Context> contextProvider) {  
    return new ToastDisplay_Factory(contextProvider);
  }
}
