package uk.co.alviro.creditcard.usecase.credit_coach;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.repo.AccountRepository;

/**
 * Uses the same repo.AccountRepository as AlveRioUseCaseFactory, not the core.repo type. Each
 * get() builds a new AlveRioEnabledUseCase.
 */
public final class AlveRioEnabledUseCaseFactory implements Factory<AlveRioEnabledUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AlveRioEnabledUseCaseFactory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioEnabledUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AlveRioEnabledUseCaseFactory(repositoryProvider);
  }

  public static AlveRioEnabledUseCase newAlveRioEnabledUseCase(
      AccountRepository repository) {
    return new AlveRioEnabledUseCase(repository);
  }

  @Override
  public AlveRioEnabledUseCase get() {
    return newAlveRioEnabledUseCase(repositoryProvider.get());
  }
}
