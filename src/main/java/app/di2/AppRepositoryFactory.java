/*
 * Supplies GetTransactionsForOccurrenceUseCase by passing a StatementRepository from its provider
 * to UseCaseModule.provideGetTransactionsForOccurrenceUseCase, and turns a null result into a
 * NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import transactions.GetTransactionsForOccurrenceUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

public final class AppRepositoryFactory implements Factory<GetTransactionsForOccurrenceUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved on every get() call, not once at construction, so each call asks this provider for
   * its repository again.
   */
  private final Provider<StatementRepository> repositoryProvider;

  public AppRepositoryFactory(UseCaseModule module,
      Provider<StatementRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransactionsForOccurrenceUseCase get() {
    return provideRepository(module, repositoryProvider.get());
  }

  public static AppRepositoryFactory create(UseCaseModule module,
      Provider<StatementRepository> repositoryProvider) {
    return new AppRepositoryFactory(module, repositoryProvider);
  }

  /**
   * The static path that get() uses; it can also be called directly with an already resolved
   * repository.
   */
  public static GetTransactionsForOccurrenceUseCase provideRepository(UseCaseModule instance,
      StatementRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTransactionsForOccurrenceUseCase(repository));
  }
}
