package app.di2;

import app.garderio.BrandRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory3 implements Factory<BrandRemoteConfig> {
  private final AppModule module;

  public RepositoryFactory3(AppModule module) {
    this.module = module;
  }

  public static RepositoryFactory3 create(AppModule module) {
    return new RepositoryFactory3(module);
  }

  /**
   * Returns the module's remote config typed as BrandRemoteConfig. Needs nothing besides the
   * module.
   */
  public static BrandRemoteConfig provideRepository(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfig());
  }

  @Override
  public BrandRemoteConfig get() {
    return provideRepository(module);
  }
}
