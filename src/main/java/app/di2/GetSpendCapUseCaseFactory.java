/*
 * Supplies GetSpendCapUseCase by giving an AccountRepository to
 * UseCaseModule.provideGetSpendCapUseCase, and rejects a null result with NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class GetSpendCapUseCaseFactory implements Factory<GetSpendCapUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountRepository> accountRepository;

  public GetSpendCapUseCaseFactory(UseCaseModule module,
      Provider<AccountRepository> accountRepository) {
    this.module = module;
    this.accountRepository = accountRepository;
  }

  @Override
  public GetSpendCapUseCase get() {
    // The repository is resolved before the module is called, so if its provider throws, no use
    // case is built. Nothing is cached, so each call repeats both steps.
    return provideGetSpendCapUseCase(module, accountRepository.get());
  }

  public static GetSpendCapUseCaseFactory create(UseCaseModule module,
      Provider<AccountRepository> accountRepository) {
    // Equivalent to the constructor.
    return new GetSpendCapUseCaseFactory(module, accountRepository);
  }

  public static GetSpendCapUseCase provideGetSpendCapUseCase(UseCaseModule instance,
      AccountRepository accountRepository) {
    // Can be called without a factory instance, given a module and an already resolved repository.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSpendCapUseCase(accountRepository));
  }
}
