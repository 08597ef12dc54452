package uk.co.alviro.creditcard.ui.direct_debit;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import directdebit.CancelDirectDebitUseCase;
import directdebit.GetDirectDebitDetailsUseCase;
import directdebit.UpdateDirectDebitUseCase;
import directdebit.ValidateDirectDebitUseCase;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

/**
 * Supplies DirectDebitViewModel with account lookup and four direct-debit use cases, then injects
 * the ErrorCallback.
 */
public final class DirectDebitViewModelFactory implements Factory<DirectDebitViewModel> {
  /**
   * Names and types diverge. mandateUseCase holds UpdateDirectDebitUseCase, paymentUseCase
   * ValidateDirectDebitUseCase, bankUseCase GetDirectDebitDetailsUseCase, and validatorUseCase
   * CancelDirectDebitUseCase.
   */
  private final uf.a_2<FetchAccountUseCase> accountUseCase;

  private final uf.a_2<UpdateDirectDebitUseCase> mandateUseCase;

  private final uf.a_2<ValidateDirectDebitUseCase> paymentUseCase;

  private final uf.a_2<GetDirectDebitDetailsUseCase> bankUseCase;

  private final uf.a_2<CancelDirectDebitUseCase> validatorUseCase;

  private final uf.a_2<ErrorCallback> baseInjector;

  public DirectDebitViewModelFactory(uf.a_2<FetchAccountUseCase> accountUseCase,
      uf.a_2<UpdateDirectDebitUseCase> mandateUseCase,
      uf.a_2<ValidateDirectDebitUseCase> paymentUseCase,
      uf.a_2<GetDirectDebitDetailsUseCase> bankUseCase,
      uf.a_2<CancelDirectDebitUseCase> validatorUseCase, uf.a_2<ErrorCallback> baseInjector) {
    this.accountUseCase = accountUseCase;
    this.mandateUseCase = mandateUseCase;
    this.paymentUseCase = paymentUseCase;
    this.bankUseCase = bankUseCase;
    this.validatorUseCase = validatorUseCase;
    this.baseInjector = baseInjector;
  }

  @Override
  public DirectDebitViewModel get() {
    // Arguments are positional and must follow the DirectDebitViewModel constructor order; every
    // dependency is read at this call.
    DirectDebitViewModel instance = newInstance(accountUseCase.get(), mandateUseCase.get(), paymentUseCase.get(), bankUseCase.get(), validatorUseCase.get());
    // Injection happens after construction, so the constructor cannot use the ErrorCallback.
    BaseWidgetInjector.injectNavigator(instance, baseInjector.get());
    return instance;
  }

  public static DirectDebitViewModelFactory create(uf.a_2<FetchAccountUseCase> accountUseCase,
      uf.a_2<UpdateDirectDebitUseCase> mandateUseCase,
      uf.a_2<ValidateDirectDebitUseCase> paymentUseCase,
      uf.a_2<GetDirectDebitDetailsUseCase> bankUseCase,
      uf.a_2<CancelDirectDebitUseCase> validatorUseCase, uf.a_2<ErrorCallback> baseInjector) {
    return new DirectDebitViewModelFactory(accountUseCase, mandateUseCase, paymentUseCase, bankUseCase, validatorUseCase, baseInjector);
  }

  public static DirectDebitViewModel newInstance(FetchAccountUseCase accountUseCase,
      UpdateDirectDebitUseCase mandateUseCase, ValidateDirectDebitUseCase paymentUseCase,
      GetDirectDebitDetailsUseCase bankUseCase, CancelDirectDebitUseCase validatorUseCase) {
    return new DirectDebitViewModel(accountUseCase, mandateUseCase, paymentUseCase, bankUseCase, validatorUseCase);
  }
}
