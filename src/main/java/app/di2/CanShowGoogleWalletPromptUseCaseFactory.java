/*
 * Builds CanShowGoogleWalletPromptUseCase by delegating to
 * UseCaseModule.provideCanShowGoogleWalletPromptUseCase with four repositories. The repositories
 * come from providers held since construction. get() reads every provider on each call and hands
 * the results to the static provide method. That method rejects a null module result before
 * returning it.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;

public final class CanShowGoogleWalletPromptUseCaseFactory implements Factory<CanShowGoogleWalletPromptUseCase> {
    /**
     * The module that does the actual construction. It is called once per get().
     */
    private final UseCaseModule module;

    private final Provider<AccountRepository> accountRepoProvider;

    private final Provider<CardRepository> cardRepoProvider;

    /**
     * Supplies the AppStateRepository, which is passed as the third argument to the module method.
     */
    private final Provider<AppStateRepository> transactionRepoProvider;

    /**
     * Supplies the WalletRepository, which is passed as the fourth and last argument to the module
     * method.
     */
    private final Provider<WalletRepository> limitRepoProvider;

    public CanShowGoogleWalletPromptUseCaseFactory(UseCaseModule module, Provider<AccountRepository> accountRepoProvider, Provider<CardRepository> cardRepoProvider, Provider<AppStateRepository> transactionRepoProvider, Provider<WalletRepository> limitRepoProvider) {
        this.module = module;
        this.accountRepoProvider = accountRepoProvider;
        this.cardRepoProvider = cardRepoProvider;
        this.transactionRepoProvider = transactionRepoProvider;
        this.limitRepoProvider = limitRepoProvider;
    }

    public static CanShowGoogleWalletPromptUseCaseFactory create(UseCaseModule module, Provider<AccountRepository> accountRepoProvider, Provider<CardRepository> cardRepoProvider, Provider<AppStateRepository> transactionRepoProvider, Provider<WalletRepository> limitRepoProvider) {
        return new CanShowGoogleWalletPromptUseCaseFactory(module, accountRepoProvider, cardRepoProvider, transactionRepoProvider, limitRepoProvider);
    }

    public static CanShowGoogleWalletPromptUseCase provideCanShowGoogleWalletPromptUseCase(UseCaseModule instance, AccountRepository accountRepo, CardRepository cardRepo, AppStateRepository transactionRepo, WalletRepository limitRepo) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null use case from this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideCanShowGoogleWalletPromptUseCase(accountRepo, cardRepo, transactionRepo, limitRepo));
    }

    @Override
    public CanShowGoogleWalletPromptUseCase get() {
        // The providers are read in the order account, card, app state, wallet. This matches the
        // module method's parameter order, so the arguments cannot be swapped without a type
        // error.
        return provideCanShowGoogleWalletPromptUseCase(module, accountRepoProvider.get(), cardRepoProvider.get(), transactionRepoProvider.get(), limitRepoProvider.get());
    }
}
