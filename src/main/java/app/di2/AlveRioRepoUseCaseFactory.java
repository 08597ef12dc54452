/*
 * Builds UnregisterUserFromAlveRioUseCase by handing the repository from its provider to
 * UseCaseModule, and rejects a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.UnregisterUserFromAlveRioUseCase;

/**
 * Supplies UnregisterUserFromAlveRioUseCase from a AlveRioRepository. The field and parameter
 * are named accountRepository but hold a AlveRioRepository.
 */
public final class AlveRioRepoUseCaseFactory implements Factory<UnregisterUserFromAlveRioUseCase> {
  private final UseCaseModule module;

  private final Provider<AlveRioRepository> accountRepository;

  public AlveRioRepoUseCaseFactory(UseCaseModule module,
      Provider<AlveRioRepository> accountRepository) {
    this.module = module;
    this.accountRepository = accountRepository;
  }

  @Override
  public UnregisterUserFromAlveRioUseCase get() {
    // The repository provider is asked again on every call; the factory keeps no instance between
    // calls.
    return provideAlveRioRepoUseCase(module, accountRepository.get());
  }

  /**
   * Static counterpart to the constructor; it only stores the two arguments.
   */
  public static AlveRioRepoUseCaseFactory create(UseCaseModule module,
      Provider<AlveRioRepository> accountRepository) {
    return new AlveRioRepoUseCaseFactory(module, accountRepository);
  }

  public static UnregisterUserFromAlveRioUseCase provideAlveRioRepoUseCase(UseCaseModule instance,
      AlveRioRepository accountRepository) {
    // Throws NullPointerException if provideUnregisterUserFromAlveRioUseCase returns null, so
    // get() yields either a use case or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUnregisterUserFromAlveRioUseCase(accountRepository));
  }
}
