/*
 * Provides FetchApplicantUseCase objects for Dagger. get() asks the stored ApplicantRepository
 * provider for a repository and builds the use case through newInstance; create() is the static
 * way to obtain the factory itself.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class FetchApplicantUseCaseFactory implements Factory<FetchApplicantUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public FetchApplicantUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchApplicantUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static FetchApplicantUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new FetchApplicantUseCaseFactory(repoProvider);
  }

  /**
   * Direct construction from an already-resolved repository, without going through any provider.
   */
  public static FetchApplicantUseCase newInstance(ApplicantRepository repo) {
    return new FetchApplicantUseCase(repo);
  }
}
