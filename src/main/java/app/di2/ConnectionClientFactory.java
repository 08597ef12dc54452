/*
 * Supplies a ConnectionClient built by AppModule from a TokenContainer, a BrandRemoteConfig and a
 * FeatureToggleStore. The three providers are stored at construction and read only inside get(),
 * which passes their values to the static provideConnectionClient for the module call and null
 * check. ConnectionHolderFactory in this package takes a ConnectionClient provider as its input.
 */
package app.di2;

import app.auth.TokenContainer;
import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureToggleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.android.ConnectionClient;

public final class ConnectionClientFactory implements Factory<ConnectionClient> {
  private final AppModule module;

  private final Provider<TokenContainer> tokenContainer;

  private final Provider<BrandRemoteConfig> brandRemoteConfig;

  private final Provider<FeatureToggleStore> featureToggleStore;

  public ConnectionClientFactory(AppModule module, Provider<TokenContainer> tokenContainer,
      Provider<BrandRemoteConfig> brandRemoteConfig,
      Provider<FeatureToggleStore> featureToggleStore) {
    this.module = module;
    this.tokenContainer = tokenContainer;
    this.brandRemoteConfig = brandRemoteConfig;
    this.featureToggleStore = featureToggleStore;
  }

  @Override
  public ConnectionClient get() {
    // Each call reads all three providers anew, token container first, so the client is built from
    // whatever those providers return at that moment.
    return provideConnectionClient(module, tokenContainer.get(), brandRemoteConfig.get(), featureToggleStore.get());
  }

  public static ConnectionClientFactory create(AppModule module,
      Provider<TokenContainer> tokenContainer, Provider<BrandRemoteConfig> brandRemoteConfig,
      Provider<FeatureToggleStore> featureToggleStore) {
    return new ConnectionClientFactory(module, tokenContainer, brandRemoteConfig, featureToggleStore);
  }

  public static ConnectionClient provideConnectionClient(AppModule instance,
      TokenContainer tokenContainer, BrandRemoteConfig brandRemoteConfig,
      FeatureToggleStore featureToggleStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionClient(tokenContainer, brandRemoteConfig, featureToggleStore));
  }
}
