package app.di2;

import app.transactions.GetTransactionsForOccurrenceUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

/**
 * Supplies GetTransactionsForOccurrenceUseCase by passing a StatementRepository to UseCaseModule.
 * Nothing is kept between calls.
 */
public final class AppRepositoryFactory implements Factory<GetTransactionsForOccurrenceUseCase> {
  private final UseCaseModule module;

  private final a_2<StatementRepository> repositoryProvider;

  public AppRepositoryFactory(UseCaseModule module,
      a_2<StatementRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransactionsForOccurrenceUseCase get() {
    return provideRepository(module, repositoryProvider.get());
  }

  public static AppRepositoryFactory create(UseCaseModule module,
      a_2<StatementRepository> repositoryProvider) {
    return new AppRepositoryFactory(module, repositoryProvider);
  }

  public static GetTransactionsForOccurrenceUseCase provideRepository(UseCaseModule instance,
      StatementRepository repository) {
    return Preconditions.e(instance.provideGetTransactionsForOccurrenceUseCase(repository));
  }
}
