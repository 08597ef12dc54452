package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;

/**
 * Supplies a CanShowAddToGooglePayButtonUseCase, built by the module from account, card, app state
 * and wallet repositories.
 */
public final class CanShowAddToGooglePayButtonUseCaseFactory implements
    Factory<CanShowAddToGooglePayButtonUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<AccountRepository> accountRepoProvider;

  private final a_2<CardRepository> configRepoProvider;

  private final a_2<AppStateRepository> cardRepoProvider;

  private final a_2<WalletRepository> walletRepoProvider;

  /**
   * configRepoProvider yields the CardRepository and cardRepoProvider yields the
   * AppStateRepository. The module expects account, card, app state and wallet in that order.
   */
  public CanShowAddToGooglePayButtonUseCaseFactory(UseCaseModule appComponent,
      a_2<AccountRepository> accountRepoProvider,
      a_2<CardRepository> configRepoProvider, a_2<AppStateRepository> cardRepoProvider,
      a_2<WalletRepository> walletRepoProvider) {
    this.appComponent = appComponent;
    this.accountRepoProvider = accountRepoProvider;
    this.configRepoProvider = configRepoProvider;
    this.cardRepoProvider = cardRepoProvider;
    this.walletRepoProvider = walletRepoProvider;
  }

  public static CanShowAddToGooglePayButtonUseCaseFactory create(UseCaseModule appComponent,
      a_2<AccountRepository> accountRepoProvider,
      a_2<CardRepository> configRepoProvider, a_2<AppStateRepository> cardRepoProvider,
      a_2<WalletRepository> walletRepoProvider) {
    return new CanShowAddToGooglePayButtonUseCaseFactory(appComponent, accountRepoProvider, configRepoProvider, cardRepoProvider, walletRepoProvider);
  }

  public static CanShowAddToGooglePayButtonUseCase provideInstance(UseCaseModule appComponent,
      AccountRepository accountRepository, CardRepository cardRepository,
      AppStateRepository appStateRepository, WalletRepository walletRepository) {
    return Preconditions.e(appComponent.provideCanShowAddToGooglePayButtonUseCase(accountRepository, cardRepository, appStateRepository, walletRepository));
  }

  @Override
  public CanShowAddToGooglePayButtonUseCase get() {
    // All four repositories are resolved left to right on each call before the module runs. If one
    // throws, the rest are not resolved.
    return provideInstance(appComponent, accountRepoProvider.get(), configRepoProvider.get(), cardRepoProvider.get(), walletRepoProvider.get());
  }
}
