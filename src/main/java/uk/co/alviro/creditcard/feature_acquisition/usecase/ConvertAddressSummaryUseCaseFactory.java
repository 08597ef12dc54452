/*
 * Supplies ConvertAddressSummaryUseCase instances through Dagger's Factory interface, with an
 * ApplicantRepository as the only dependency. The provider is stored at construction and only
 * consulted inside get(), which then delegates to newInstance.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class ConvertAddressSummaryUseCaseFactory implements Factory<ConvertAddressSummaryUseCase> {
  private final Provider<ApplicantRepository> repoProvider;

  public ConvertAddressSummaryUseCaseFactory(Provider<ApplicantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ConvertAddressSummaryUseCase get() {
    // The repository is fetched at call time, not when the factory is built, so each call yields a
    // new use case.
    return newInstance(repoProvider.get());
  }

  public static ConvertAddressSummaryUseCaseFactory create(Provider<ApplicantRepository> repoProvider) {
    return new ConvertAddressSummaryUseCaseFactory(repoProvider);
  }

  public static ConvertAddressSummaryUseCase newInstance(ApplicantRepository repo) {
    return new ConvertAddressSummaryUseCase(repo);
  }
}
