/*
 * Dagger factory that creates a GetStatementDatesUseCase. Each get() resolves a
 * StatementRepository from its provider and passes it to the UseCaseModule's
 * provideGetStatementDatesUseCase, whose result must not be null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase;

@SuppressWarnings("all")
public final class UseCaseFactory implements Factory<GetStatementDatesUseCase> {
    private final UseCaseModule module;

    private final Provider<StatementRepository> repoProvider;

    public UseCaseFactory(UseCaseModule module, Provider<StatementRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    @Override
    public GetStatementDatesUseCase get() {
        return newInstance(module, repoProvider.get());
    }

    public static UseCaseFactory create(UseCaseModule module,
            Provider<StatementRepository> repoProvider) {
        return new UseCaseFactory(module, repoProvider);
    }

    /**
     * Static entry point for when the repository is already at hand; it calls the module directly
     * and throws if the module yields null.
     */
    public static GetStatementDatesUseCase newInstance(UseCaseModule module,
            StatementRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetStatementDatesUseCase(repository));
    }
}
