/*
 * Supplies PermissionsProvider by resolving a FeatureFlagResolver and passing it to
 * AppModule.providePermissionsProvider, whose result is null-checked before it is returned.
 */
package app.di2;

import app.garderio.FeatureFlagResolver;
import app.entitlements.PermissionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionsProviderFactory implements Factory<PermissionsProvider> {
  private final AppModule componentModule;

  private final Provider<FeatureFlagResolver> source;

  public PermissionsProviderFactory(AppModule componentModule, Provider<FeatureFlagResolver> source) {
    this.componentModule = componentModule;
    this.source = source;
  }

  public static PermissionsProviderFactory create(AppModule componentModule,
      Provider<FeatureFlagResolver> source) {
    return new PermissionsProviderFactory(componentModule, source);
  }

  public static PermissionsProvider providePermissionsProvider(AppModule componentModule,
      FeatureFlagResolver source) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(componentModule.providePermissionsProvider(source));
  }

  @Override
  public PermissionsProvider get() {
    // The resolver is fetched on every call and nothing is cached, so each call re-runs the module
    // method.
    return providePermissionsProvider(componentModule, source.get());
  }
}
