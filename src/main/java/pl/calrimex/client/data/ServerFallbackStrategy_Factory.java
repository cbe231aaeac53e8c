/*
 * Dagger factory that builds a new ServerFallbackStrategy on each get(), asking both providers for
 * their current values at that call, so nothing is cached here.
 */
package pl.calrimex.client.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.calrimex.client.data.db.DatabaseManager;
import pl.calrimex.client.data.server.IAPIClient;

public final class ServerFallbackStrategy_Factory implements Factory<ServerFallbackStrategy> {
  private final Provider<IAPIClient> serverStrategyProvider;
  
  private final Provider<DatabaseManager> databaseStrategyProvider;
  
  public ServerFallbackStrategy_Factory(Provider<IAPIClient> serverStrategyProvider, Provider<DatabaseManager> databaseStrategyProvider) {  
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider fails later, inside get().
    assert serverStrategyProvider != null;
    this.serverStrategyProvider = serverStrategyProvider;
    assert databaseStrategyProvider != null;
    this.databaseStrategyProvider = databaseStrategyProvider;
  }
  
  @Override
  public ServerFallbackStrategy get() {    
    // The API client goes first and the database manager second, the reverse of the argument order
    // in UpdateHelper_Factory.
    return new ServerFallbackStrategy(serverStrategyProvider.get(), databaseStrategyProvider.get());
  }
  
  public static Factory<ServerFallbackStrategy> create(Provider<IAPIClient> serverStrategyProvider, Provider<DatabaseManager> databaseStrategyProvider) {    
    return new ServerFallbackStrategy_Factory(serverStrategyProvider, databaseStrategyProvider);
  }
}
