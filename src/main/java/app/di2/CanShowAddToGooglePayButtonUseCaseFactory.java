/*
 * Supplies a CanShowAddToGooglePayButtonUseCase from UseCaseModule, built from four repositories:
 * account, card, app state and wallet. The constructor and create only store the module and the
 * four providers. Each get() resolves the providers in that order and passes the values to the
 * static provideInstance. That method calls the module and throws a NullPointerException if it
 * returns null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;

public final class CanShowAddToGooglePayButtonUseCaseFactory implements
    Factory<CanShowAddToGooglePayButtonUseCase> {
  private final UseCaseModule appComponent;

  /**
   * Carries the AccountRepository, the first module argument.
   */
  private final Provider<AccountRepository> accountRepoProvider;

  /**
   * Carries the CardRepository, the second module argument.
   */
  private final Provider<CardRepository> configRepoProvider;

  /**
   * Carries the AppStateRepository, the third module argument.
   */
  private final Provider<AppStateRepository> cardRepoProvider;

  /**
   * Carries the WalletRepository, the fourth and last module argument.
   */
  private final Provider<WalletRepository> walletRepoProvider;

  public CanShowAddToGooglePayButtonUseCaseFactory(UseCaseModule appComponent,
      Provider<AccountRepository> accountRepoProvider,
      Provider<CardRepository> configRepoProvider, Provider<AppStateRepository> cardRepoProvider,
      Provider<WalletRepository> walletRepoProvider) {
    this.appComponent = appComponent;
    this.accountRepoProvider = accountRepoProvider;
    this.configRepoProvider = configRepoProvider;
    this.cardRepoProvider = cardRepoProvider;
    this.walletRepoProvider = walletRepoProvider;
  }

  public static CanShowAddToGooglePayButtonUseCaseFactory create(UseCaseModule appComponent,
      Provider<AccountRepository> accountRepoProvider,
      Provider<CardRepository> configRepoProvider, Provider<AppStateRepository> cardRepoProvider,
      Provider<WalletRepository> walletRepoProvider) {
    return new CanShowAddToGooglePayButtonUseCaseFactory(appComponent, accountRepoProvider, configRepoProvider, cardRepoProvider, walletRepoProvider);
  }

  public static CanShowAddToGooglePayButtonUseCase provideInstance(UseCaseModule appComponent,
      AccountRepository accountRepository, CardRepository cardRepository,
      AppStateRepository appStateRepository, WalletRepository walletRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideCanShowAddToGooglePayButtonUseCase(accountRepository, cardRepository, appStateRepository, walletRepository));
  }

  @Override
  public CanShowAddToGooglePayButtonUseCase get() {
    // The order of these four get() calls decides which parameter each value fills. When editing,
    // match the fields by their declared types: configRepoProvider holds the CardRepository and
    // cardRepoProvider the AppStateRepository.
    return provideInstance(appComponent, accountRepoProvider.get(), configRepoProvider.get(), cardRepoProvider.get(), walletRepoProvider.get());
  }
}
