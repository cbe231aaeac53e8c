/*
 * Dagger factory that builds a new ErrorHandler bound to the main activity returned by its
 * provider.
 */
package pl.calrimex.client.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrimex.client.ui.MainActivityOps;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<MainActivityOps> mainActivityProvider;

  public ErrorHandler_Factory(Provider<MainActivityOps> mainActivityProvider) {
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public ErrorHandler get() {
    // The provider is queried on every call, and each call returns a new handler.
    return new ErrorHandler(mainActivityProvider.get());
  }

  public static Factory<ErrorHandler> create(Provider<MainActivityOps> mainActivityProvider) {
    return new ErrorHandler_Factory(mainActivityProvider);
  }
}
