/*
 * Dagger factory for PayViewModel2021. Four providers feed the view model's constructor through
 * newInstance. A fifth supplies the ErrorCallback, which get() passes to
 * BaseWidgetInjector.injectNavigator once the object exists. Nothing is resolved until get() is
 * called, and each call constructs a separate view model with new.
 */
package uk.co.alviro.creditcard.ui.main.pay2021;

import app.account.ErrorCallback;

import app.garderio.FeatureFlagResolver;
import app.entitlements.GardeRio;

import dagger.internal.Factory;

import analytics.Analytics;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase;

public final class PayViewModel2021Factory implements Factory<PayViewModel2021> {
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<GardeRio> gardeRioProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountDetailsUseCase> accountDetailsUseCaseProvider;

  private final Provider<ErrorCallback> errorCallbackProvider;

  public PayViewModel2021Factory(Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<GardeRio> gardeRioProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountDetailsUseCase> accountDetailsUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.gardeRioProvider = gardeRioProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountDetailsUseCaseProvider = accountDetailsUseCaseProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  /**
   * The first parameter is named remoteConfigProvider but holds a FeatureFlagResolver provider; it
   * ends up in featureFlagResolverProvider because the constructor takes arguments by position.
   */
  public static PayViewModel2021Factory create(
      Provider<FeatureFlagResolver> remoteConfigProvider,
      Provider<GardeRio> gardeRioProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountDetailsUseCase> accountDetailsUseCaseProvider,
      Provider<ErrorCallback> errorCallbackProvider) {
    return new PayViewModel2021Factory(remoteConfigProvider, gardeRioProvider, analyticsProvider, accountDetailsUseCaseProvider, errorCallbackProvider);
  }

  /**
   * Arguments go to the PayViewModel2021 constructor in the order it declares them; the
   * ErrorCallback is not among them and is set only by get().
   */
  public static PayViewModel2021 newInstance(
    FeatureFlagResolver remoteConfig,
      GardeRio gardeRio,
    Analytics analytics,
    AccountDetailsUseCase accountDetailsUseCase
  ) {
    return new PayViewModel2021(remoteConfig,gardeRio, analytics, accountDetailsUseCase);
  }

  /**
   * Java evaluates the four provider calls left to right before construction, and the
   * ErrorCallback provider only afterwards. A throwing dependency provider therefore leaves the
   * callback unfetched, and nothing is returned.
   */
  @Override
  public PayViewModel2021 get() {
    PayViewModel2021 instanceToInject = newInstance(
        featureFlagResolverProvider.get(),
        gardeRioProvider.get(),
        analyticsProvider.get(),
        accountDetailsUseCaseProvider.get()
    );
    BaseWidgetInjector.injectNavigator(instanceToInject, errorCallbackProvider.get());
    return instanceToInject;
  }
}
