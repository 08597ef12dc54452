package app.di2;

import brand.GardeRio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GardeRio from AppModule.provideGardeRio, which takes no other inputs.
 */
public final class AppServiceFactory implements Factory<GardeRio> {
  private final AppModule module;

  public AppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GardeRio get() {
    // Nothing is cached; each get() calls the module again.
    return proxyProvideAppService(module);
  }

  public static AppServiceFactory create(AppModule module) {
    return new AppServiceFactory(module);
  }

  public static GardeRio proxyProvideAppService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGardeRio());
  }
}
