/*
 * Dagger factory for CanShowInstalmentsUseCase, built from an AccountDetailsUseCase and a
 * FeatureFlagResolver. get() takes one of each from the providers on every call and hands them to
 * newCanShowInstalmentsUseCase. That method passes them on in the same order.
 */
package uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown;

import app.garderio.FeatureFlagResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase;

public final class CanShowInstalmentsUseCaseFactory implements Factory<CanShowInstalmentsUseCase> {
  /**
   * sessionUseCaseProvider holds the AccountDetailsUseCase provider and configProvider the
   * FeatureFlagResolver one; keep that pairing, since they are passed first and second.
   */
  private final Provider<AccountDetailsUseCase> sessionUseCaseProvider;

  private final Provider<FeatureFlagResolver> configProvider;

  public CanShowInstalmentsUseCaseFactory(Provider<AccountDetailsUseCase> sessionUseCaseProvider,
      Provider<FeatureFlagResolver> configProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.configProvider = configProvider;
  }

  public static CanShowInstalmentsUseCaseFactory create(
      Provider<AccountDetailsUseCase> sessionUseCaseProvider,
      Provider<FeatureFlagResolver> configProvider) {
    return new CanShowInstalmentsUseCaseFactory(sessionUseCaseProvider, configProvider);
  }

  public static CanShowInstalmentsUseCase newCanShowInstalmentsUseCase(
      AccountDetailsUseCase sessionUseCase, FeatureFlagResolver config) {
    return new CanShowInstalmentsUseCase(sessionUseCase, config);
  }

  @Override
  public CanShowInstalmentsUseCase get() {
    // Builds a new use case on each call; whether its two inputs are shared follows the providers'
    // bindings.
    return newCanShowInstalmentsUseCase(sessionUseCaseProvider.get(), configProvider.get());
  }
}
