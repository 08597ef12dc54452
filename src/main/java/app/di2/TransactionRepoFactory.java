/*
 * Supplies a GetTransactionsDatesUseCase built by UseCaseModule from a StatementRepository; get()
 * takes the repository from its provider and passes it through the static provideTransactionRepo.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import transactions.GetTransactionsDatesUseCase;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

public final class TransactionRepoFactory implements Factory<GetTransactionsDatesUseCase> {
  private final UseCaseModule module;

  private final Provider<StatementRepository> statementRepository;

  public TransactionRepoFactory(UseCaseModule module,
      Provider<StatementRepository> statementRepository) {
    this.module = module;
    this.statementRepository = statementRepository;
  }

  @Override
  public GetTransactionsDatesUseCase get() {
    // Both the provider and the module are called again on each get(); this factory stores no
    // result.
    return provideTransactionRepo(module, statementRepository.get());
  }

  public static TransactionRepoFactory create(UseCaseModule module,
      Provider<StatementRepository> statementRepository) {
    return new TransactionRepoFactory(module, statementRepository);
  }

  public static GetTransactionsDatesUseCase provideTransactionRepo(UseCaseModule instance,
      StatementRepository statementRepository) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTransactionsDatesUseCase(statementRepository));
  }
}
