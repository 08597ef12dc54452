package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class ValidateContactDetailsUseCaseFactory implements Factory<ValidateContactDetailsUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public ValidateContactDetailsUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ValidateContactDetailsUseCase get() {
    // Resolves the repository on every call and wraps it in a new ValidateContactDetailsUseCase. This
    // factory keeps no state beyond the provider.
    return newInstance(repoProvider.get());
  }

  public static ValidateContactDetailsUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new ValidateContactDetailsUseCaseFactory(repoProvider);
  }

  public static ValidateContactDetailsUseCase newInstance(ApplicantRepository repo) {
    return new ValidateContactDetailsUseCase(repo);
  }
}
