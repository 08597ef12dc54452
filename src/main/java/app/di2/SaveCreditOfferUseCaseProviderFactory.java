/*
 * Supplies SaveCreditOfferUseCase instances. get() asks its provider for an ApplicantRepository
 * and hands it to UseCaseModule.provideSaveCreditOfferUseCase. The static create wraps a module
 * and provider in a new factory, and provideProxy runs the module method on a repository the
 * caller passes in.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase;

public final class SaveCreditOfferUseCaseProviderFactory implements Factory<SaveCreditOfferUseCase> {
    private final UseCaseModule module;

    private final Provider<ApplicantRepository> repositoryProvider;

    public SaveCreditOfferUseCaseProviderFactory(UseCaseModule module,
                                              Provider<ApplicantRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SaveCreditOfferUseCaseProviderFactory create(UseCaseModule module,
                                                            Provider<ApplicantRepository> repositoryProvider) {
        return new SaveCreditOfferUseCaseProviderFactory(module, repositoryProvider);
    }

    public static SaveCreditOfferUseCase provideProxy(UseCaseModule instance,
                                                      ApplicantRepository repository) {
        // A null from provideSaveCreditOfferUseCase is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSaveCreditOfferUseCase(repository));
    }

    @Override
    public SaveCreditOfferUseCase get() {
        // Nothing is cached. Every call obtains a repository again and calls the module method
        // again.
        return provideProxy(module, repositoryProvider.get());
    }
}
