/*
 * Supplies AccountCheckFourthUseCase objects through Dagger's Factory interface. get() asks the
 * AccountRepository provider for a repository and passes it to
 * UseCaseModule.provideAccountCheckFourthUseCase. The static create builds the factory, and
 * provideProxy runs the module call directly without any providers.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.usecase.AccountCheckFourthUseCase;

public final class AccountCheckFourthUseCaseProviderFactory implements Factory<AccountCheckFourthUseCase> {
    /**
     * Holds the module whose provideAccountCheckFourthUseCase builds each result. The same module
     * is reused on every get() call.
     */
    private final UseCaseModule module;

    private final Provider<AccountRepository> repositoryProvider;

    public AccountCheckFourthUseCaseProviderFactory(UseCaseModule module,
                                   Provider<AccountRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountCheckFourthUseCaseProviderFactory create(UseCaseModule module,
                                                 Provider<AccountRepository> repositoryProvider) {
        return new AccountCheckFourthUseCaseProviderFactory(module, repositoryProvider);
    }

    public static AccountCheckFourthUseCase provideProxy(UseCaseModule instance,
                                                         AccountRepository repository) {
        // If the module method returns null, this raises a NullPointerException here rather than
        // passing null to whatever injects the use case.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountCheckFourthUseCase(repository));
    }

    @Override
    public AccountCheckFourthUseCase get() {
        // The factory caches nothing. Each call requests a repository again and runs the module
        // method again.
        return provideProxy(module, repositoryProvider.get());
    }
}
