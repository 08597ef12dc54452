/*
 * Builds a CanShowBipGoogleWalletPromptUseCase by passing account, card, app-state and wallet
 * repositories to UseCaseModule. The four repositories are held as Providers and are fetched only
 * inside get(), which hands them to the static provide method. Code that already holds the
 * repositories can call that method directly. No instance is cached, so each get() returns the
 * module's result for that call.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.CanShowBipGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;

public final class CanShowBipGoogleWalletPromptUseCaseFactory implements Factory<CanShowBipGoogleWalletPromptUseCase> {
  private final UseCaseModule module;

  /**
   * The lettered providers map to the module parameters by position: A is the account repository,
   * B the card, C the app state and D the wallet.
   */
  private final Provider<AccountRepository> repositoryAProvider;

  private final Provider<CardRepository> repositoryBProvider;

  private final Provider<AppStateRepository> repositoryCProvider;

  private final Provider<WalletRepository> repositoryDProvider;

  public CanShowBipGoogleWalletPromptUseCaseFactory(UseCaseModule module,
      Provider<AccountRepository> repositoryAProvider,
      Provider<CardRepository> repositoryBProvider,
      Provider<AppStateRepository> repositoryCProvider,
      Provider<WalletRepository> repositoryDProvider) {
    this.module = module;
    this.repositoryAProvider = repositoryAProvider;
    this.repositoryBProvider = repositoryBProvider;
    this.repositoryCProvider = repositoryCProvider;
    this.repositoryDProvider = repositoryDProvider;
  }

  public static CanShowBipGoogleWalletPromptUseCaseFactory create(UseCaseModule module,
      Provider<AccountRepository> repositoryAProvider,
      Provider<CardRepository> repositoryBProvider,
      Provider<AppStateRepository> repositoryCProvider,
      Provider<WalletRepository> repositoryDProvider) {
    return new CanShowBipGoogleWalletPromptUseCaseFactory(module, repositoryAProvider, repositoryBProvider, repositoryCProvider, repositoryDProvider);
  }

  public static CanShowBipGoogleWalletPromptUseCase provideCanShowBipGoogleWalletPromptUseCase(UseCaseModule module, AccountRepository accountRepository, CardRepository cardRepository, AppStateRepository appStateRepository, WalletRepository walletRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCanShowBipGoogleWalletPromptUseCase(accountRepository, cardRepository, appStateRepository, walletRepository));
  }

  @Override
  public CanShowBipGoogleWalletPromptUseCase get() {
    // The four providers are invoked left to right before the module runs, so a failing provider
    // means the module is never called.
    return provideCanShowBipGoogleWalletPromptUseCase(module, repositoryAProvider.get(), repositoryBProvider.get(), repositoryCProvider.get(), repositoryDProvider.get());
  }
}
