/*
 * Supplies NavigationOps from MainActivityModule.provideNavigationOps and throws
 * NullPointerException on a null result. The component caches it through DoubleCheck, so the
 * module is called once per activity component.
 */
package pl.calrimex.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.calrimex.client.ui.NavigationOps;

public final class MainActivityModule_ProvideNavigationOpsFactory
    implements Factory<NavigationOps> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideNavigationOpsFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NavigationOps get() {
    return Preconditions.checkNotNull(
        module.provideNavigationOps(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationOps> create(MainActivityModule module) {
    return new MainActivityModule_ProvideNavigationOpsFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get() performs.
   */
  public static NavigationOps proxyProvideNavigationOps(MainActivityModule instance) {
    return instance.provideNavigationOps();
  }
}
