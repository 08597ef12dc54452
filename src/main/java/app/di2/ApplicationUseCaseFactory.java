/*
 * Supplies SubmitApplicationUseCase built over an ApplicantRepository. get() resolves the
 * repository from its provider, then the static provideInstance calls
 * UseCaseModule.provideSubmitApplicationUseCase. The factory holds no instance, so repeated get()
 * calls ask the module again.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SubmitApplicationUseCase;

public final class ApplicationUseCaseFactory implements Factory<SubmitApplicationUseCase> {
  private final UseCaseModule module;

  private final Provider<ApplicantRepository> repoProvider;

  public ApplicationUseCaseFactory(UseCaseModule module,
      Provider<ApplicantRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public SubmitApplicationUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static ApplicationUseCaseFactory create(UseCaseModule module,
      Provider<ApplicantRepository> repoProvider) {
    return new ApplicationUseCaseFactory(module, repoProvider);
  }

  public static SubmitApplicationUseCase provideInstance(UseCaseModule module,
      ApplicantRepository repo) {
    // A null return from the module is not passed through; checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(module.provideSubmitApplicationUseCase(repo));
  }
}
