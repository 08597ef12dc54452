/*
 * Supplies FetchAccountUseCase instances for Dagger. get() draws an AccountRepository from its
 * provider and passes it to UseCaseModule.provideFetchAccountUseCase. create wraps a module and
 * provider in a new factory, and provideProxy calls the module directly.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class BipUseCaseProviderFactory implements Factory<FetchAccountUseCase> {
    private final UseCaseModule module;

    private final Provider<AccountRepository> repositoryProvider;

    public BipUseCaseProviderFactory(UseCaseModule module, Provider<AccountRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static BipUseCaseProviderFactory create(UseCaseModule module, Provider<AccountRepository> repositoryProvider) {
        return new BipUseCaseProviderFactory(module, repositoryProvider);
    }

    public static FetchAccountUseCase provideProxy(UseCaseModule instance, AccountRepository repository) {
        // A null return from provideFetchAccountUseCase is turned into a NullPointerException
        // here.
        return Preconditions.checkNotNullFromProvides(instance.provideFetchAccountUseCase(repository));
    }

    @Override
    public FetchAccountUseCase get() {
        // No result is cached. Each call asks for a repository again and calls the module again.
        return provideProxy(module, repositoryProvider.get());
    }
}
