/*
 * Supplies the user's login from UserModule.provideLogin and throws NullPointerException on a
 * null result. Not cached: each get() asks the module again.
 */
package pl.calrimex.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLoginFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_ProvideLoginFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UserModule module) {
    return new UserModule_ProvideLoginFactory(module);
  }
}
