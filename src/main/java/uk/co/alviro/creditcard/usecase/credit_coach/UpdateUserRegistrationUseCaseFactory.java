/*
 * Dagger factory that builds UpdateUserRegistrationUseCase with the repository its provider
 * supplies. get() asks the provider on every call, so whether instances share one repository
 * depends on how that provider is scoped. create and the static constructor method give the same
 * construction without going through get().
 */
package uk.co.alviro.creditcard.usecase.credit_coach;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.repo.AlveRioRepository;

/**
 * Uses the same AlveRioRepository as AlveRioUseCaseFactory. Each get() builds a new
 * UpdateUserRegistrationUseCase.
 */
public final class UpdateUserRegistrationUseCaseFactory implements Factory<UpdateUserRegistrationUseCase> {
  private final Provider<AlveRioRepository> repositoryProvider;

  public UpdateUserRegistrationUseCaseFactory(Provider<AlveRioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateUserRegistrationUseCaseFactory create(
      Provider<AlveRioRepository> repositoryProvider) {
    return new UpdateUserRegistrationUseCaseFactory(repositoryProvider);
  }

  public static UpdateUserRegistrationUseCase newUpdateUserRegistrationUseCase(
      AlveRioRepository repository) {
    return new UpdateUserRegistrationUseCase(repository);
  }

  @Override
  public UpdateUserRegistrationUseCase get() {
    return newUpdateUserRegistrationUseCase(repositoryProvider.get());
  }
}
