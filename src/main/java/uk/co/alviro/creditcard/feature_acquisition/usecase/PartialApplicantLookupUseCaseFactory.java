package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class PartialApplicantLookupUseCaseFactory implements Factory<PartialApplicantLookupUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public PartialApplicantLookupUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PartialApplicantLookupUseCase get() {
    // Each call makes a new PartialApplicantLookupUseCase around whatever the repository provider
    // returns. Any sharing of the repository depends on that provider's scope.
    return newInstance(repoProvider.get());
  }

  public static PartialApplicantLookupUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new PartialApplicantLookupUseCaseFactory(repoProvider);
  }

  public static PartialApplicantLookupUseCase newInstance(ApplicantRepository repo) {
    return new PartialApplicantLookupUseCase(repo);
  }
}
