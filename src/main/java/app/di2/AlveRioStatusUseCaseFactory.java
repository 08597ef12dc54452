/*
 * Supplies AlveRioStatusUseCase. get() resolves an AlveRioRepository from its provider and passes
 * it, with the stored UseCaseModule, to a static helper that invokes the module and throws if it
 * returns null.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioStatusUseCase;

/**
 * Supplies AlveRioStatusUseCase from UseCaseModule.provideAlveRioStatusUseCase, using the
 * AlveRioRepository from its provider.
 */
public final class AlveRioStatusUseCaseFactory implements Factory<AlveRioStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<AlveRioRepository> repositoryProvider;

  public AlveRioStatusUseCaseFactory(UseCaseModule module,
      Provider<AlveRioRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioStatusUseCaseFactory create(UseCaseModule module,
      Provider<AlveRioRepository> repositoryProvider) {
    return new AlveRioStatusUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Returns the status use case built by provideAlveRioStatusUseCase. It is static, so a caller
   * with a repository in hand needs no factory, and a null from the module throws a
   * NullPointerException instead of being returned.
   */
  public static AlveRioStatusUseCase provideAlveRioUseCase(UseCaseModule module, AlveRioRepository alveRioRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAlveRioStatusUseCase(alveRioRepository));
  }

  /**
   * The repository is looked up and the module called on every get(); nothing is kept.
   */
  @Override
  public AlveRioStatusUseCase get() {
    return provideAlveRioUseCase(module, repositoryProvider.get());
  }
}
