/*
 * Supplies FeatureToggleStore from AppModule.provideFeatureToggles with no dependencies, so get()
 * needs no providers and simply calls the module each time.
 */
package app.di2;

import app.garderio.FeatureToggleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceProviderFactory implements Factory<FeatureToggleStore> {
  private final AppModule module;

  public ResourceProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeatureToggleStore get() {
    return provideInstance(module);
  }

  public static ResourceProviderFactory create(AppModule module) {
    return new ResourceProviderFactory(module);
  }

  public static FeatureToggleStore provideInstance(AppModule module) {
    // A null from provideFeatureToggles throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureToggles());
  }
}
