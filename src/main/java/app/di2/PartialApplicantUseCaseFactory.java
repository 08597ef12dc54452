/*
 * Dagger factory for PartialApplicantUseCase: get() resolves an ApplicantRepository, and the
 * static proxy passes it to UseCaseModule.providePartialApplicantUseCase, throwing
 * NullPointerException if that returns null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;

public final class PartialApplicantUseCaseFactory implements Factory<PartialApplicantUseCase> {
  private final UseCaseModule module;

  /**
   * SetPasscodeUseCaseFactory depends on the same repository type.
   */
  private final Provider<ApplicantRepository> repoProvider;

  public PartialApplicantUseCaseFactory(UseCaseModule module,
                                    Provider<ApplicantRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public PartialApplicantUseCase get() {
    return proxyProvideAcquisitionUseCase(module, repoProvider.get());
  }

  /**
   * Stores the arguments only; nothing is resolved here.
   */
  public static PartialApplicantUseCaseFactory create(
      UseCaseModule module, Provider<ApplicantRepository> repoProvider) {
    return new PartialApplicantUseCaseFactory(module, repoProvider);
  }

  /**
   * Its name differs from the module method it calls, providePartialApplicantUseCase; callers must
   * use this name.
   */
  public static PartialApplicantUseCase proxyProvideAcquisitionUseCase(
      UseCaseModule instance, ApplicantRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.providePartialApplicantUseCase(repo));
  }
}
