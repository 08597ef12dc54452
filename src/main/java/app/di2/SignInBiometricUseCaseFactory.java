/*
 * Supplies a SignInBiometricUseCase built by UseCaseModule from an AuthRepository; get() fetches
 * the repository from its provider and routes it through the static provideSignInBiometricUseCase.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.SignInBiometricUseCase;

public final class SignInBiometricUseCaseFactory implements Factory<SignInBiometricUseCase> {
  private final UseCaseModule module;

  /**
   * The same AuthRepository type also feeds SignInPasscodeOtpUseCaseFactory, so both use cases
   * draw on one binding.
   */
  private final Provider<AuthRepository> authRepository;

  public SignInBiometricUseCaseFactory(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    this.module = module;
    this.authRepository = authRepository;
  }

  @Override
  public SignInBiometricUseCase get() {
    return provideSignInBiometricUseCase(module, authRepository.get());
  }

  public static SignInBiometricUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    return new SignInBiometricUseCaseFactory(module, authRepository);
  }

  public static SignInBiometricUseCase provideSignInBiometricUseCase(UseCaseModule instance,
      AuthRepository authRepository) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInBiometricUseCase(authRepository));
  }
}
