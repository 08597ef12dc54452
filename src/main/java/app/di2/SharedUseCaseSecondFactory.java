/*
 * Builds a GetOPCUseCase on request. get() takes an AccountRepository from repoProvider and hands
 * it, with the module, to newInstance.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;

/**
 * Supplies GetOPCUseCase through provideGetOPCUseCase. It is built from
 * the core.repo AccountRepository, not the uk.co.alviro.creditcard.repo one.
 */
public final class SharedUseCaseSecondFactory implements Factory<GetOPCUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the one repository the use case is built from, the same type that the marketing
   * preferences factories use.
   */
  private final Provider<AccountRepository> repoProvider;

  public SharedUseCaseSecondFactory(UseCaseModule module,
      Provider<AccountRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static SharedUseCaseSecondFactory create(UseCaseModule module,
      Provider<AccountRepository> repoProvider) {
    return new SharedUseCaseSecondFactory(module, repoProvider);
  }

  public static GetOPCUseCase newInstance(UseCaseModule instance,
      AccountRepository accountRepository) {
    // The module call happens here, and checkNotNullFromProvides throws a NullPointerException if
    // it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOPCUseCase(accountRepository));
  }

  @Override
  public GetOPCUseCase get() {
    // Nothing is cached here. Every call fetches the repository and invokes the module method
    // again.
    return newInstance(this.module, this.repoProvider.get());
  }
}
