/*
 * Supplies GetApplicantReferenceUseCase from an ApplicantRepository, the same repository type
 * ApplicationUseCaseFactory uses. get() resolves the repository and delegates to the static
 * provideInstance, which calls UseCaseModule.provideGetApplicantReferenceUseCase on every call.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase;

public final class ApplyForCardUseCaseFactory implements Factory<GetApplicantReferenceUseCase> {
  private final UseCaseModule module;

  private final Provider<ApplicantRepository> repoProvider;

  public ApplyForCardUseCaseFactory(UseCaseModule module,
      Provider<ApplicantRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public GetApplicantReferenceUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static ApplyForCardUseCaseFactory create(UseCaseModule module,
      Provider<ApplicantRepository> repoProvider) {
    return new ApplyForCardUseCaseFactory(module, repoProvider);
  }

  public static GetApplicantReferenceUseCase provideInstance(UseCaseModule module,
      ApplicantRepository repo) {
    // provideInstance can be called with a ready ApplicantRepository and no factory at all. A null
    // from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetApplicantReferenceUseCase(repo));
  }
}
