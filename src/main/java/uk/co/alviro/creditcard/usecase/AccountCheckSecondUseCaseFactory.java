package uk.co.alviro.creditcard.usecase;

import dagger.internal.Factory;

import uf.a_2;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Builds AccountCheckSecondUseCase from the core.repo AccountRepository. Each get() constructs a
 * new instance; nothing is cached.
 */
public final class AccountCheckSecondUseCaseFactory implements Factory<AccountCheckSecondUseCase> {
  private final a_2<AccountRepository> repositoryProvider;

  public AccountCheckSecondUseCaseFactory(a_2<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AccountCheckSecondUseCaseFactory create(
      a_2<AccountRepository> repositoryProvider) {
    return new AccountCheckSecondUseCaseFactory(repositoryProvider);
  }

  public static AccountCheckSecondUseCase newAccountCheckSecondUseCase(
      AccountRepository repository) {
    return new AccountCheckSecondUseCase(repository);
  }

  @Override
  public AccountCheckSecondUseCase get() {
    return newAccountCheckSecondUseCase(repositoryProvider.get());
  }
}
