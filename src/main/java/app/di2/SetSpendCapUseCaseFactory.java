package app.di2;

import app.di2.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Supplies SetSpendCapUseCase from an AccountRepository via
 * UseCaseModule.provideSetSpendCapUseCase.
 */
public final class SetSpendCapUseCaseFactory implements Factory<SetSpendCapUseCase> {
  private final UseCaseModule module;

  private final a_2<AccountRepository> repoProvider;

  public SetSpendCapUseCaseFactory(UseCaseModule module,
                                   a_2<AccountRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public SetSpendCapUseCase get() {
    // repoProvider is asked on every get(), and the result is not stored here.
    return proxyProvideSetSpendCapUseCase(module, repoProvider.get());
  }

  public static SetSpendCapUseCaseFactory create(
      UseCaseModule module, a_2<AccountRepository> repoProvider) {
    return new SetSpendCapUseCaseFactory(module, repoProvider);
  }

  public static SetSpendCapUseCase proxyProvideSetSpendCapUseCase(
      UseCaseModule instance, AccountRepository repo) {
    return Preconditions.e(instance.provideSetSpendCapUseCase(repo));
  }
}
