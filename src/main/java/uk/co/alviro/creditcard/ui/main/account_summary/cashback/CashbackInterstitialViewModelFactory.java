/*
 * Builds CashbackInterstitialViewModel instances from two stored providers. get resolves
 * FetchAccountUseCase into the single constructor argument through newInstance. It then passes the
 * new instance, with the resolved ErrorCallback, to BaseWidgetInjector.injectNavigator.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.cashback;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

public final class CashbackInterstitialViewModelFactory
    implements Factory<CashbackInterstitialViewModel> {
  private final Provider<FetchAccountUseCase> fetchAccountUseCase;

  private final Provider<ErrorCallback> errorCallback;

  public CashbackInterstitialViewModelFactory(Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<ErrorCallback> errorCallback) {
    this.fetchAccountUseCase = fetchAccountUseCase;
    this.errorCallback = errorCallback;
  }

  public static CashbackInterstitialViewModelFactory create(
      Provider<FetchAccountUseCase> fetchAccountUseCase,
      Provider<ErrorCallback> errorCallback) {
    return new CashbackInterstitialViewModelFactory(fetchAccountUseCase, errorCallback);
  }

  /**
   * Leaves out the ErrorCallback; calling this directly yields a view model on which
   * injectNavigator has not run.
   */
  public static CashbackInterstitialViewModel newInstance(FetchAccountUseCase fetchAccountUseCase) {
    return new CashbackInterstitialViewModel(fetchAccountUseCase);
  }

  @Override
  public CashbackInterstitialViewModel get() {
    CashbackInterstitialViewModel instance =
        newInstance(fetchAccountUseCase.get());
    BaseWidgetInjector.injectNavigator(instance, errorCallback.get());
    return instance;
  }
}
