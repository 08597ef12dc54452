/*
 * Supplies BrandRemoteConfig by calling AppModule.provideRemoteConfig on each get() through the
 * static provideRepository, with no other inputs.
 */
package app.di2;

import app.garderio.BrandRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandRemoteConfigFactory implements Factory<BrandRemoteConfig> {
  private final AppModule module;

  public BrandRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  public static BrandRemoteConfigFactory create(AppModule module) {
    return new BrandRemoteConfigFactory(module);
  }

  /**
   * Returns the module's remote config typed as BrandRemoteConfig. Needs nothing besides the
   * module.
   */
  public static BrandRemoteConfig provideRepository(AppModule module) {
    // A null from provideRemoteConfig throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfig());
  }

  @Override
  public BrandRemoteConfig get() {
    return provideRepository(module);
  }
}
