/*
 * Dagger factory whose get() builds a new AccountCheckFirstUseCase from one AccountRepository per
 * call. create and the constructor only store the provider. newAccountCheckFirstUseCase builds an
 * instance from a repository passed in directly.
 */
package uk.co.alviro.creditcard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class AccountCheckFirstUseCaseFactory implements Factory<AccountCheckFirstUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AccountCheckFirstUseCaseFactory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AccountCheckFirstUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AccountCheckFirstUseCaseFactory(repositoryProvider);
  }

  public static AccountCheckFirstUseCase newAccountCheckFirstUseCase(
      AccountRepository repository) {
    return new AccountCheckFirstUseCase(repository);
  }

  @Override
  public AccountCheckFirstUseCase get() {
    // The provider is asked on every call, so whether the repository is shared follows its
    // binding.
    return newAccountCheckFirstUseCase(repositoryProvider.get());
  }
}
