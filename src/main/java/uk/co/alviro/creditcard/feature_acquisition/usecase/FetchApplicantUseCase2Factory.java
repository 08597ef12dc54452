package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class FetchApplicantUseCase2Factory implements Factory<FetchApplicantUseCase2> {
  private final Provider<ApplicantRepository> repoProvider;

  public FetchApplicantUseCase2Factory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchApplicantUseCase2 get() {
    // Resolves the repository on every call and wraps it in a new FetchApplicantUseCase2. This
    // factory keeps no state beyond the provider.
    return newInstance(repoProvider.get());
  }

  public static FetchApplicantUseCase2Factory create(Provider<ApplicantRepository> repoProvider) {
    return new FetchApplicantUseCase2Factory(repoProvider);
  }

  public static FetchApplicantUseCase2 newInstance(ApplicantRepository repo) {
    return new FetchApplicantUseCase2(repo);
  }
}
