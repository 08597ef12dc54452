/*
 * Resolves a StatementRepository and passes it to UseCaseModule.provideGetStatementDetailsUseCase,
 * returning the GetStatementDetailsUseCase only when it is non-null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase;

/**
 * Binds GetStatementDetailsUseCase through UseCaseModule.provideGetStatementDetailsUseCase, despite the
 * provideStatementUseCase name.
 */
public final class StatementUseCaseFactory implements Factory<GetStatementDetailsUseCase> {
  private final UseCaseModule componentModule;

  /**
   * Requested only inside get(), so building this factory does not create a repository.
   */
  private final Provider<StatementRepository> repository;

  public StatementUseCaseFactory(UseCaseModule componentModule,
      Provider<StatementRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static StatementUseCaseFactory create(UseCaseModule componentModule,
      Provider<StatementRepository> repository) {
    // Same as the constructor, with no argument checks.
    return new StatementUseCaseFactory(componentModule, repository);
  }

  public static GetStatementDetailsUseCase provideStatementUseCase(UseCaseModule componentModule,
      StatementRepository repository) {
    // A null from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(componentModule.provideGetStatementDetailsUseCase(repository));
  }

  @Override
  public GetStatementDetailsUseCase get() {
    // Each call repeats the repository lookup and the module call; no use case is kept.
    return provideStatementUseCase(componentModule, repository.get());
  }
}
