/*
 * Supplies DatabaseManager instances for dependency injection: it keeps a Context provider and a
 * login provider and, on each request, combines their current values into a new manager.
 */
package pl.calrimex.client.data.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<String> loginProvider;

  public DatabaseManager_Factory(
      Provider<Context> contextProvider, Provider<String> loginProvider) {
    // These asserts reject null providers only when assertions are enabled. Otherwise a null
    // provider shows up later, as a NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  @Override
  public DatabaseManager get() {
    return new DatabaseManager(contextProvider.get(), loginProvider.get());
  }

  public static Factory<DatabaseManager> create(
      Provider<Context> contextProvider, Provider<String> loginProvider) {
    return new DatabaseManager_Factory(contextProvider, loginProvider);
  }
}
