/*
 * Supplies AnswerPasscodeChallengeStepUpUseCase from an AuthRepository. get() resolves the
 * repository and hands it to the static provideInstance, which asks UseCaseModule for the use
 * case. No instance is kept between calls, so each get() asks the module again.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.AnswerPasscodeChallengeStepUpUseCase;

public final class AnswerPasscodeChallengeUseCaseFactory implements Factory<AnswerPasscodeChallengeStepUpUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepository> repoProvider;

  public AnswerPasscodeChallengeUseCaseFactory(UseCaseModule module,
      Provider<AuthRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AnswerPasscodeChallengeStepUpUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static AnswerPasscodeChallengeUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> repoProvider) {
    return new AnswerPasscodeChallengeUseCaseFactory(module, repoProvider);
  }

  public static AnswerPasscodeChallengeStepUpUseCase provideInstance(UseCaseModule module,
      AuthRepository repo) {
    // checkNotNullFromProvides turns a null from provideAnswerPasscodeChallengeStepUpUseCase into
    // a NullPointerException, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideAnswerPasscodeChallengeStepUpUseCase(repo));
  }
}
