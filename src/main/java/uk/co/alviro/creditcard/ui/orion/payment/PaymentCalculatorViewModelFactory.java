/*
 * Dagger factory for PaymentCalculatorViewModel. get() resolves the repayment-info, interest and
 * account-summary use cases plus ErrorReporting, and builds the view model through newInstance. It
 * then sets the ErrorCallback through BaseWidgetInjector.injectNavigator. Each get() call resolves
 * all providers again and returns a new view model, while create and the constructor only store
 * the providers.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

import app.account.ErrorCallback;
import dagger.internal.Factory;
import reporting.ErrorReporting;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class PaymentCalculatorViewModelFactory implements Factory<PaymentCalculatorViewModel> {
    private final Provider<GetRepaymentInfoUseCase> useCaseProvider;

    private final Provider<CalculateInterestUseCase> calculateInterestUseCaseProvider;

    private final Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider;

    /**
     * Supplies the ErrorReporting passed last to the constructor, as errorReporting.
     */
    private final Provider<ErrorReporting> repositoryProvider;

    /**
     * Not a constructor dependency; its ErrorCallback is injected after the view model is built.
     */
    private final Provider<ErrorCallback> baseProvider;

    public PaymentCalculatorViewModelFactory(Provider<GetRepaymentInfoUseCase> useCaseProvider, Provider<CalculateInterestUseCase> calculateInterestUseCaseProvider, Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<ErrorReporting> repositoryProvider, Provider<ErrorCallback> baseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.calculateInterestUseCaseProvider = calculateInterestUseCaseProvider;
        this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.baseProvider = baseProvider;
    }

    public static PaymentCalculatorViewModelFactory create(Provider<GetRepaymentInfoUseCase> useCaseProvider, Provider<CalculateInterestUseCase> calculateInterestUseCaseProvider, Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider, Provider<ErrorReporting> repositoryProvider, Provider<ErrorCallback> baseProvider) {
        return new PaymentCalculatorViewModelFactory(useCaseProvider, calculateInterestUseCaseProvider, accountSummaryUseCaseProvider, repositoryProvider, baseProvider);
    }

    /**
     * Constructor order is repayment info, interest calculation, account summary, then error
     * reporting; the result has no ErrorCallback yet.
     */
    public static PaymentCalculatorViewModel newInstance(GetRepaymentInfoUseCase repaymentInfoUseCase, CalculateInterestUseCase interestUseCase, GetAccountSummaryUseCase accountSummaryUseCase, ErrorReporting errorReporting) {
        return new PaymentCalculatorViewModel(repaymentInfoUseCase, interestUseCase, accountSummaryUseCase, errorReporting);
    }

    @Override
    public PaymentCalculatorViewModel get() {
        PaymentCalculatorViewModel instance = newInstance(useCaseProvider.get(), calculateInterestUseCaseProvider.get(), accountSummaryUseCaseProvider.get(), repositoryProvider.get());
        // Comes after construction, so the view model's constructor cannot rely on the
        // ErrorCallback.
        BaseWidgetInjector.injectNavigator(instance, baseProvider.get());
        return instance;
    }
}
