package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;

/**
 * Supplies a ToggleFlagUseCase built by the module from an ApplicantRepository, the same
 * repository type that GetCreditOfferUseCaseFactory takes.
 */
public final class ToggleFlagUseCaseFactory implements Factory<ToggleFlagUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<ApplicantRepository> acquisitionRepoProvider;

  public ToggleFlagUseCaseFactory(UseCaseModule appComponent,
      a_2<ApplicantRepository> acquisitionRepoProvider) {
    this.appComponent = appComponent;
    this.acquisitionRepoProvider = acquisitionRepoProvider;
  }

  public static ToggleFlagUseCaseFactory create(UseCaseModule appComponent,
      a_2<ApplicantRepository> acquisitionRepoProvider) {
    return new ToggleFlagUseCaseFactory(appComponent, acquisitionRepoProvider);
  }

  public static ToggleFlagUseCase provideInstance(UseCaseModule appComponent,
      ApplicantRepository applicantRepository) {
    return Preconditions.e(appComponent.provideToggleFlagUseCase(applicantRepository));
  }

  @Override
  public ToggleFlagUseCase get() {
    // Nothing is cached, so every call goes back to the provider and the module.
    return provideInstance(appComponent, acquisitionRepoProvider.get());
  }
}
