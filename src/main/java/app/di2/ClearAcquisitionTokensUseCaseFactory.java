/*
 * Supplies a ClearAcquisitionTokensUseCase made by
 * UseCaseModule.provideClearAcquisitionTokensUseCase from a DocumentRepository. The repository
 * comes from repoProvider on each get() and goes to newInstance, which makes the module call and
 * null-checks the result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearAcquisitionTokensUseCase;

public final class ClearAcquisitionTokensUseCaseFactory implements Factory<ClearAcquisitionTokensUseCase> {
  private final UseCaseModule module;

  /**
   * Yields the DocumentRepository, the only input the use case is built from.
   */
  private final Provider<DocumentRepository> repoProvider;

  public ClearAcquisitionTokensUseCaseFactory(UseCaseModule module,
      Provider<DocumentRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static ClearAcquisitionTokensUseCaseFactory create(UseCaseModule module,
      Provider<DocumentRepository> repoProvider) {
    return new ClearAcquisitionTokensUseCaseFactory(module, repoProvider);
  }

  public static ClearAcquisitionTokensUseCase newInstance(UseCaseModule instance,
      DocumentRepository documentRepository) {
    // checkNotNullFromProvides throws instead of returning null from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideClearAcquisitionTokensUseCase(documentRepository));
  }

  @Override
  public ClearAcquisitionTokensUseCase get() {
    // Each call asks the provider for the repository and invokes the module method again.
    return newInstance(this.module, this.repoProvider.get());
  }
}
