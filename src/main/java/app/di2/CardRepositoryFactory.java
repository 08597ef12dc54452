/*
 * Supplies a FeatureFlagResolver built by AppModule.provideUserPermissions from a
 * BrandRemoteConfig, a FeatureToggleStore and UserEntitlements. get() resolves the three providers
 * and hands them, with the module, to the static provideCardRepository. That method turns a null
 * module result into a NullPointerException. No instance is cached between calls.
 */
package app.di2;

import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import app.garderio.FeatureToggleStore;
import app.entitlements.UserEntitlements;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<FeatureFlagResolver> {
  private final AppModule module;

  private final Provider<BrandRemoteConfig> brandRemoteConfig;

  private final Provider<FeatureToggleStore> featureToggleStore;

  private final Provider<UserEntitlements> userEntitlements;

  public CardRepositoryFactory(AppModule module, Provider<BrandRemoteConfig> brandRemoteConfig,
      Provider<FeatureToggleStore> featureToggleStore,
      Provider<UserEntitlements> userEntitlements) {
    this.module = module;
    this.brandRemoteConfig = brandRemoteConfig;
    this.featureToggleStore = featureToggleStore;
    this.userEntitlements = userEntitlements;
  }

  @Override
  public FeatureFlagResolver get() {
    // Arguments are evaluated left to right: remote config, then toggle store, then entitlements,
    // all before the module method runs.
    return provideCardRepository(module, brandRemoteConfig.get(), featureToggleStore.get(), userEntitlements.get());
  }

  public static CardRepositoryFactory create(AppModule module,
      Provider<BrandRemoteConfig> brandRemoteConfig,
      Provider<FeatureToggleStore> featureToggleStore,
      Provider<UserEntitlements> userEntitlements) {
    return new CardRepositoryFactory(module, brandRemoteConfig, featureToggleStore, userEntitlements);
  }

  public static FeatureFlagResolver provideCardRepository(AppModule instance,
      BrandRemoteConfig brandRemoteConfig, FeatureToggleStore featureToggleStore,
      UserEntitlements userEntitlements) {
    // The three inputs have distinct types, so passing them in the wrong order to
    // provideUserPermissions fails to compile rather than swapping values.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPermissions(brandRemoteConfig, featureToggleStore, userEntitlements));
  }
}
