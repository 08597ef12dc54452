package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioEligibilityUseCase;

/**
 * Supplies AlveRioEligibilityUseCase from UseCaseModule.provideAlveRioEligibilityUseCase,
 * using the AlveRioRepository from its provider.
 */
public final class AlveRioEligibilityUseCaseFactory implements Factory<AlveRioEligibilityUseCase> {
  private final UseCaseModule module;

  private final Provider<AlveRioRepository> repositoryProvider;

  public AlveRioEligibilityUseCaseFactory(UseCaseModule module,
      Provider<AlveRioRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioEligibilityUseCaseFactory create(UseCaseModule module,
      Provider<AlveRioRepository> repositoryProvider) {
    return new AlveRioEligibilityUseCaseFactory(module, repositoryProvider);
  }

  public static AlveRioEligibilityUseCase provideAlveRioEligibilityUseCase(UseCaseModule module, AlveRioRepository alveRioRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAlveRioEligibilityUseCase(alveRioRepository));
  }

  /**
   * A fresh repository lookup and module call happen on each call; this class holds no result.
   */
  @Override
  public AlveRioEligibilityUseCase get() {
    return provideAlveRioEligibilityUseCase(module, repositoryProvider.get());
  }
}
