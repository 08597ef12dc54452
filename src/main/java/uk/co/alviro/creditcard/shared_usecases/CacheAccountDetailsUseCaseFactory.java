/*
 * Dagger factory that builds a GetAccountDetailsUseCase from an AccountRepository. get() resolves
 * the repository Provider and passes it to newInstance, which calls the constructor directly.
 * create only wraps the Provider, so no repository is resolved until get() runs.
 */
package uk.co.alviro.creditcard.shared_usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class CacheAccountDetailsUseCaseFactory implements Factory<GetAccountDetailsUseCase> {
  private final Provider<AccountRepository> repository;

  public CacheAccountDetailsUseCaseFactory(Provider<AccountRepository> repository) {
    this.repository = repository;
  }

  @Override
  public GetAccountDetailsUseCase get() {
    return newInstance(repository.get());
  }

  public static CacheAccountDetailsUseCaseFactory create(Provider<AccountRepository> repository) {
    return new CacheAccountDetailsUseCaseFactory(repository);
  }

  public static GetAccountDetailsUseCase newInstance(AccountRepository repository) {
    return new GetAccountDetailsUseCase(repository);
  }
}
