/*
 * Fills the apiClient field of an existing LoginActivity from an APIClient provider. The caller
 * creates the activity and then calls injectMembers on it.
 */
package pl.calrimex.client.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.calrimex.client.data.server.APIClient;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<APIClient> apiClientProvider;

  public LoginActivity_MembersInjector(Provider<APIClient> apiClientProvider) {  
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<APIClient> apiClientProvider) {  
      return new LoginActivity_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Unlike the constructor's assert, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiClient = apiClientProvider.get();
  }

  /**
   * This static single-field variant has no explicit null check, so a null instance fails when its
   * field is accessed.
   */
  public static void injectApiClient(LoginActivity instance, Provider<APIClient> apiClientProvider) {  
    instance.apiClient = apiClientProvider.get();
  }
}
