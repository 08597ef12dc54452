/*
 * Dagger factory for SetSpendCapUseCase: get() resolves an AccountRepository and passes it with
 * UseCaseModule to provideSetSpendCapUseCase through the static proxy.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class SetSpendCapUseCaseFactory implements Factory<SetSpendCapUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountRepository> repoProvider;

  public SetSpendCapUseCaseFactory(UseCaseModule module,
                                   Provider<AccountRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public SetSpendCapUseCase get() {
    return proxyProvideSetSpendCapUseCase(module, repoProvider.get());
  }

  /**
   * Wraps the constructor; the repository provider is not called yet.
   */
  public static SetSpendCapUseCaseFactory create(
      UseCaseModule module, Provider<AccountRepository> repoProvider) {
    return new SetSpendCapUseCaseFactory(module, repoProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SetSpendCapUseCase proxyProvideSetSpendCapUseCase(
      UseCaseModule instance, AccountRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetSpendCapUseCase(repo));
  }
}
