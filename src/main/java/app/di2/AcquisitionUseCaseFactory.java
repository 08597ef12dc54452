/*
 * Supplies an AmlResetUseCase to Dagger by asking UseCaseModule.provideAmlResetUseCase for one,
 * passing it the PennyDropRepository taken from repoProvider. get() fetches the repository and
 * hands it, with the module, to newInstance, which does the construction and the null check.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlResetUseCase;

public final class AcquisitionUseCaseFactory implements Factory<AmlResetUseCase> {
  private final UseCaseModule module;

  private final Provider<PennyDropRepository> repoProvider;

  public AcquisitionUseCaseFactory(UseCaseModule module,
      Provider<PennyDropRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static AcquisitionUseCaseFactory create(UseCaseModule module,
      Provider<PennyDropRepository> repoProvider) {
    return new AcquisitionUseCaseFactory(module, repoProvider);
  }

  public static AmlResetUseCase newInstance(UseCaseModule instance,
      PennyDropRepository pennyDropRepository) {
    // A null from the module method is rejected here with a NullPointerException and never reaches
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAmlResetUseCase(pennyDropRepository));
  }

  @Override
  public AmlResetUseCase get() {
    // The repository is fetched again on every call, and nothing is cached in this factory.
    return newInstance(this.module, this.repoProvider.get());
  }
}
