/*
 * Produces SetApplicantFlagUseCase objects by passing an ApplicantRepository from its provider to
 * UseCaseModule.provideSetApplicantFlagUseCase. There is no static create here, so the factory is
 * built through its public constructor.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetApplicantFlagUseCase;

public final class AcquisitionUseCaseProviderFactory implements Factory<SetApplicantFlagUseCase> {
    private final UseCaseModule module;

    private final Provider<ApplicantRepository> repositoryProvider;

    public AcquisitionUseCaseProviderFactory(UseCaseModule module, Provider<ApplicantRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SetApplicantFlagUseCase provideProxy(UseCaseModule instance, ApplicantRepository repository) {
        // A null from the module method raises a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(instance.provideSetApplicantFlagUseCase(repository));
    }

    @Override
    public SetApplicantFlagUseCase get() {
        // The repository is requested and the module method is run anew on each call.
        return provideProxy(module, repositoryProvider.get());
    }
}
