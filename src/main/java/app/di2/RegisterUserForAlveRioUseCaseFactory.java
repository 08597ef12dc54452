/*
 * Builds the registration use case on demand. Create and the constructor only keep the module and
 * the repository provider. get() resolves that provider and passes the repository to the static
 * provideRegisterUserForAlveRioUseCase, which calls the module and throws on a null result.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.RegisterUserForAlveRioUseCase;

/**
 * Supplies RegisterUserForAlveRioUseCase from UseCaseModule.provideRegisterUserForAlveRioUseCase,
 * using the AlveRioRepository from its provider.
 */
public final class RegisterUserForAlveRioUseCaseFactory implements Factory<RegisterUserForAlveRioUseCase> {
  private final UseCaseModule module;

  /**
   * This is resolved once per get(), and whether it returns a shared repository depends on how it
   * was bound.
   */
  private final Provider<AlveRioRepository> repositoryProvider;

  public RegisterUserForAlveRioUseCaseFactory(UseCaseModule module,
      Provider<AlveRioRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RegisterUserForAlveRioUseCaseFactory create(UseCaseModule module,
      Provider<AlveRioRepository> repositoryProvider) {
    return new RegisterUserForAlveRioUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This is static, so the same module call and null check can be made with a repository already
   * in hand, without a factory instance.
   */
  public static RegisterUserForAlveRioUseCase provideRegisterUserForAlveRioUseCase(UseCaseModule module, AlveRioRepository alveRioRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideRegisterUserForAlveRioUseCase(alveRioRepository));
  }

  /**
   * A fresh repository lookup and module call happen on each call; this class holds no result.
   */
  @Override
  public RegisterUserForAlveRioUseCase get() {
    return provideRegisterUserForAlveRioUseCase(module, repositoryProvider.get());
  }
}
