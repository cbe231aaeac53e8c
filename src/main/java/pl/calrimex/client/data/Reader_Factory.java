/*
 * Dagger factory that creates a new Reader on every get() from the Context its provider returns at
 * that call; create() is a static shortcut for the constructor.
 */
package pl.calrimex.client.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Reader_Factory implements Factory<Reader> {
  private final Provider<Context> contextProvider;
  
  public Reader_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Reader get() {    
    return new Reader(contextProvider.get());
  }
  
  public static Factory<Reader> create(Provider<Context> contextProvider) {    
    return new Reader_Factory(contextProvider);
  }
}
