/*
 * Builds a ClearSessionUseCase through UseCaseModule.provideClearSessionUseCase, fed by a
 * PennyDropRepository from repoProvider. It needs the same dependency type as
 * AcquisitionUseCaseFactory, and only the module method it calls differs. get() delegates to the
 * static newInstance, so callers holding a module and repository can build one without a provider.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearSessionUseCase;

public final class AcquisitionUseCaseSecondFactory implements Factory<ClearSessionUseCase> {
  private final UseCaseModule module;

  private final Provider<PennyDropRepository> repoProvider;

  public AcquisitionUseCaseSecondFactory(UseCaseModule module,
      Provider<PennyDropRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static AcquisitionUseCaseSecondFactory create(UseCaseModule module,
      Provider<PennyDropRepository> repoProvider) {
    return new AcquisitionUseCaseSecondFactory(module, repoProvider);
  }

  public static ClearSessionUseCase newInstance(UseCaseModule instance,
      PennyDropRepository pennyDropRepository) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClearSessionUseCase(pennyDropRepository));
  }

  @Override
  public ClearSessionUseCase get() {
    // Each call asks the provider for a repository before the module runs.
    return newInstance(this.module, this.repoProvider.get());
  }
}
