/*
 * Supplies IsFlagSetUseCase instances for Dagger. get() requests an ApplicantRepository from its
 * provider and passes it to UseCaseModule.provideIsFlagSetUseCase. The static create and
 * provideProxy let code either build the factory from a provider or call the module with a
 * repository already in hand.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.IsFlagSetUseCase;

public final class IsFlagSetUseCaseProviderFactory implements Factory<IsFlagSetUseCase> {
    private final UseCaseModule module;

    private final Provider<ApplicantRepository> repositoryProvider;

    public IsFlagSetUseCaseProviderFactory(UseCaseModule module,
                                              Provider<ApplicantRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static IsFlagSetUseCaseProviderFactory create(UseCaseModule module,
                                                            Provider<ApplicantRepository> repositoryProvider) {
        return new IsFlagSetUseCaseProviderFactory(module, repositoryProvider);
    }

    public static IsFlagSetUseCase provideProxy(UseCaseModule instance,
                                                ApplicantRepository repository) {
        // If provideIsFlagSetUseCase returns null, a NullPointerException is thrown here instead
        // of null reaching the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideIsFlagSetUseCase(repository));
    }

    @Override
    public IsFlagSetUseCase get() {
        // The factory holds no instance. Each call gets a repository again and runs the module
        // method again.
        return provideProxy(module, repositoryProvider.get());
    }
}
