package app.di2;

import dagger.internal.d_2;
import dagger.internal.g_2;

import directdebit.GetDirectDebitDetailsUseCase;

import inject.Provider;

import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;

@SuppressWarnings("all")
public final class ProfileUseCaseFactory implements d_2<GetDirectDebitDetailsUseCase> {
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
        return g_2.e(module.provideGetDirectDebitDetailsUseCase(repo));
    }
}
