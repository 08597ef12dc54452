package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateEmailUseCase;

/**
 * Supplies UpdateEmailUseCase built over a WidgetRepository. No instance is kept, so each get()
 * resolves the repository and calls the module anew.
 */
public final class WelcomePortalUseCaseFactory implements Factory<UpdateEmailUseCase> {
  private final UseCaseModule module;

  private final Provider<WidgetRepository> repoProvider;

  public WelcomePortalUseCaseFactory(UseCaseModule module, Provider<WidgetRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateEmailUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static WelcomePortalUseCaseFactory create(UseCaseModule module,
      Provider<WidgetRepository> repoProvider) {
    return new WelcomePortalUseCaseFactory(module, repoProvider);
  }

  public static UpdateEmailUseCase provideInstance(UseCaseModule module,
      WidgetRepository welcomePortalRepoImpl) {
    // This can run without a factory instance. A null result from provideUpdateEmailUseCase
    // throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateEmailUseCase(welcomePortalRepoImpl));
  }
}
