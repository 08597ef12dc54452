/*
 * Dagger factory that builds a PayViewModel on demand. Its providers stay unresolved until get()
 * runs. get() then takes one value each from the feature-flag, brand-config and analytics
 * providers and passes them to newInstance in constructor order. It then hands the ErrorCallback
 * from the fourth provider to BaseWidgetInjector.injectNavigator before returning the new view
 * model.
 */
package uk.co.alviro.creditcard.ui.main.pay;

import app.account.ErrorCallback;

import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;

import dagger.internal.Factory;

import analytics.Analytics;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class PayViewModelFactory implements Factory<PayViewModel> {
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<BrandRemoteConfig> brandRemoteConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  public PayViewModelFactory(Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<BrandRemoteConfig> brandRemoteConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.brandRemoteConfigProvider = brandRemoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  /**
   * Static entry point that only wraps the four providers in a new factory; no provider is
   * resolved here.
   */
  public static PayViewModelFactory providePayViewModel(
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<BrandRemoteConfig> brandRemoteConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new PayViewModelFactory(
      featureFlagResolverProvider, brandRemoteConfigProvider, analyticsProvider, errorCallbackProvider);
  }

  /**
   * The ErrorCallback is not a constructor argument, so an instance built here has not been passed
   * to BaseWidgetInjector; only get() does that.
   */
  public static PayViewModel newInstance(FeatureFlagResolver featureFlagResolver,
                                         BrandRemoteConfig brandRemoteConfig, Analytics analytics) {
    return new PayViewModel(featureFlagResolver, brandRemoteConfig, analytics);
  }

  /**
   * The three dependency providers are evaluated left to right before construction, and the
   * ErrorCallback provider only afterwards, so a throwing dependency ends the call with nothing
   * returned and the callback never fetched.
   */
  @Override
  public PayViewModel get() {
    PayViewModel instanceToInject = newInstance(
        featureFlagResolverProvider.get(),brandRemoteConfigProvider.get(),
        analyticsProvider.get()
    );
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
