/*
 * Turns a BrandRemoteConfig into a GardeRio on demand. get() pulls the config from clientProvider
 * and passes it to newInstance, which null-checks the result.
 */
package app.di2;

import app.garderio.BrandRemoteConfig;
import app.entitlements.GardeRio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This binds GardeRio. It gets it from AppModule.provideRemoteConfigProvider,
 * fed by the BrandRemoteConfig that clientProvider returns.
 */
public final class GardeRioFactory implements Factory<GardeRio> {
  private final AppModule module;

  /**
   * Despite its name, this provider yields the BrandRemoteConfig, the one input the module method
   * needs.
   */
  private final Provider<BrandRemoteConfig> clientProvider;

  public GardeRioFactory(AppModule module, Provider<BrandRemoteConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static GardeRioFactory create(AppModule module,
      Provider<BrandRemoteConfig> clientProvider) {
    return new GardeRioFactory(module, clientProvider);
  }

  public static GardeRio newInstance(AppModule instance, BrandRemoteConfig brandRemoteConfig) {
    // A null returned by the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigProvider(brandRemoteConfig));
  }

  @Override
  public GardeRio get() {
    // The config is fetched from the provider on every call, and nothing is cached here.
    return newInstance(this.module, this.clientProvider.get());
  }
}
