/*
 * Dagger factory: get() fetches an AuthRepository from its provider and hands it with the module
 * to the static proxy, which calls the module method and refuses a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.GetPasscodeChallengeStepUpUseCase;

/**
 * Supplies GetPasscodeChallengeStepUpUseCase, which UseCaseModule.provideGetPasscodeChallengeStepUpUseCase builds from an
 * AuthRepository.
 */
public final class GeneralUseCaseFactory implements Factory<GetPasscodeChallengeStepUpUseCase> {
  private final UseCaseModule module;

  /**
   * Queried on every get(); this factory keeps no repository or use case of its own.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  public GeneralUseCaseFactory(UseCaseModule module,
                               Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetPasscodeChallengeStepUpUseCase get() {
    return proxyProvideGeneralUseCase(module, authRepositoryProvider.get());
  }

  /**
   * Creates the factory only; no repository is requested until get().
   */
  public static GeneralUseCaseFactory create(
      UseCaseModule module, Provider<AuthRepository> authRepositoryProvider) {
    return new GeneralUseCaseFactory(module, authRepositoryProvider);
  }

  /**
   * Static so the module call can be made with an AuthRepository already in hand; a null result
   * throws NullPointerException.
   */
  public static GetPasscodeChallengeStepUpUseCase proxyProvideGeneralUseCase(
      UseCaseModule instance, AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPasscodeChallengeStepUpUseCase(repo));
  }
}
