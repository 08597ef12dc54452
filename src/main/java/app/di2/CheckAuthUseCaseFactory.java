/*
 * Creates a CheckAuthUseCase by passing an AuthRepository from repoProvider to
 * UseCaseModule.provideCheckAuthUseCase. get() is a thin wrapper around the static newInstance,
 * which also guards against a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase;

public final class CheckAuthUseCaseFactory implements Factory<CheckAuthUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepository> repoProvider;

  public CheckAuthUseCaseFactory(UseCaseModule module, Provider<AuthRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static CheckAuthUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> repoProvider) {
    return new CheckAuthUseCaseFactory(module, repoProvider);
  }

  public static CheckAuthUseCase newInstance(UseCaseModule instance, AuthRepository authRepository) {
    // A null from the module surfaces as a NullPointerException at this point, and no null is
    // handed back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckAuthUseCase(authRepository));
  }

  @Override
  public CheckAuthUseCase get() {
    // Fetches a fresh repository reference from the provider each time.
    return newInstance(this.module, this.repoProvider.get());
  }
}
