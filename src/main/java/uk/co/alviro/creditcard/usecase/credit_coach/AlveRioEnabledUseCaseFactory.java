package uk.co.alviro.creditcard.usecase.credit_coach;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.repo.AlveRioRepository;

/**
 * Uses the same AlveRioRepository as AlveRioUseCaseFactory. Each get() builds a new
 * AlveRioEnabledUseCase.
 */
public final class AlveRioEnabledUseCaseFactory implements Factory<AlveRioEnabledUseCase> {
  private final Provider<AlveRioRepository> repositoryProvider;

  public AlveRioEnabledUseCaseFactory(Provider<AlveRioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioEnabledUseCaseFactory create(
      Provider<AlveRioRepository> repositoryProvider) {
    return new AlveRioEnabledUseCaseFactory(repositoryProvider);
  }

  public static AlveRioEnabledUseCase newAlveRioEnabledUseCase(
      AlveRioRepository repository) {
    return new AlveRioEnabledUseCase(repository);
  }

  @Override
  public AlveRioEnabledUseCase get() {
    return newAlveRioEnabledUseCase(repositoryProvider.get());
  }
}
