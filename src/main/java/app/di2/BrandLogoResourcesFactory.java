package app.di2;

import brand.GardeRio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import brand.BrandLogoResources;
import javax.inject.Provider;

/**
 * Supplies BrandLogoResources from a GardeRio, the type AppServiceFactory supplies, via
 * AppModule.provideBrandLogoMapper.
 */
public final class BrandLogoResourcesFactory implements Factory<BrandLogoResources> {
  private final AppModule module;

  private final Provider<GardeRio> gardeRioProvider;

  public BrandLogoResourcesFactory(AppModule module, Provider<GardeRio> gardeRioProvider) {
    this.module = module;
    this.gardeRioProvider = gardeRioProvider;
  }

  @Override
  public BrandLogoResources get() {
    // GardeRio is fetched anew on each get() before the module builds the resources.
    return proxyProvideBrandLogoResources(module, gardeRioProvider.get());
  }

  public static BrandLogoResourcesFactory create(AppModule module, Provider<GardeRio> gardeRioProvider) {
    return new BrandLogoResourcesFactory(module, gardeRioProvider);
  }

  public static BrandLogoResources proxyProvideBrandLogoResources(AppModule instance, GardeRio gardeRio) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandLogoMapper(gardeRio));
  }
}
