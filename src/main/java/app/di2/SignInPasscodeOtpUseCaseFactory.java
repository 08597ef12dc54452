/*
 * Supplies a SignInPasscodeOtpUseCase built by UseCaseModule.provideSignInPasscodeOtpUseCase from
 * an AuthRepository; get() reads the repository provider and passes the value to the static method
 * of the same name.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase;

public final class SignInPasscodeOtpUseCaseFactory implements Factory<SignInPasscodeOtpUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepository> authRepository;

  public SignInPasscodeOtpUseCaseFactory(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    this.module = module;
    this.authRepository = authRepository;
  }

  @Override
  public SignInPasscodeOtpUseCase get() {
    // The repository is fetched anew on each call; whether it is the same object each time depends
    // on how AuthRepository is bound.
    return provideSignInPasscodeOtpUseCase(module, authRepository.get());
  }

  public static SignInPasscodeOtpUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    return new SignInPasscodeOtpUseCaseFactory(module, authRepository);
  }

  public static SignInPasscodeOtpUseCase provideSignInPasscodeOtpUseCase(UseCaseModule instance,
      AuthRepository authRepository) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInPasscodeOtpUseCase(authRepository));
  }
}
