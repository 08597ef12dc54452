/*
 * Builds the statement PDF use case on demand. get() resolves the repository provider and passes
 * the repository with the module to the static provideUseCase, which calls the module and throws
 * if it returns null. The constructor and create only store their two arguments.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.usecase.StatementPdfUseCase;
import javax.inject.Provider;

/**
 * Supplies StatementPdfUseCase from UseCaseModule.provideStatementPdfUseCase, taking the
 * StatementRepository from its provider.
 */
public final class StatementPdfUseCaseFactory implements Factory<StatementPdfUseCase> {
  private final UseCaseModule module;

  /**
   * An exception from this provider leaves get() before the module runs.
   */
  private final Provider<StatementRepository> repositoryProvider;

  public StatementPdfUseCaseFactory(UseCaseModule module,
      Provider<StatementRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static StatementPdfUseCaseFactory create(UseCaseModule module,
      Provider<StatementRepository> repositoryProvider) {
    return new StatementPdfUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null module result throws here rather than reaching callers of get().
   */
  public static StatementPdfUseCase provideUseCase(UseCaseModule module, StatementRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideStatementPdfUseCase(repository));
  }

  /**
   * Every get() looks up the repository and calls the module again; no instance is kept.
   */
  @Override
  public StatementPdfUseCase get() {
    return provideUseCase(module, repositoryProvider.get());
  }
}
