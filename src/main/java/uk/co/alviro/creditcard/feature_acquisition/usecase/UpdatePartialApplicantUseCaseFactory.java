package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class UpdatePartialApplicantUseCaseFactory implements Factory<UpdatePartialApplicantUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public UpdatePartialApplicantUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdatePartialApplicantUseCase get() {
    // Each call makes a new UpdatePartialApplicantUseCase around whatever the repository provider
    // returns. Any sharing of the repository depends on that provider's scope.
    return newInstance(repoProvider.get());
  }

  public static UpdatePartialApplicantUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new UpdatePartialApplicantUseCaseFactory(repoProvider);
  }

  public static UpdatePartialApplicantUseCase newInstance(ApplicantRepository repo) {
    return new UpdatePartialApplicantUseCase(repo);
  }
}
