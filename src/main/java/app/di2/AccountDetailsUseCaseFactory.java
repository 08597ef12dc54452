/*
 * get() pulls a repository from its provider and passes it, with the module, to the static
 * provide. provide calls the module's provider method and rejects a null result. The static create
 * and the constructor are equivalent. The static provide can also be called without a factory
 * instance.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase;

/**
 * Builds AccountDetailsUseCase from AccountRepository through
 * UseCaseModule.provideAccountDetailsUseCase.
 */
public final class AccountDetailsUseCaseFactory implements Factory<AccountDetailsUseCase> {
    private final UseCaseModule module;

    private final Provider<AccountRepository> repoProvider;

    public AccountDetailsUseCaseFactory(UseCaseModule module, Provider<AccountRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static AccountDetailsUseCaseFactory create(UseCaseModule module, Provider<AccountRepository> repoProvider){
        return new AccountDetailsUseCaseFactory(module, repoProvider);
    }

    public static AccountDetailsUseCase provide(UseCaseModule module, AccountRepository repo){
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(module.provideAccountDetailsUseCase(repo));
    }

    @Override
    public AccountDetailsUseCase get() {
        // Each call fetches the repository again and builds a new use case.
        return provide(module, repoProvider.get());
    }
}
