/*
 * Builds DestinationViewModel objects from two providers, a BrandRemoteConfig and a
 * FeatureFlagResolver; the providers are stored at construction and resolved only when get runs.
 */
package uk.co.alviro.creditcard.ui.main.account_summary;

import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSummaryServiceFactory implements Factory<DestinationViewModel> {
  private final Provider<BrandRemoteConfig> remoteConfig;

  private final Provider<FeatureFlagResolver> permissions;

  public AccountSummaryServiceFactory(Provider<BrandRemoteConfig> remoteConfig,
      Provider<FeatureFlagResolver> permissions) {
    this.remoteConfig = remoteConfig;
    this.permissions = permissions;
  }

  public static AccountSummaryServiceFactory create(Provider<BrandRemoteConfig> remoteConfig,
      Provider<FeatureFlagResolver> permissions) {
    return new AccountSummaryServiceFactory(remoteConfig, permissions);
  }

  public static DestinationViewModel newInstance(BrandRemoteConfig remoteConfig,
      FeatureFlagResolver permissions) {
    return new DestinationViewModel(remoteConfig, permissions);
  }

  /**
   * Each call resolves both providers once and returns a new DestinationViewModel; no
   * ErrorCallback is passed to BaseWidgetInjector afterwards.
   */
  @Override
  public DestinationViewModel get() {
    return newInstance(remoteConfig.get(), permissions.get());
  }
}
