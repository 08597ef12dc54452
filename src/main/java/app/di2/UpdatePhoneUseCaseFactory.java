/*
 * Supplies UpdatePhoneUseCase built over a WidgetRepository. get() resolves the repository and
 * delegates to the static provideInstance, which calls UseCaseModule.provideUpdatePhoneUseCase. No
 * instance is kept, so each call asks the module again.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdatePhoneUseCase;

public final class UpdatePhoneUseCaseFactory implements Factory<UpdatePhoneUseCase> {
  private final UseCaseModule module;

  private final Provider<WidgetRepository> repoProvider;

  public UpdatePhoneUseCaseFactory(UseCaseModule module,
      Provider<WidgetRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdatePhoneUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static UpdatePhoneUseCaseFactory create(UseCaseModule module,
      Provider<WidgetRepository> repoProvider) {
    return new UpdatePhoneUseCaseFactory(module, repoProvider);
  }

  public static UpdatePhoneUseCase provideInstance(UseCaseModule module, WidgetRepository repo) {
    // provideInstance works without a factory. A null from the module makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUpdatePhoneUseCase(repo));
  }
}
