/*
 * Supplies a GetCardNumbersUseCase by passing a CardRepository to
 * UseCaseModule.provideGetCardNumbersUseCase. The provider is stored at construction and resolved
 * on each get(). The static provideInstance makes the module call and rejects a null result with a
 * NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import app.card2.GetCardNumbersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CardRepository;

public final class TransactionStoreFactory implements Factory<GetCardNumbersUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<CardRepository> transactionRepoProvider;

  public TransactionStoreFactory(UseCaseModule appComponent,
      Provider<CardRepository> transactionRepoProvider) {
    this.appComponent = appComponent;
    this.transactionRepoProvider = transactionRepoProvider;
  }

  public static TransactionStoreFactory create(UseCaseModule appComponent,
      Provider<CardRepository> transactionRepoProvider) {
    return new TransactionStoreFactory(appComponent, transactionRepoProvider);
  }

  public static GetCardNumbersUseCase provideInstance(UseCaseModule appComponent,
      CardRepository cardRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideGetCardNumbersUseCase(cardRepository));
  }

  @Override
  public GetCardNumbersUseCase get() {
    // A null provider field fails here with a NullPointerException, because the constructor does
    // not check its arguments.
    return provideInstance(appComponent, transactionRepoProvider.get());
  }
}
