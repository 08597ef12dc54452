package app.di2;

import app.card2.GetCardNumbersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.CardRepository;

/**
 * Supplies a GetCardNumbersUseCase, built by the module from the CardRepository that
 * transactionRepoProvider yields.
 */
public final class TransactionStoreFactory implements Factory<GetCardNumbersUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<CardRepository> transactionRepoProvider;

  public TransactionStoreFactory(UseCaseModule appComponent,
      a_2<CardRepository> transactionRepoProvider) {
    this.appComponent = appComponent;
    this.transactionRepoProvider = transactionRepoProvider;
  }

  public static TransactionStoreFactory create(UseCaseModule appComponent,
      a_2<CardRepository> transactionRepoProvider) {
    return new TransactionStoreFactory(appComponent, transactionRepoProvider);
  }

  public static GetCardNumbersUseCase provideInstance(UseCaseModule appComponent,
      CardRepository cardRepository) {
    return Preconditions.e(appComponent.provideGetCardNumbersUseCase(cardRepository));
  }

  @Override
  public GetCardNumbersUseCase get() {
    // The repository is resolved again on each call, and nothing is cached here.
    return provideInstance(appComponent, transactionRepoProvider.get());
  }
}
