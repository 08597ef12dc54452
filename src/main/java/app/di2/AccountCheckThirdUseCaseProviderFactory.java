/*
 * Builds AccountCheckThirdUseCase instances for Dagger. get() takes an AccountRepository from its
 * provider and hands it to UseCaseModule.provideAccountCheckThirdUseCase. The static create and
 * provideProxy let callers either wrap the providers in a factory or invoke the module method with
 * a repository they already hold.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.usecase.AccountCheckThirdUseCase;

public final class AccountCheckThirdUseCaseProviderFactory implements Factory<AccountCheckThirdUseCase> {
    private final UseCaseModule module;

    private final Provider<AccountRepository> repositoryProvider;

    public AccountCheckThirdUseCaseProviderFactory(UseCaseModule module,
                                   Provider<AccountRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountCheckThirdUseCaseProviderFactory create(UseCaseModule module,
                                                 Provider<AccountRepository> repositoryProvider) {
        return new AccountCheckThirdUseCaseProviderFactory(module, repositoryProvider);
    }

    public static AccountCheckThirdUseCase provideProxy(UseCaseModule instance,
                                                        AccountRepository repository) {
        // A null result from provideAccountCheckThirdUseCase fails here with a
        // NullPointerException instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountCheckThirdUseCase(repository));
    }

    @Override
    public AccountCheckThirdUseCase get() {
        // Every call fetches a fresh repository from the provider and calls the module again,
        // because no instance is kept.
        return provideProxy(module, repositoryProvider.get());
    }
}
