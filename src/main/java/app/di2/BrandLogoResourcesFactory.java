/*
 * Dagger factory that builds BrandLogoResources from a BrandConfig: get() resolves the config from
 * its provider and hands it to AppModule.provideBrandLogoMapper.
 */
package app.di2;

import branding.BrandConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import brand.BrandLogoResources;
import javax.inject.Provider;

public final class BrandLogoResourcesFactory implements Factory<BrandLogoResources> {
  private final AppModule module;

  /**
   * Supplies the BrandConfig argument; AppServiceFactory is a factory of this same type.
   */
  private final Provider<BrandConfig> gardeRioProvider;

  public BrandLogoResourcesFactory(AppModule module, Provider<BrandConfig> gardeRioProvider) {
    this.module = module;
    this.gardeRioProvider = gardeRioProvider;
  }

  @Override
  public BrandLogoResources get() {
    return proxyProvideBrandLogoResources(module, gardeRioProvider.get());
  }

  public static BrandLogoResourcesFactory create(AppModule module, Provider<BrandConfig> gardeRioProvider) {
    return new BrandLogoResourcesFactory(module, gardeRioProvider);
  }

  /**
   * A null from provideBrandLogoMapper throws NullPointerException rather than being returned.
   */
  public static BrandLogoResources proxyProvideBrandLogoResources(AppModule instance, BrandConfig gardeRio) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandLogoMapper(gardeRio));
  }
}
