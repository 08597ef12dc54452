/*
 * Dagger factory for WalletUseCase. It keeps a provider of AppStateRepository. On each get it
 * takes a repository from that provider and builds a new use case. Whether that repository is
 * shared depends on the provider's scope.
 */
package uk.co.alviro.creditcard.bip.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AppStateRepository;

public final class UseCaseFactory implements Factory<WalletUseCase> {
  private final Provider<AppStateRepository> repositoryProvider;

  public UseCaseFactory(Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UseCaseFactory create(Provider<AppStateRepository> repositoryProvider) {
    return new UseCaseFactory(repositoryProvider);
  }

  /**
   * Builds from a given repository directly, without the provider.
   */
  public static WalletUseCase newInstance(AppStateRepository repository) {
    return new WalletUseCase(repository);
  }

  @Override
  public WalletUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
