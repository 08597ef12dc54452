/*
 * Dagger factory producing a fresh AccountCheckSecondUseCase on each get(), fed one
 * AccountRepository from the stored provider. newAccountCheckSecondUseCase skips the provider and
 * takes the repository as given.
 */
package uk.co.alviro.creditcard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class AccountCheckSecondUseCaseFactory implements Factory<AccountCheckSecondUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AccountCheckSecondUseCaseFactory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AccountCheckSecondUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AccountCheckSecondUseCaseFactory(repositoryProvider);
  }

  public static AccountCheckSecondUseCase newAccountCheckSecondUseCase(
      AccountRepository repository) {
    return new AccountCheckSecondUseCase(repository);
  }

  @Override
  public AccountCheckSecondUseCase get() {
    // One provider call per get(), so whether instances share a repository depends on how the
    // provider is bound.
    return newAccountCheckSecondUseCase(repositoryProvider.get());
  }
}
