package app.di2;

import app.di2.Factory;
import dagger.internal.Preconditions;
import app.garderio.FeatureFlagResolver;
import uf.a_2;
import uk.co.alviro.creditcard.app.MoreSectionFactory;

/**
 * Supplies MoreSectionFactory, which AppModule.provideBrandConfiguration builds from a
 * FeatureFlagResolver.
 */
public final class AppControllerFactory implements Factory<MoreSectionFactory> {
  private final AppModule module;

  private final a_2<FeatureFlagResolver> featureFlagResolverProvider;

  public AppControllerFactory(AppModule module,
                              a_2<FeatureFlagResolver> featureFlagResolverProvider) {
    this.module = module;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
  }

  @Override
  public MoreSectionFactory get() {
    // The resolver is fetched on each call, so every get() passes whatever the provider returns at
    // that moment.
    return proxyProvideAppController(module, featureFlagResolverProvider.get());
  }

  public static AppControllerFactory create(
      AppModule module, a_2<FeatureFlagResolver> featureFlagResolverProvider) {
    return new AppControllerFactory(module, featureFlagResolverProvider);
  }

  public static MoreSectionFactory proxyProvideAppController(
      AppModule instance, FeatureFlagResolver featureFlagResolver) {
    return Preconditions.e(instance.provideBrandConfiguration(featureFlagResolver));
  }
}
