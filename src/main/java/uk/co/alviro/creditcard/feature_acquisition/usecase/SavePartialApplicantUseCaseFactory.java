/*
 * Makes SavePartialApplicantUseCase instances for Dagger. The stored ApplicantRepository provider
 * is called inside get(), and its result goes to newInstance, which calls the use case
 * constructor. create() gives the same factory as calling its constructor directly.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class SavePartialApplicantUseCaseFactory implements Factory<SavePartialApplicantUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public SavePartialApplicantUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SavePartialApplicantUseCase get() {
    // The repository is requested anew for every use case built, so nothing is held by the factory
    // between calls.
    return newInstance(repoProvider.get());
  }

  public static SavePartialApplicantUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new SavePartialApplicantUseCaseFactory(repoProvider);
  }

  public static SavePartialApplicantUseCase newInstance(ApplicantRepository repo) {
    return new SavePartialApplicantUseCase(repo);
  }
}
