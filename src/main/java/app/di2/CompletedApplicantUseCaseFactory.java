/*
 * Supplies a CompletedApplicantUseCase built by UseCaseModule.provideCompletedApplicantUseCase
 * from an ApplicantRepository. The repository is taken from its provider on every get(), and no
 * result is cached.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;

public final class CompletedApplicantUseCaseFactory implements Factory<CompletedApplicantUseCase> {
  private final UseCaseModule module;

  private final Provider<ApplicantRepository> repositoryProvider;

  public CompletedApplicantUseCaseFactory(UseCaseModule module,
      Provider<ApplicantRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CompletedApplicantUseCaseFactory create(UseCaseModule module,
      Provider<ApplicantRepository> repositoryProvider) {
    return new CompletedApplicantUseCaseFactory(module, repositoryProvider);
  }

  public static CompletedApplicantUseCase provideFeatureAcquisitionUseCase(UseCaseModule module, ApplicantRepository applicantRepository) {
    // The static method name differs from the module method it calls; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCompletedApplicantUseCase(applicantRepository));
  }

  @Override
  public CompletedApplicantUseCase get() {
    // The repository is resolved here, once per call, and is not stored.
    return provideFeatureAcquisitionUseCase(module, repositoryProvider.get());
  }
}
