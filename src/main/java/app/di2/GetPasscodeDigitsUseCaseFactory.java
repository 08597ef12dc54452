/*
 * Supplies GetPasscodeDigitsUseCase. The factory keeps a UseCaseModule and an AuthRepository
 * provider; get() resolves the repository and passes both to the static provideUseCase, which
 * calls the module and refuses a null result.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase;

/**
 * Supplies GetPasscodeDigitsUseCase from UseCaseModule.provideGetPasscodeDigitsUseCase, using the
 * AuthRepository from its provider.
 */
public final class GetPasscodeDigitsUseCaseFactory implements Factory<GetPasscodeDigitsUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepository> repositoryProvider;

  public GetPasscodeDigitsUseCaseFactory(UseCaseModule module, Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Only forwards to the constructor, and neither argument is checked here.
   */
  public static GetPasscodeDigitsUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new GetPasscodeDigitsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static, so callers with an AuthRepository already in hand can skip the factory. A null from
   * provideGetPasscodeDigitsUseCase throws here instead of being returned.
   */
  public static GetPasscodeDigitsUseCase provideUseCase(UseCaseModule module,
      AuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetPasscodeDigitsUseCase(repository));
  }

  /**
   * The repository is fetched and the module called on every get(); no instance is kept.
   */
  @Override
  public GetPasscodeDigitsUseCase get() {
    return provideUseCase(module, repositoryProvider.get());
  }
}
