package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase;

/**
 * Supplies SignInPasscodeUseCase by passing an AuthRepository to UseCaseModule.
 */
public final class SignInPasscodeUseCaseFactory implements Factory<SignInPasscodeUseCase> {
  private final UseCaseModule module;

  private final a_2<AuthRepository> authRepository;

  public SignInPasscodeUseCaseFactory(UseCaseModule module,
      a_2<AuthRepository> authRepository) {
    this.module = module;
    this.authRepository = authRepository;
  }

  @Override
  public SignInPasscodeUseCase get() {
    return provideSignInPasscodeUseCase(module, authRepository.get());
  }

  public static SignInPasscodeUseCaseFactory create(UseCaseModule module,
      a_2<AuthRepository> authRepository) {
    return new SignInPasscodeUseCaseFactory(module, authRepository);
  }

  public static SignInPasscodeUseCase provideSignInPasscodeUseCase(UseCaseModule instance,
      AuthRepository authRepository) {
    return Preconditions.e(instance.provideSignInPasscodeUseCase(authRepository));
  }
}
