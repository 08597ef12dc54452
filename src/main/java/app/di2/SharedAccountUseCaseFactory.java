/*
 * Supplies FetchAccountUseCase by passing an AccountRepository from its provider to
 * UseCaseModule.provideFetchAccountUseCase; a null result raises NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;

public final class SharedAccountUseCaseFactory implements Factory<FetchAccountUseCase> {
  private final UseCaseModule module;

  /**
   * Looked up on every get() call and never at construction, so creating this factory does not
   * build the repository.
   */
  private final Provider<AccountRepository> accountRepository;

  public SharedAccountUseCaseFactory(UseCaseModule module,
      Provider<AccountRepository> accountRepository) {
    this.module = module;
    this.accountRepository = accountRepository;
  }

  @Override
  public FetchAccountUseCase get() {
    return provideSharedAccountUseCase(module, accountRepository.get());
  }

  public static SharedAccountUseCaseFactory create(UseCaseModule module,
      Provider<AccountRepository> accountRepository) {
    return new SharedAccountUseCaseFactory(module, accountRepository);
  }

  /**
   * Static form of get() for callers that already hold a module and a repository; it performs the
   * same null check.
   */
  public static FetchAccountUseCase provideSharedAccountUseCase(UseCaseModule instance,
      AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAccountUseCase(accountRepository));
  }
}
