package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlResetUseCase;

/**
 * Despite its name, this supplies AmlResetUseCase through provideAmlResetUseCase, built from a
 * PennyDropRepository.
 */
public final class AcquisitionUseCaseFactory implements Factory<AmlResetUseCase> {
  private final UseCaseModule module;

  private final a_2<PennyDropRepository> repoProvider;

  public AcquisitionUseCaseFactory(UseCaseModule module,
      a_2<PennyDropRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static AcquisitionUseCaseFactory create(UseCaseModule module,
      a_2<PennyDropRepository> repoProvider) {
    return new AcquisitionUseCaseFactory(module, repoProvider);
  }

  public static AmlResetUseCase newInstance(UseCaseModule instance,
      PennyDropRepository pennyDropRepository) {
    return Preconditions.e(instance.provideAmlResetUseCase(pennyDropRepository));
  }

  @Override
  public AmlResetUseCase get() {
    // Each call reads repoProvider and calls the module again. Reuse of the repository depends on
    // that holder.
    return newInstance(this.module, this.repoProvider.get());
  }
}
