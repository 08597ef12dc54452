package uk.co.alviro.creditcard.ui.interstitial;

import dagger.internal.Factory;

import notifications.DismissNotificationUseCase;

import analytics.Analytics;

import uf.a_2;

/**
 * Uses constructor injection only. Unlike the sibling factories, get() does no member injection,
 * so the view model is complete once constructed.
 */
public final class AccountInterstitialViewModelFactory implements Factory<AccountInterstitialViewModel> {
  private final a_2<Analytics> sessionProvider;

  private final a_2<DismissNotificationUseCase> interstitialProvider;

  public AccountInterstitialViewModelFactory(a_2<Analytics> sessionProvider,
      a_2<DismissNotificationUseCase> interstitialProvider) {
    this.sessionProvider = sessionProvider;
    this.interstitialProvider = interstitialProvider;
  }

  public static AccountInterstitialViewModelFactory create(a_2<Analytics> sessionProvider,
      a_2<DismissNotificationUseCase> interstitialProvider) {
    return new AccountInterstitialViewModelFactory(sessionProvider, interstitialProvider);
  }

  public static AccountInterstitialViewModel newInstance(Analytics sessionUseCase,
      DismissNotificationUseCase interstitialUseCase) {
    return new AccountInterstitialViewModel(sessionUseCase, interstitialUseCase);
  }

  @Override
  public AccountInterstitialViewModel get() {
    // sessionProvider supplies Analytics and interstitialProvider supplies
    // DismissNotificationUseCase. Arguments are matched by position.
    return newInstance(sessionProvider.get(), interstitialProvider.get());
  }
}
