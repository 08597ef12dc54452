/*
 * Supplies a GetCreditOfferUseCase by passing one ApplicantRepository to
 * UseCaseModule.provideGetCreditOfferUseCase. The repository provider is stored at construction
 * and resolved only inside get(), once per call. The static provideInstance makes the module call
 * and turns a null result into a NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase;

public final class GetCreditOfferUseCaseFactory implements Factory<GetCreditOfferUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<ApplicantRepository> acquisitionRepoProvider;

  public GetCreditOfferUseCaseFactory(UseCaseModule appComponent,
      Provider<ApplicantRepository> acquisitionRepoProvider) {
    this.appComponent = appComponent;
    this.acquisitionRepoProvider = acquisitionRepoProvider;
  }

  public static GetCreditOfferUseCaseFactory create(UseCaseModule appComponent,
      Provider<ApplicantRepository> acquisitionRepoProvider) {
    return new GetCreditOfferUseCaseFactory(appComponent, acquisitionRepoProvider);
  }

  public static GetCreditOfferUseCase provideInstance(UseCaseModule appComponent,
      ApplicantRepository applicantRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideGetCreditOfferUseCase(applicantRepository));
  }

  @Override
  public GetCreditOfferUseCase get() {
    // Each call asks the provider and calls the module again. Any caching depends on the provider
    // and the module, not on this class.
    return provideInstance(appComponent, acquisitionRepoProvider.get());
  }
}
