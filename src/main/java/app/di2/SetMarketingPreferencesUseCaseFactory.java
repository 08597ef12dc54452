/*
 * Produces a SetMarketingPreferencesUseCase through
 * UseCaseModule.provideSetMarketingPreferencesUseCase from the core.repo AccountRepository. It has
 * the same input as GetMarketingPreferencesUseCaseFactory, and only the module method differs.
 * get() fetches the repository and defers to newInstance.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class SetMarketingPreferencesUseCaseFactory implements Factory<SetMarketingPreferencesUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountRepository> repoProvider;

  public SetMarketingPreferencesUseCaseFactory(UseCaseModule module,
      Provider<AccountRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static SetMarketingPreferencesUseCaseFactory create(UseCaseModule module,
      Provider<AccountRepository> repoProvider) {
    return new SetMarketingPreferencesUseCaseFactory(module, repoProvider);
  }

  public static SetMarketingPreferencesUseCase newInstance(UseCaseModule instance,
      AccountRepository accountRepository) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSetMarketingPreferencesUseCase(accountRepository));
  }

  @Override
  public SetMarketingPreferencesUseCase get() {
    // The repository is requested anew for each use case built.
    return newInstance(this.module, this.repoProvider.get());
  }
}
