package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;

/**
 * Supplies a ToggleFlagUseCase by passing an ApplicantRepository to
 * UseCaseModule.provideToggleFlagUseCase. The constructor and create only store the module and the
 * provider. Each get() resolves the repository and hands it to the static provideInstance, which
 * throws a NullPointerException if the module returns null.
 */
public final class ToggleFlagUseCaseFactory implements Factory<ToggleFlagUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<ApplicantRepository> acquisitionRepoProvider;

  public ToggleFlagUseCaseFactory(UseCaseModule appComponent,
      Provider<ApplicantRepository> acquisitionRepoProvider) {
    this.appComponent = appComponent;
    this.acquisitionRepoProvider = acquisitionRepoProvider;
  }

  public static ToggleFlagUseCaseFactory create(UseCaseModule appComponent,
      Provider<ApplicantRepository> acquisitionRepoProvider) {
    return new ToggleFlagUseCaseFactory(appComponent, acquisitionRepoProvider);
  }

  public static ToggleFlagUseCase provideInstance(UseCaseModule appComponent,
      ApplicantRepository applicantRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideToggleFlagUseCase(applicantRepository));
  }

  @Override
  public ToggleFlagUseCase get() {
    // Each call resolves the repository and invokes the module again. Whether the use case is
    // shared depends on the module and the provider.
    return provideInstance(appComponent, acquisitionRepoProvider.get());
  }
}
