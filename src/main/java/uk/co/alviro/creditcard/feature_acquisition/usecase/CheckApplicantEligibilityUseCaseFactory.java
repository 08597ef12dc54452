/*
 * Creates CheckApplicantEligibilityUseCase objects for Dagger from a single ApplicantRepository
 * provider. get() resolves the repository and passes it to newInstance, which only calls the
 * constructor. create() wraps the factory's own constructor.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class CheckApplicantEligibilityUseCaseFactory implements Factory<CheckApplicantEligibilityUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public CheckApplicantEligibilityUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckApplicantEligibilityUseCase get() {
    // A new use case is built on every call. Whether the repository is shared between them depends
    // on its provider.
    return newInstance(repoProvider.get());
  }

  public static CheckApplicantEligibilityUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new CheckApplicantEligibilityUseCaseFactory(repoProvider);
  }

  public static CheckApplicantEligibilityUseCase newInstance(ApplicantRepository repo) {
    return new CheckApplicantEligibilityUseCase(repo);
  }
}
