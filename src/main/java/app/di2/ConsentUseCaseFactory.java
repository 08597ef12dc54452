/*
 * Yields a VerifyUsernameUseCase from UseCaseModule.provideVerifyUsernameUseCase, built over an
 * AuthRepository taken from repoProvider. get() forwards the module and repository to newInstance,
 * which null-checks the result.
 */
package app.di2;

import di.UseCaseModule;
import auth.VerifyUsernameUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

public final class ConsentUseCaseFactory implements Factory<VerifyUsernameUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepository> repoProvider;

  public ConsentUseCaseFactory(UseCaseModule module, Provider<AuthRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static ConsentUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> repoProvider) {
    return new ConsentUseCaseFactory(module, repoProvider);
  }

  public static VerifyUsernameUseCase newInstance(UseCaseModule instance,
      AuthRepository authRepository) {
    // If the module method returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyUsernameUseCase(authRepository));
  }

  @Override
  public VerifyUsernameUseCase get() {
    // Pulls the repository anew on every call before building the use case.
    return newInstance(this.module, this.repoProvider.get());
  }
}
