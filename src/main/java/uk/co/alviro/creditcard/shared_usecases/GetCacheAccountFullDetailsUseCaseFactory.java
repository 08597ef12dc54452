/*
 * Dagger factory for GetCacheAccountFullDetailsUseCase, whose only dependency is an
 * AccountRepository. get() pulls the repository from its Provider and delegates to newInstance,
 * which constructs a new use case each time. newInstance can also be called directly with an
 * existing repository, without any Provider.
 */
package uk.co.alviro.creditcard.shared_usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class GetCacheAccountFullDetailsUseCaseFactory implements Factory<GetCacheAccountFullDetailsUseCase> {
  private final Provider<AccountRepository> repository;

  public GetCacheAccountFullDetailsUseCaseFactory(Provider<AccountRepository> repository) {
    this.repository = repository;
  }

  @Override
  public GetCacheAccountFullDetailsUseCase get() {
    return newInstance(repository.get());
  }

  public static GetCacheAccountFullDetailsUseCaseFactory create(
      Provider<AccountRepository> repository) {
    return new GetCacheAccountFullDetailsUseCaseFactory(repository);
  }

  public static GetCacheAccountFullDetailsUseCase newInstance(AccountRepository repository) {
    return new GetCacheAccountFullDetailsUseCase(repository);
  }
}
