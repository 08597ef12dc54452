/*
 * Builds RetrieveApplicantLoginUseCase objects through Dagger's Factory interface from one
 * ApplicantRepository provider. The factory keeps only that provider. get() resolves it on demand
 * and hands the repository to newInstance, and create() wraps the factory constructor.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class RetrieveApplicantLoginUseCaseFactory implements Factory<RetrieveApplicantLoginUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public RetrieveApplicantLoginUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RetrieveApplicantLoginUseCase get() {
    // If the repository provider throws, no use case is created; otherwise a new use case is
    // returned on each call.
    return newInstance(repoProvider.get());
  }

  public static RetrieveApplicantLoginUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new RetrieveApplicantLoginUseCaseFactory(repoProvider);
  }

  public static RetrieveApplicantLoginUseCase newInstance(ApplicantRepository repo) {
    return new RetrieveApplicantLoginUseCase(repo);
  }
}
