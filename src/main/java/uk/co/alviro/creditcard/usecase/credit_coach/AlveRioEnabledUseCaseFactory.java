package uk.co.alviro.creditcard.usecase.credit_coach;

import dagger.internal.Factory;

import uf.a_2;

import uk.co.alviro.creditcard.repo.AccountRepository;

/**
 * Uses the same repo.AccountRepository as AlveRioUseCaseFactory, not the core.repo type. Each
 * get() builds a new AlveRioEnabledUseCase.
 */
public final class AlveRioEnabledUseCaseFactory implements Factory<AlveRioEnabledUseCase> {
  private final a_2<AccountRepository> repositoryProvider;

  public AlveRioEnabledUseCaseFactory(a_2<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AlveRioEnabledUseCaseFactory create(
      a_2<AccountRepository> repositoryProvider) {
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
