/*
 * Dagger factory supplying a MoreSectionFactory: each get() resolves a FeatureFlagResolver from
 * its provider and passes it to AppModule.provideBrandConfiguration through the static proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.garderio.FeatureFlagResolver;
import javax.inject.Provider;
import uk.co.alviro.creditcard.app.MoreSectionFactory;

public final class AppControllerFactory implements Factory<MoreSectionFactory> {
  private final AppModule module;

  /**
   * Held as a provider, not an instance, so the resolver is only requested when get() runs.
   */
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  public AppControllerFactory(AppModule module,
                              Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    this.module = module;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
  }

  @Override
  public MoreSectionFactory get() {
    return proxyProvideAppController(module, featureFlagResolverProvider.get());
  }

  public static AppControllerFactory create(
      AppModule module, Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    return new AppControllerFactory(module, featureFlagResolverProvider);
  }

  /**
   * A null from provideBrandConfiguration becomes a NullPointerException here instead of reaching
   * the caller.
   */
  public static MoreSectionFactory proxyProvideAppController(
      AppModule instance, FeatureFlagResolver featureFlagResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandConfiguration(featureFlagResolver));
  }
}
