/*
 * Supplies SearchAddressUseCase objects for Dagger from an ApplicantRepository provider. get()
 * resolves the repository and builds the use case through newInstance, while create() is a static
 * wrapper around the factory's constructor.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class SearchAddressUseCaseFactory implements Factory<SearchAddressUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public SearchAddressUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchAddressUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SearchAddressUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new SearchAddressUseCaseFactory(repoProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies an already-resolved repository.
   */
  public static SearchAddressUseCase newInstance(ApplicantRepository repo) {
    return new SearchAddressUseCase(repo);
  }
}
