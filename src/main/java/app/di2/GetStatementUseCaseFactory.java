/*
 * Resolves a StatementRepository on each get() and passes it to
 * UseCaseModule.provideGetStatementUseCase, returning the result after a null check.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.usecase.GetStatementUseCase;

/**
 * Supplies GetStatementUseCase from UseCaseModule, backed by the StatementRepository provider. It
 * is the same repository type the GetStatementDetailsUseCase factory uses.
 */
public final class GetStatementUseCaseFactory implements Factory<GetStatementUseCase> {
  private final UseCaseModule componentModule;

  /**
   * Stored as a provider so the repository is requested only when get() runs, not when the factory
   * is built.
   */
  private final Provider<StatementRepository> repository;

  public GetStatementUseCaseFactory(UseCaseModule componentModule,
      Provider<StatementRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static GetStatementUseCaseFactory create(UseCaseModule componentModule,
      Provider<StatementRepository> repository) {
    return new GetStatementUseCaseFactory(componentModule, repository);
  }

  public static GetStatementUseCase provideGetStatementUseCase(UseCaseModule componentModule,
      StatementRepository repository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null on.
    return Preconditions.checkNotNullFromProvides(componentModule.provideGetStatementUseCase(repository));
  }

  @Override
  public GetStatementUseCase get() {
    // Repeated calls repeat the lookup and the module call; no use case is kept here.
    return provideGetStatementUseCase(componentModule, repository.get());
  }
}
