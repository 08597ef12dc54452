package app.di2;

import dagger.internal.d_2;
import dagger.internal.g_2;

import inject.Provider;

import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase;

@SuppressWarnings("all")
public final class UseCaseFactory implements d_2<GetStatementDatesUseCase> {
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

    public static GetStatementDatesUseCase newInstance(UseCaseModule module,
            StatementRepository repository) {
        return g_2.e(module.provideGetStatementDatesUseCase(repository));
    }
}
