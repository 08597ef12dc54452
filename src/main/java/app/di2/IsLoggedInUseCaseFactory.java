/*
 * Builds the logged-in check on demand. Create and the constructor only store the module and the
 * repository provider. get() resolves that provider and passes the repository to the static
 * provideSharedUseCase, which calls the module and turns a null return into an exception.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.IsLoggedInUseCase;

/**
 * Supplies IsLoggedInUseCase from UseCaseModule.provideIsLoggedInUseCase, using the AuthRepository
 * from its provider.
 */
public final class IsLoggedInUseCaseFactory implements Factory<IsLoggedInUseCase> {
  /**
   * This module's provideIsLoggedInUseCase does the building, and this factory adds only the null
   * check.
   */
  private final UseCaseModule module;

  private final Provider<AuthRepository> repositoryProvider;

  public IsLoggedInUseCaseFactory(UseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static IsLoggedInUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new IsLoggedInUseCaseFactory(module, repositoryProvider);
  }

  public static IsLoggedInUseCase provideSharedUseCase(UseCaseModule module, AuthRepository repository) {
    // A null from the module throws here, so get() cannot hand back null.
    return Preconditions.checkNotNullFromProvides(module.provideIsLoggedInUseCase(repository));
  }

  /**
   * The repository and the module are consulted on every call; this class keeps no instance.
   */
  @Override
  public IsLoggedInUseCase get() {
    return provideSharedUseCase(module, repositoryProvider.get());
  }
}
