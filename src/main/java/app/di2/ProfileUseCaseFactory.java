/*
 * Dagger factory that builds a GetDirectDebitDetailsUseCase. On each get() it takes a
 * DirectDebitRepository from its provider and passes it to the UseCaseModule's
 * provideGetDirectDebitDetailsUseCase. A null result from the module raises an exception instead
 * of being returned.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import directdebit.GetDirectDebitDetailsUseCase;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;

@SuppressWarnings("all")
public final class ProfileUseCaseFactory implements Factory<GetDirectDebitDetailsUseCase> {
    private final UseCaseModule module;

    private final Provider<DirectDebitRepository> repoProvider;

    public ProfileUseCaseFactory(UseCaseModule module,
            Provider<DirectDebitRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    @Override
    public GetDirectDebitDetailsUseCase get() {
        return newInstance(module, repoProvider.get());
    }

    public static ProfileUseCaseFactory create(UseCaseModule module,
            Provider<DirectDebitRepository> repoProvider) {
        return new ProfileUseCaseFactory(module, repoProvider);
    }

    public static GetDirectDebitDetailsUseCase newInstance(UseCaseModule module,
            DirectDebitRepository repo) {
        // Skips the provider, so callers already holding a repository can build the use case
        // directly.
        return Preconditions.checkNotNullFromProvides(module.provideGetDirectDebitDetailsUseCase(repo));
    }
}
