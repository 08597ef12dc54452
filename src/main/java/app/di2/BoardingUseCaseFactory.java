/*
 * Produces a ClearCachedCreditOfferUseCase from an ApplicantRepository by way of
 * UseCaseModule.provideClearCachedCreditOfferUseCase. get() pulls the repository from repoProvider
 * and passes it, with the module, to newInstance. newInstance refuses a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearCachedCreditOfferUseCase;

public final class BoardingUseCaseFactory implements Factory<ClearCachedCreditOfferUseCase> {
  private final UseCaseModule module;

  private final Provider<ApplicantRepository> repoProvider;

  public BoardingUseCaseFactory(UseCaseModule module,
      Provider<ApplicantRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static BoardingUseCaseFactory create(UseCaseModule module,
      Provider<ApplicantRepository> repoProvider) {
    return new BoardingUseCaseFactory(module, repoProvider);
  }

  public static ClearCachedCreditOfferUseCase newInstance(UseCaseModule instance,
      ApplicantRepository applicantRepository) {
    // Throws a NullPointerException here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClearCachedCreditOfferUseCase(applicantRepository));
  }

  @Override
  public ClearCachedCreditOfferUseCase get() {
    // The provider is consulted on each call, so the factory holds no instance of its own between
    // calls.
    return newInstance(this.module, this.repoProvider.get());
  }
}
