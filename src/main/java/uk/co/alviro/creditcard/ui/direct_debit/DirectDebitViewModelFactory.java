/*
 * Dagger factory for DirectDebitViewModel. The constructor and create only store six Providers.
 * Each get() resolves five of them, builds the view model through newInstance, then passes the
 * resolved ErrorCallback to BaseWidgetInjector.injectNavigator. The ErrorCallback is always handed
 * over after construction, so the DirectDebitViewModel constructor runs without it.
 */
package uk.co.alviro.creditcard.ui.direct_debit;

import app.account.ErrorCallback;

import dagger.internal.Factory;
import javax.inject.Provider;

import directdebit.CancelDirectDebitUseCase;
import directdebit.GetDirectDebitDetailsUseCase;
import directdebit.UpdateDirectDebitUseCase;
import directdebit.ValidateDirectDebitUseCase;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

public final class DirectDebitViewModelFactory implements Factory<DirectDebitViewModel> {
  /**
   * Names do not follow types: mandateUseCase holds UpdateDirectDebitUseCase, paymentUseCase holds
   * ValidateDirectDebitUseCase, bankUseCase holds GetDirectDebitDetailsUseCase and
   * validatorUseCase holds CancelDirectDebitUseCase. Rely on the type when rewiring.
   */
  private final Provider<FetchAccountUseCase> accountUseCase;

  private final Provider<UpdateDirectDebitUseCase> mandateUseCase;

  private final Provider<ValidateDirectDebitUseCase> paymentUseCase;

  private final Provider<GetDirectDebitDetailsUseCase> bankUseCase;

  private final Provider<CancelDirectDebitUseCase> validatorUseCase;

  /**
   * Kept apart from the five constructor inputs; resolved only at the end of get().
   */
  private final Provider<ErrorCallback> baseInjector;

  public DirectDebitViewModelFactory(Provider<FetchAccountUseCase> accountUseCase,
      Provider<UpdateDirectDebitUseCase> mandateUseCase,
      Provider<ValidateDirectDebitUseCase> paymentUseCase,
      Provider<GetDirectDebitDetailsUseCase> bankUseCase,
      Provider<CancelDirectDebitUseCase> validatorUseCase, Provider<ErrorCallback> baseInjector) {
    this.accountUseCase = accountUseCase;
    this.mandateUseCase = mandateUseCase;
    this.paymentUseCase = paymentUseCase;
    this.bankUseCase = bankUseCase;
    this.validatorUseCase = validatorUseCase;
    this.baseInjector = baseInjector;
  }

  @Override
  public DirectDebitViewModel get() {
    // Order is fetch account, update, validate, details, cancel, matching newInstance and the
    // DirectDebitViewModel constructor.
    DirectDebitViewModel instance = newInstance(accountUseCase.get(), mandateUseCase.get(), paymentUseCase.get(), bankUseCase.get(), validatorUseCase.get());
    BaseWidgetInjector.injectNavigator(instance, baseInjector.get());
    return instance;
  }

  public static DirectDebitViewModelFactory create(Provider<FetchAccountUseCase> accountUseCase,
      Provider<UpdateDirectDebitUseCase> mandateUseCase,
      Provider<ValidateDirectDebitUseCase> paymentUseCase,
      Provider<GetDirectDebitDetailsUseCase> bankUseCase,
      Provider<CancelDirectDebitUseCase> validatorUseCase, Provider<ErrorCallback> baseInjector) {
    return new DirectDebitViewModelFactory(accountUseCase, mandateUseCase, paymentUseCase, bankUseCase, validatorUseCase, baseInjector);
  }

  /**
   * Builds the view model without the ErrorCallback step; only get() adds it.
   */
  public static DirectDebitViewModel newInstance(FetchAccountUseCase accountUseCase,
      UpdateDirectDebitUseCase mandateUseCase, ValidateDirectDebitUseCase paymentUseCase,
      GetDirectDebitDetailsUseCase bankUseCase, CancelDirectDebitUseCase validatorUseCase) {
    return new DirectDebitViewModel(accountUseCase, mandateUseCase, paymentUseCase, bankUseCase, validatorUseCase);
  }
}
