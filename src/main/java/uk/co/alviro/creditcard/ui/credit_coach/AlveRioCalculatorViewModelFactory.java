/*
 * Dagger factory for AlveRioCalculatorViewModel. get() resolves a FetchAccountUseCase and an
 * InterestCalculator, builds the view model through newInstance, then passes the ErrorCallback to
 * BaseWidgetInjector.injectNavigator. create and the constructor only keep the three Providers for
 * later resolution.
 */
package uk.co.alviro.creditcard.ui.credit_coach;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import uk.co.alviro.creditcard.bip.InterestCalculator;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

public final class AlveRioCalculatorViewModelFactory implements Factory<AlveRioCalculatorViewModel> {
  /**
   * Name and type differ: calculatorUseCase holds a FetchAccountUseCase, and rateProvider is a
   * Provider of InterestCalculator.
   */
  private final javax.inject.Provider<FetchAccountUseCase> calculatorUseCase;

  private final javax.inject.Provider<InterestCalculator> rateProvider;

  private final javax.inject.Provider<ErrorCallback> baseInjector;

  public AlveRioCalculatorViewModelFactory(javax.inject.Provider<FetchAccountUseCase> calculatorUseCase,
      javax.inject.Provider<InterestCalculator> rateProvider, javax.inject.Provider<ErrorCallback> baseInjector) {
    this.calculatorUseCase = calculatorUseCase;
    this.rateProvider = rateProvider;
    this.baseInjector = baseInjector;
  }

  @Override
  public AlveRioCalculatorViewModel get() {
    AlveRioCalculatorViewModel instance = newInstance(calculatorUseCase.get(), rateProvider.get());
    // This runs after newInstance returns, so AlveRioCalculatorViewModel's constructor must
    // not depend on the ErrorCallback.
    BaseWidgetInjector.injectNavigator(instance, baseInjector.get());
    return instance;
  }

  public static AlveRioCalculatorViewModelFactory create(
      javax.inject.Provider<FetchAccountUseCase> calculatorUseCase, javax.inject.Provider<InterestCalculator> rateProvider,
      javax.inject.Provider<ErrorCallback> baseInjector) {
    return new AlveRioCalculatorViewModelFactory(calculatorUseCase, rateProvider, baseInjector);
  }

  /**
   * Returns an instance that has not been through BaseWidgetInjector.injectNavigator. Only get()
   * performs that step, so a caller using newInstance directly gets a view model without the
   * ErrorCallback.
   */
  public static AlveRioCalculatorViewModel newInstance(FetchAccountUseCase calculatorUseCase,
      InterestCalculator rateProvider) {
    return new AlveRioCalculatorViewModel(calculatorUseCase, rateProvider);
  }
}
