/*
 * Dagger factory whose get() delegates to the static proxy, which asks the module for a
 * BrandConfig on every call and refuses null.
 */
package app.di2;

import branding.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BrandConfig from AppModule.provideGardeRio, which takes no other inputs.
 */
public final class AppServiceFactory implements Factory<BrandConfig> {
  private final AppModule module;

  public AppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BrandConfig get() {
    return proxyProvideAppService(module);
  }

  /**
   * Creating the factory does not call the module; the first module call happens in get().
   */
  public static AppServiceFactory create(AppModule module) {
    return new AppServiceFactory(module);
  }

  public static BrandConfig proxyProvideAppService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGardeRio());
  }
}
