package app.di2;

import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import app.garderio.FeatureToggleStore;
import app.entitlements.UserEntitlements;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;

/**
 * Supplies FeatureFlagResolver through AppModule.provideUserPermissions, built from remote brand
 * config, the feature toggle store and user entitlements.
 */
public final class CardRepositoryFactory implements Factory<FeatureFlagResolver> {
  private final AppModule module;

  private final a_2<BrandRemoteConfig> brandRemoteConfig;

  private final a_2<FeatureToggleStore> featureToggleStore;

  private final a_2<UserEntitlements> userEntitlements;

  public CardRepositoryFactory(AppModule module, a_2<BrandRemoteConfig> brandRemoteConfig,
      a_2<FeatureToggleStore> featureToggleStore,
      a_2<UserEntitlements> userEntitlements) {
    this.module = module;
    this.brandRemoteConfig = brandRemoteConfig;
    this.featureToggleStore = featureToggleStore;
    this.userEntitlements = userEntitlements;
  }

  @Override
  public FeatureFlagResolver get() {
    return provideCardRepository(module, brandRemoteConfig.get(), featureToggleStore.get(), userEntitlements.get());
  }

  public static CardRepositoryFactory create(AppModule module,
      a_2<BrandRemoteConfig> brandRemoteConfig,
      a_2<FeatureToggleStore> featureToggleStore,
      a_2<UserEntitlements> userEntitlements) {
    return new CardRepositoryFactory(module, brandRemoteConfig, featureToggleStore, userEntitlements);
  }

  public static FeatureFlagResolver provideCardRepository(AppModule instance,
      BrandRemoteConfig brandRemoteConfig, FeatureToggleStore featureToggleStore,
      UserEntitlements userEntitlements) {
    return Preconditions.e(instance.provideUserPermissions(brandRemoteConfig, featureToggleStore, userEntitlements));
  }
}
