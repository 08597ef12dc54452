/*
 * Supplies a GetWelcomeStateUseCase by passing a WidgetRepository to
 * UseCaseModule.provideGetWelcomeStateUseCase. The constructor only stores the module and the
 * provider. Each get() resolves the repository and delegates to the static provideInstance, which
 * throws a NullPointerException if the module returns null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase;

public final class GetWelcomeStateUseCaseFactory implements Factory<GetWelcomeStateUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<WidgetRepository> welcomeRepoProvider;

  public GetWelcomeStateUseCaseFactory(UseCaseModule appComponent,
      Provider<WidgetRepository> welcomeRepoProvider) {
    this.appComponent = appComponent;
    this.welcomeRepoProvider = welcomeRepoProvider;
  }

  public static GetWelcomeStateUseCaseFactory create(UseCaseModule appComponent,
      Provider<WidgetRepository> welcomeRepoProvider) {
    return new GetWelcomeStateUseCaseFactory(appComponent, welcomeRepoProvider);
  }

  public static GetWelcomeStateUseCase provideInstance(UseCaseModule appComponent,
      WidgetRepository widgetRepository) {
    // Can be called directly with a WidgetRepository already in hand, which skips the provider
    // entirely.
    return Preconditions.checkNotNullFromProvides(appComponent.provideGetWelcomeStateUseCase(widgetRepository));
  }

  @Override
  public GetWelcomeStateUseCase get() {
    return provideInstance(appComponent, welcomeRepoProvider.get());
  }
}
