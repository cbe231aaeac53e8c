/*
 * Supplies IAPIClient by passing the APIClient from its provider to
 * ApplicationModule.provideAPIClient and rejecting a null result. The component builds this
 * factory once through create() and calls get() on each request.
 */
package pl.calrimex.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.calrimex.client.data.server.APIClient;
import pl.calrimex.client.data.server.IAPIClient;

public final class ApplicationModule_ProvideAPIClientFactory implements Factory<IAPIClient> {
  private final ApplicationModule module;

  private final Provider<APIClient> apiClientProvider;

  public ApplicationModule_ProvideAPIClientFactory(
      ApplicationModule module, Provider<APIClient> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Each call fetches an APIClient and converts it through the module. A null return throws
   * NullPointerException with the message below.
   */
  @Override
  public IAPIClient get() {
    return Preconditions.checkNotNull(
        module.provideAPIClient(apiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAPIClient> create(
      ApplicationModule module, Provider<APIClient> apiClientProvider) {
    return new ApplicationModule_ProvideAPIClientFactory(module, apiClientProvider);
  }

  /**
   * Calls the module directly and skips the null check that get() performs.
   */
  public static IAPIClient proxyProvideAPIClient(ApplicationModule instance, APIClient apiClient) {
    return instance.provideAPIClient(apiClient);
  }
}
