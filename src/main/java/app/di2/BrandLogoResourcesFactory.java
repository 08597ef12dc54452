package app.di2;

import app.auth.model.GardeRio;
import app.di2.Factory;
import dagger.internal.Preconditions;
import brand.BrandLogoResources;
import uf.a_2;

/**
 * Supplies BrandLogoResources from a GardeRio, the type AppServiceFactory supplies, via
 * AppModule.provideBrandLogoMapper.
 */
public final class BrandLogoResourcesFactory implements Factory<BrandLogoResources> {
  private final AppModule module;

  private final a_2<GardeRio> gardeRioProvider;

  public BrandLogoResourcesFactory(AppModule module, a_2<GardeRio> gardeRioProvider) {
    this.module = module;
    this.gardeRioProvider = gardeRioProvider;
  }

  @Override
  public BrandLogoResources get() {
    // GardeRio is fetched anew on each get() before the module builds the resources.
    return proxyProvideBrandLogoResources(module, gardeRioProvider.get());
  }

  public static BrandLogoResourcesFactory create(AppModule module, a_2<GardeRio> gardeRioProvider) {
    return new BrandLogoResourcesFactory(module, gardeRioProvider);
  }

  public static BrandLogoResources proxyProvideBrandLogoResources(AppModule instance, GardeRio gardeRio) {
    return Preconditions.e(instance.provideBrandLogoMapper(gardeRio));
  }
}
