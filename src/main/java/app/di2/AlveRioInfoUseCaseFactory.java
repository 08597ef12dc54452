/*
 * Turns a UseCaseModule plus a lazily resolved AlveRioRepository into an AlveRioInfoUseCase. get()
 * pulls the repository from its provider and hands both to the static method, which calls the
 * module and rejects a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioInfoUseCase;

/**
 * Provides AlveRioInfoUseCase from an AlveRioRepository, despite the alveRio naming.
 */
public final class AlveRioInfoUseCaseFactory implements Factory<AlveRioInfoUseCase> {
    private final UseCaseModule module;

    private final Provider<AlveRioRepository> alveRioRepoProvider;

    public AlveRioInfoUseCaseFactory(UseCaseModule module, Provider<AlveRioRepository> alveRioRepoProvider) {
        this.module = module;
        this.alveRioRepoProvider = alveRioRepoProvider;
    }

    public static AlveRioInfoUseCaseFactory create(UseCaseModule module, Provider<AlveRioRepository> alveRioRepoProvider) {
        return new AlveRioInfoUseCaseFactory(module, alveRioRepoProvider);
    }

    /**
     * Calls provideAlveRioInfoUseCase on the given module, so it can be used directly when a
     * repository is already at hand. A null from the module throws rather than being returned.
     */
    public static AlveRioInfoUseCase provideAlveRioUseCase(UseCaseModule instance, AlveRioRepository alveRioRepo) {
        // Delegates to provideAlveRioUseCaseB, not a same-named module method.
        return Preconditions.checkNotNullFromProvides(instance.provideAlveRioInfoUseCase(alveRioRepo));
    }

    @Override
    public AlveRioInfoUseCase get() {
        // Each get() calls the module again; nothing here caches.
        return provideAlveRioUseCase(module, alveRioRepoProvider.get());
    }
}
