/*
 * Dagger factory that assembles a CardActivationViewModel in two steps. get() resolves five
 * Providers and passes them by position to the constructor through newInstance. It then resolves
 * the sixth, an ErrorCallback, and hands the built instance to BaseWidgetInjector.injectNavigator
 * before returning it. create and the constructor only store Providers, so nothing is resolved
 * until get() runs.
 */
package uk.co.alviro.creditcard.ui.card_activation;

import app.card2.ActivateCardUseCase;

import analytics.Analytics;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;

public final class CardActivationViewModelFactory implements Factory<CardActivationViewModel> {
  /**
   * Field names do not match their types: sessionProvider holds ActivateCardUseCase, brandUseCase
   * holds GetOPCUseCase, accountRepository holds WalletRepository, statusUseCase holds Analytics
   * and baseInjector holds ErrorCallback. Rewire by type.
   */
  private final javax.inject.Provider<ActivateCardUseCase> sessionProvider;

  private final javax.inject.Provider<GetOPCUseCase> brandUseCase;

  private final javax.inject.Provider<WalletRepository> accountRepository;

  private final javax.inject.Provider<Analytics> statusUseCase;

  private final javax.inject.Provider<CanShowGoogleWalletPromptUseCase> canShowWalletPromptUseCase;

  /**
   * Not passed to newInstance or the view model constructor; it is supplied only after
   * construction, in get().
   */
  private final javax.inject.Provider<ErrorCallback> baseInjector;

  public CardActivationViewModelFactory(javax.inject.Provider<ActivateCardUseCase> sessionProvider,
      javax.inject.Provider<GetOPCUseCase> brandUseCase,
      javax.inject.Provider<WalletRepository> accountRepository, javax.inject.Provider<Analytics> statusUseCase,
      javax.inject.Provider<CanShowGoogleWalletPromptUseCase> canShowWalletPromptUseCase,
      javax.inject.Provider<ErrorCallback> baseInjector) {
    this.sessionProvider = sessionProvider;
    this.brandUseCase = brandUseCase;
    this.accountRepository = accountRepository;
    this.statusUseCase = statusUseCase;
    this.canShowWalletPromptUseCase = canShowWalletPromptUseCase;
    this.baseInjector = baseInjector;
  }

  @Override
  public CardActivationViewModel get() {
    // Argument order must match the CardActivationViewModel constructor: ActivateCardUseCase,
    // GetOPCUseCase, WalletRepository, Analytics, then CanShowGoogleWalletPromptUseCase.
    CardActivationViewModel instance = newInstance(sessionProvider.get(), brandUseCase.get(), accountRepository.get(), statusUseCase.get(), canShowWalletPromptUseCase.get());
    // Runs after construction, so the ErrorCallback is absent while the constructor executes.
    BaseWidgetInjector.injectNavigator(instance, baseInjector.get());
    return instance;
  }

  public static CardActivationViewModelFactory create(
      javax.inject.Provider<ActivateCardUseCase> sessionProvider,
      javax.inject.Provider<GetOPCUseCase> brandUseCase,
      javax.inject.Provider<WalletRepository> accountRepository, javax.inject.Provider<Analytics> statusUseCase,
      javax.inject.Provider<CanShowGoogleWalletPromptUseCase> canShowWalletPromptUseCase,
      javax.inject.Provider<ErrorCallback> baseInjector) {
    return new CardActivationViewModelFactory(sessionProvider, brandUseCase, accountRepository, statusUseCase, canShowWalletPromptUseCase, baseInjector);
  }

  public static CardActivationViewModel newInstance(ActivateCardUseCase sessionProvider,
      GetOPCUseCase brandUseCase, WalletRepository accountRepository,
      Analytics statusUseCase,
      CanShowGoogleWalletPromptUseCase canShowWalletPromptUseCase) {
    return new CardActivationViewModel(sessionProvider, brandUseCase, accountRepository, statusUseCase, canShowWalletPromptUseCase);
  }
}
