/*
 * Supplies IsDirectDebitSetupUseCase objects through Dagger's Factory interface. The factory holds
 * one Provider of AccountDetailsUseCase, and each get() pulls a value from it and builds the use
 * case through newInstance.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.interactors;

import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase;

public final class IsDirectDebitSetupUseCaseFactory implements Factory<IsDirectDebitSetupUseCase> {
  private final Provider<AccountDetailsUseCase> useCaseProvider;

  public IsDirectDebitSetupUseCaseFactory(Provider<AccountDetailsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static IsDirectDebitSetupUseCaseFactory create(
      Provider<AccountDetailsUseCase> useCaseProvider) {
    return new IsDirectDebitSetupUseCaseFactory(useCaseProvider);
  }

  public static IsDirectDebitSetupUseCase newInstance(AccountDetailsUseCase useCase) {
    return new IsDirectDebitSetupUseCase(useCase);
  }

  @Override
  public IsDirectDebitSetupUseCase get() {
    // The provider is resolved at call time, not at construction, so each get() uses whatever the
    // provider returns at that moment.
    return newInstance(useCaseProvider.get());
  }
}
