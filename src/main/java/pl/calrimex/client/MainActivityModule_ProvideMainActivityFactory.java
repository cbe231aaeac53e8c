/*
 * Supplies MainActivityOps from MainActivityModule.provideMainActivity and throws
 * NullPointerException on a null result. The component wraps this factory in DoubleCheck, so the
 * module is asked once per activity component.
 */
package pl.calrimex.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.calrimex.client.ui.MainActivityOps;

public final class MainActivityModule_ProvideMainActivityFactory
    implements Factory<MainActivityOps> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainActivityFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainActivityOps get() {
    return Preconditions.checkNotNull(
        module.provideMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityOps> create(MainActivityModule module) {
    return new MainActivityModule_ProvideMainActivityFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get() performs.
   */
  public static MainActivityOps proxyProvideMainActivity(MainActivityModule instance) {
    return instance.provideMainActivity();
  }
}
