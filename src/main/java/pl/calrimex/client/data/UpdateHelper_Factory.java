/*
 * Dagger factory that builds a new UpdateHelper on each get(), taking the database manager and the
 * API client from their providers at that moment; no instance is kept between calls.
 */
package pl.calrimex.client.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.data.server.IAPIClient;

public final class UpdateHelper_Factory implements Factory<UpdateHelper> {
  private final Provider<DatabaseManager> databaseStrategyProvider;
  
  private final Provider<IAPIClient> serverStrategyProvider;
  
  public UpdateHelper_Factory(Provider<DatabaseManager> databaseStrategyProvider, Provider<IAPIClient> serverStrategyProvider) {  
    // A null provider is caught here only when assertions are enabled.
    assert databaseStrategyProvider != null;
    this.databaseStrategyProvider = databaseStrategyProvider;
    assert serverStrategyProvider != null;
    this.serverStrategyProvider = serverStrategyProvider;
  }
  
  @Override
  public UpdateHelper get() {    
    // The database manager goes first and the API client second, the opposite of
    // ServerFallbackStrategy's constructor order.
    return new UpdateHelper(databaseStrategyProvider.get(), serverStrategyProvider.get());
  }
  
  public static Factory<UpdateHelper> create(Provider<DatabaseManager> databaseStrategyProvider, Provider<IAPIClient> serverStrategyProvider) {    
    return new UpdateHelper_Factory(databaseStrategyProvider, serverStrategyProvider);
  }
}
