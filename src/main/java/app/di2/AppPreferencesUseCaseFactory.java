/*
 * Yields an AppPreferencesUseCase made by UseCaseModule.provideAppPreferencesUseCase from an
 * AppStateRepositoryImpl. The factory holds only the module and the repository provider; each
 * get() pulls the repository and delegates to provideUseCase.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase;

public final class AppPreferencesUseCaseFactory implements Factory<AppPreferencesUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to the concrete class AppStateRepositoryImpl, so the graph must hold a binding for that
   * exact class; a binding for another type does not satisfy it.
   */
  private final Provider<AppStateRepositoryImpl> appStateRepositoryImpl;

  public AppPreferencesUseCaseFactory(UseCaseModule module,
      Provider<AppStateRepositoryImpl> appStateRepositoryImpl) {
    this.module = module;
    this.appStateRepositoryImpl = appStateRepositoryImpl;
  }

  @Override
  public AppPreferencesUseCase get() {
    return provideUseCase(module, appStateRepositoryImpl.get());
  }

  public static AppPreferencesUseCaseFactory create(UseCaseModule module,
      Provider<AppStateRepositoryImpl> appStateRepositoryImpl) {
    return new AppPreferencesUseCaseFactory(module, appStateRepositoryImpl);
  }

  public static AppPreferencesUseCase provideUseCase(UseCaseModule instance,
      AppStateRepositoryImpl appStateRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferencesUseCase(appStateRepositoryImpl));
  }
}
