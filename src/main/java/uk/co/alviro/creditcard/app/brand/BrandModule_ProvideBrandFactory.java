/*
 * Dagger factory for Brand: each get calls the module's provideBrand and throws
 * NullPointerException if it returns null, because that method is not marked nullable. create and
 * the static proxy let generated code obtain the factory or call the module directly.
 */
package uk.co.alviro.creditcard.app.brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandModule_ProvideBrandFactory implements Factory<Brand> {
  private final BrandModule module;

  public BrandModule_ProvideBrandFactory(BrandModule module) {
    this.module = module;
  }

  @Override
  public Brand get() {
    return proxyProvideBrand(module);
  }

  public static BrandModule_ProvideBrandFactory create(BrandModule module) {
    return new BrandModule_ProvideBrandFactory(module);
  }

  public static Brand proxyProvideBrand(BrandModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBrand(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
