/*
 * Dagger factory that builds a NotificationService from a Context and a DatabaseManager, taking
 * each from its provider at the moment the service is requested.
 */
package pl.calrimex.client.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrimex.client.data.db.DatabaseManager;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public NotificationService_Factory(
      Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public NotificationService get() {
    // Both providers are queried on every call, so each get() constructs a separate
    // NotificationService.
    return new NotificationService(contextProvider.get(), databaseManagerProvider.get());
  }

  public static Factory<NotificationService> create(
      Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
    return new NotificationService_Factory(contextProvider, databaseManagerProvider);
  }
}
