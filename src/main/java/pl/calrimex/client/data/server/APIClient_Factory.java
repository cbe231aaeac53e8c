/*
 * Creates APIClient instances for injection in two steps: the constructor receives a Context from
 * its provider, then a members injector fills any injectable fields or methods on the new object.
 */
package pl.calrimex.client.data.server;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class APIClient_Factory implements Factory<APIClient> {
  private final MembersInjector<APIClient> aPIClientMembersInjector;

  private final Provider<Context> _contextProvider;

  public APIClient_Factory(
      MembersInjector<APIClient> aPIClientMembersInjector, Provider<Context> _contextProvider) {
    assert aPIClientMembersInjector != null;
    this.aPIClientMembersInjector = aPIClientMembersInjector;
    assert _contextProvider != null;
    this._contextProvider = _contextProvider;
  }

  @Override
  public APIClient get() {
    // Members injection runs on the finished object, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        aPIClientMembersInjector, new APIClient(_contextProvider.get()));
  }

  public static Factory<APIClient> create(
      MembersInjector<APIClient> aPIClientMembersInjector, Provider<Context> _contextProvider) {
    return new APIClient_Factory(aPIClientMembersInjector, _contextProvider);
  }
}
