package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase;

/**
 * Supplies a GetCreditOfferUseCase built by the module from the ApplicantRepository that
 * acquisitionRepoProvider yields. No instance is held here.
 */
public final class GetCreditOfferUseCaseFactory implements Factory<GetCreditOfferUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<ApplicantRepository> acquisitionRepoProvider;

  public GetCreditOfferUseCaseFactory(UseCaseModule appComponent,
      a_2<ApplicantRepository> acquisitionRepoProvider) {
    this.appComponent = appComponent;
    this.acquisitionRepoProvider = acquisitionRepoProvider;
  }

  public static GetCreditOfferUseCaseFactory create(UseCaseModule appComponent,
      a_2<ApplicantRepository> acquisitionRepoProvider) {
    return new GetCreditOfferUseCaseFactory(appComponent, acquisitionRepoProvider);
  }

  public static GetCreditOfferUseCase provideInstance(UseCaseModule appComponent,
      ApplicantRepository applicantRepository) {
    // The module method does the construction, and its result goes through Preconditions.e before
    // it is returned.
    return Preconditions.e(appComponent.provideGetCreditOfferUseCase(applicantRepository));
  }

  @Override
  public GetCreditOfferUseCase get() {
    // Each call resolves the repository again and asks the module again, so callers can get a
    // fresh use case each time.
    return provideInstance(appComponent, acquisitionRepoProvider.get());
  }
}
