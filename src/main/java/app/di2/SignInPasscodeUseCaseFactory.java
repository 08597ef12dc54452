/*
 * Supplies SignInPasscodeUseCase by giving an AuthRepository to
 * UseCaseModule.provideSignInPasscodeUseCase; a null result throws NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase;

public final class SignInPasscodeUseCaseFactory implements Factory<SignInPasscodeUseCase> {
  private final UseCaseModule module;

  /**
   * Only used inside get(), so a null provider here fails on the first get() call rather than at
   * construction.
   */
  private final Provider<AuthRepository> authRepository;

  public SignInPasscodeUseCaseFactory(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    this.module = module;
    this.authRepository = authRepository;
  }

  @Override
  public SignInPasscodeUseCase get() {
    // Resolves the repository fresh each time; nothing is kept between calls.
    return provideSignInPasscodeUseCase(module, authRepository.get());
  }

  public static SignInPasscodeUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    return new SignInPasscodeUseCaseFactory(module, authRepository);
  }

  /**
   * Shared by get() and by direct callers.
   */
  public static SignInPasscodeUseCase provideSignInPasscodeUseCase(UseCaseModule instance,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignInPasscodeUseCase(authRepository));
  }
}
