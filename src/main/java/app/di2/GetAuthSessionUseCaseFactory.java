package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.GetAuthSessionUseCase;

/**
 * Supplies GetAuthSessionUseCase from UseCaseModule.provideGetAuthSessionUseCase, using the
 * AuthRepository from its provider.
 */
public final class GetAuthSessionUseCaseFactory implements Factory<GetAuthSessionUseCase> {
  private final UseCaseModule module;

  private final Provider<AuthRepository> repositoryProvider;

  public GetAuthSessionUseCaseFactory(UseCaseModule module, Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAuthSessionUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new GetAuthSessionUseCaseFactory(module, repositoryProvider);
  }

  public static GetAuthSessionUseCase provideUseCase(UseCaseModule module,
      AuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetAuthSessionUseCase(repository));
  }

  /**
   * The repository is fetched and the module called on every get(); no instance is kept.
   */
  @Override
  public GetAuthSessionUseCase get() {
    return provideUseCase(module, repositoryProvider.get());
  }
}
