/*
 * Supplies GetWebAuthHeadersUseCase by giving an AuthRepository to
 * UseCaseModule.provideGetWebAuthHeadersUseCase; a null result throws NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;

public final class WebAuthHeadersUseCaseFactory implements Factory<GetWebAuthHeadersUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved inside get() rather than at construction, so building this factory creates no
   * AuthRepository.
   */
  private final Provider<AuthRepository> authRepository;

  public WebAuthHeadersUseCaseFactory(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    this.module = module;
    this.authRepository = authRepository;
  }

  @Override
  public GetWebAuthHeadersUseCase get() {
    // Both the provider lookup and the module call repeat on each call; the factory holds no
    // result.
    return provideWebAuthHeadersUseCase(module, authRepository.get());
  }

  public static WebAuthHeadersUseCaseFactory create(UseCaseModule module,
      Provider<AuthRepository> authRepository) {
    return new WebAuthHeadersUseCaseFactory(module, authRepository);
  }

  /**
   * Takes arguments in the same order as the module method and can be called directly with a
   * resolved repository.
   */
  public static GetWebAuthHeadersUseCase provideWebAuthHeadersUseCase(UseCaseModule instance,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetWebAuthHeadersUseCase(authRepository));
  }
}
