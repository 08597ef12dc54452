/*
 * Turns an ApplicantRepository provider into GetApplicantTokenUseCase instances for Dagger. Each
 * get() call resolves the provider once and passes the result to newInstance, which wraps the use
 * case's constructor.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class GetApplicantTokenUseCaseFactory implements Factory<GetApplicantTokenUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public GetApplicantTokenUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetApplicantTokenUseCase get() {
    // No instance is cached here, so repeated calls produce separate use case objects.
    return newInstance(repoProvider.get());
  }

  public static GetApplicantTokenUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new GetApplicantTokenUseCaseFactory(repoProvider);
  }

  public static GetApplicantTokenUseCase newInstance(ApplicantRepository repo) {
    return new GetApplicantTokenUseCase(repo);
  }
}
