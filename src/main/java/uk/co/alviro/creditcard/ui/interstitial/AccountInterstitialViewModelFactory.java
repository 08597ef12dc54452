/*
 * Creates an AccountInterstitialViewModel purely by constructor injection from an Analytics
 * provider and a DismissNotificationUseCase provider. Unlike the other view model factories here,
 * it applies no BaseWidgetInjector step after construction.
 */
package uk.co.alviro.creditcard.ui.interstitial;

import dagger.internal.Factory;

import notifications.DismissNotificationUseCase;

import analytics.Analytics;

import javax.inject.Provider;

public final class AccountInterstitialViewModelFactory implements Factory<AccountInterstitialViewModel> {
  /**
   * Named sessionProvider, but it supplies the Analytics instance, which is passed as the first
   * constructor argument.
   */
  private final Provider<Analytics> sessionProvider;

  private final Provider<DismissNotificationUseCase> interstitialProvider;

  public AccountInterstitialViewModelFactory(Provider<Analytics> sessionProvider,
      Provider<DismissNotificationUseCase> interstitialProvider) {
    this.sessionProvider = sessionProvider;
    this.interstitialProvider = interstitialProvider;
  }

  public static AccountInterstitialViewModelFactory create(Provider<Analytics> sessionProvider,
      Provider<DismissNotificationUseCase> interstitialProvider) {
    return new AccountInterstitialViewModelFactory(sessionProvider, interstitialProvider);
  }

  public static AccountInterstitialViewModel newInstance(Analytics sessionUseCase,
      DismissNotificationUseCase interstitialUseCase) {
    return new AccountInterstitialViewModel(sessionUseCase, interstitialUseCase);
  }

  @Override
  public AccountInterstitialViewModel get() {
    // Reads both providers on every call, so each get() yields a new view model.
    return newInstance(sessionProvider.get(), interstitialProvider.get());
  }
}
