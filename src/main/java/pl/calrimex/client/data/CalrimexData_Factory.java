/*
 * Dagger factory that builds a new CalrimexData on every get(), pulling a ServerFallbackStrategy
 * from its provider at that moment; the constructor check is a Java assert, so it runs only with
 * assertions enabled.
 */
package pl.calrimex.client.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalrimexData_Factory implements Factory<CalrimexData> {
  private final Provider<ServerFallbackStrategy> strategyProvider;
  
  public CalrimexData_Factory(Provider<ServerFallbackStrategy> strategyProvider) {  
    assert strategyProvider != null;
    this.strategyProvider = strategyProvider;
  }
  
  @Override
  public CalrimexData get() {    
    return new CalrimexData(strategyProvider.get());
  }
  
  public static Factory<CalrimexData> create(Provider<ServerFallbackStrategy> strategyProvider) {    
    return new CalrimexData_Factory(strategyProvider);
  }
}
