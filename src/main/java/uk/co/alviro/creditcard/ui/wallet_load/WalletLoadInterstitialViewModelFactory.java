/*
 * Builds WalletLoadInterstitialViewModel instances for Dagger. get() takes a GetOPCUseCase and a
 * WalletRepository from their providers and constructs the view model with them. It then passes
 * the new instance and an ErrorCallback to BaseWidgetInjector.injectNavigator before returning it.
 */
package uk.co.alviro.creditcard.ui.wallet_load;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;

public final class WalletLoadInterstitialViewModelFactory implements Factory<WalletLoadInterstitialViewModel> {
  private final Provider<GetOPCUseCase> useCaseProvider;

  private final Provider<WalletRepository> repositoryProvider;

  private final Provider<ErrorCallback> appInjectorProvider;

  public WalletLoadInterstitialViewModelFactory(
      Provider<GetOPCUseCase> useCaseProvider,
      Provider<WalletRepository> repositoryProvider,
      Provider<ErrorCallback> appInjectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.appInjectorProvider = appInjectorProvider;
  }

  public static WalletLoadInterstitialViewModelFactory create(
      Provider<GetOPCUseCase> useCaseProvider,
      Provider<WalletRepository> repositoryProvider,
      Provider<ErrorCallback> appInjectorProvider) {
    return new WalletLoadInterstitialViewModelFactory(useCaseProvider, repositoryProvider, appInjectorProvider);
  }

  /**
   * Only constructs, so an instance made directly through this method has not been through
   * BaseWidgetInjector.injectNavigator.
   */
  public static WalletLoadInterstitialViewModel newWalletLoadInterstitialViewModel(
      GetOPCUseCase useCase, WalletRepository repository) {
    return new WalletLoadInterstitialViewModel(useCase, repository);
  }

  @Override
  public WalletLoadInterstitialViewModel get() {
    // Each call asks every provider once and returns a new view model, so whether the use case or
    // repository is shared depends on how those providers are bound.
    WalletLoadInterstitialViewModel instance = newWalletLoadInterstitialViewModel(
        useCaseProvider.get(), repositoryProvider.get());
    // Needs the built instance, so it has to follow construction; it hands over the ErrorCallback
    // from appInjectorProvider.
    BaseWidgetInjector.injectNavigator(instance, appInjectorProvider.get());
    return instance;
  }
}
