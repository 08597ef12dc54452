/*
 * Supplies a GetMostRecentTransactionsUseCase built by UseCaseModule from a StatementRepository.
 * The repository comes from a provider that is resolved on each get() call. The static provide
 * method is shared by get() and by callers that already hold a repository.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase;

public final class GetMostRecentTransactionsUseCaseFactory implements Factory<GetMostRecentTransactionsUseCase> {
  private final UseCaseModule module;

  private final Provider<StatementRepository> repositoryProvider;

  public GetMostRecentTransactionsUseCaseFactory(UseCaseModule module,
      Provider<StatementRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetMostRecentTransactionsUseCaseFactory create(UseCaseModule module,
      Provider<StatementRepository> repositoryProvider) {
    return new GetMostRecentTransactionsUseCaseFactory(module, repositoryProvider);
  }

  public static GetMostRecentTransactionsUseCase provideGetMostRecentTransactionsUseCase(UseCaseModule module, StatementRepository repository) {
    // A null module result becomes a NullPointerException here, not a null injection.
    return Preconditions.checkNotNullFromProvides(module.provideGetMostRecentTransactionsUseCase(repository));
  }

  @Override
  public GetMostRecentTransactionsUseCase get() {
    // The repository provider is consulted on every call, so no use case or repository is held by
    // this factory.
    return provideGetMostRecentTransactionsUseCase(module, repositoryProvider.get());
  }
}
