/*
 * Dagger factory whose get() builds a new AlveRioPageUrlUseCase on every call from one
 * AlveRioRepository taken from its provider; create and the constructor just keep that provider.
 */
package uk.co.alviro.creditcard.usecase.credit_coach;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.repo.AlveRioRepository;

/**
 * Produces AlveRioPageUrlUseCase from the credit coach's AlveRioRepository.
 */
public final class AlveRioUseCaseFactory implements Factory<AlveRioPageUrlUseCase> {
  private final Provider<AlveRioRepository> repositoryProvider;

  public AlveRioUseCaseFactory(Provider<AlveRioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioUseCaseFactory create(
      Provider<AlveRioRepository> repositoryProvider) {
    return new AlveRioUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds directly from a repository given by the caller, bypassing the provider; it is named for
   * the use case type rather than for this factory.
   */
  public static AlveRioPageUrlUseCase newAlveRioPageUrlUseCase(
      AlveRioRepository repository) {
    return new AlveRioPageUrlUseCase(repository);
  }

  @Override
  public AlveRioPageUrlUseCase get() {
    return newAlveRioPageUrlUseCase(repositoryProvider.get());
  }
}
