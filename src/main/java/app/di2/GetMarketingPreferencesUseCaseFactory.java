/*
 * Supplies a GetMarketingPreferencesUseCase built over an AccountRepository. It shares its
 * dependency type with SetMarketingPreferencesUseCaseFactory and SharedUseCaseSecondFactory. get()
 * fetches the repository from repoProvider and defers to newInstance.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Supplies GetMarketingPreferencesUseCase through provideGetMarketingPreferencesUseCase. It takes
 * the core.repo AccountRepository, not the AccountRepository from uk.co.alviro.creditcard.repo.
 */
public final class GetMarketingPreferencesUseCaseFactory implements Factory<GetMarketingPreferencesUseCase> {
  private final UseCaseModule module;

  /**
   * Yields the core.repo AccountRepository named in this file's imports.
   */
  private final Provider<AccountRepository> repoProvider;

  public GetMarketingPreferencesUseCaseFactory(UseCaseModule module,
      Provider<AccountRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static GetMarketingPreferencesUseCaseFactory create(UseCaseModule module,
      Provider<AccountRepository> repoProvider) {
    return new GetMarketingPreferencesUseCaseFactory(module, repoProvider);
  }

  public static GetMarketingPreferencesUseCase newInstance(UseCaseModule instance,
      AccountRepository accountRepository) {
    // Throws a NullPointerException if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarketingPreferencesUseCase(accountRepository));
  }

  @Override
  public GetMarketingPreferencesUseCase get() {
    // Each call reads the provider and calls the module method again, so this class holds no
    // instance between calls.
    return newInstance(this.module, this.repoProvider.get());
  }
}
