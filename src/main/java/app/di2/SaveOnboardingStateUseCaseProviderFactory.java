/*
 * Supplies SaveOnboardingStateUseCase instances for Dagger. get() requests an ApplicantRepository
 * from its provider and passes it to UseCaseModule.provideSaveOnboardingStateUseCase. The static
 * create and provideProxy allow building the factory from a provider, or calling the module
 * directly with an existing repository.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveOnboardingStateUseCase;

public final class SaveOnboardingStateUseCaseProviderFactory implements Factory<SaveOnboardingStateUseCase> {
    private final UseCaseModule module;

    private final Provider<ApplicantRepository> repositoryProvider;

    public SaveOnboardingStateUseCaseProviderFactory(UseCaseModule module,
                                              Provider<ApplicantRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SaveOnboardingStateUseCaseProviderFactory create(UseCaseModule module,
                                                            Provider<ApplicantRepository> repositoryProvider) {
        return new SaveOnboardingStateUseCaseProviderFactory(module, repositoryProvider);
    }

    public static SaveOnboardingStateUseCase provideProxy(UseCaseModule instance,
                                                          ApplicantRepository repository) {
        // If the module method returns null, a NullPointerException is raised here so that null
        // never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideSaveOnboardingStateUseCase(repository));
    }

    @Override
    public SaveOnboardingStateUseCase get() {
        // The factory keeps no result. Each call gets the repository again and runs
        // provideSaveOnboardingStateUseCase again.
        return provideProxy(module, repositoryProvider.get());
    }
}
