package uk.co.alviro.creditcard.usecase.credit_coach;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.repo.AccountRepository;

/**
 * Produces AlveRioPageUrlUseCase. Its AccountRepository comes from
 * uk.co.alviro.creditcard.repo, a distinct type from the core.repo one.
 */
public final class AlveRioUseCaseFactory implements Factory<AlveRioPageUrlUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AlveRioUseCaseFactory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AlveRioUseCaseFactory(repositoryProvider);
  }

  public static AlveRioPageUrlUseCase newAlveRioPageUrlUseCase(
      AccountRepository repository) {
    return new AlveRioPageUrlUseCase(repository);
  }

  @Override
  public AlveRioPageUrlUseCase get() {
    return newAlveRioPageUrlUseCase(repositoryProvider.get());
  }
}
