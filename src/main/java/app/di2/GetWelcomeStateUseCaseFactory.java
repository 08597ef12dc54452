package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase;

/**
 * Supplies a GetWelcomeStateUseCase built by the module from the WidgetRepository that
 * welcomeRepoProvider yields.
 */
public final class GetWelcomeStateUseCaseFactory implements Factory<GetWelcomeStateUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<WidgetRepository> welcomeRepoProvider;

  public GetWelcomeStateUseCaseFactory(UseCaseModule appComponent,
      a_2<WidgetRepository> welcomeRepoProvider) {
    this.appComponent = appComponent;
    this.welcomeRepoProvider = welcomeRepoProvider;
  }

  public static GetWelcomeStateUseCaseFactory create(UseCaseModule appComponent,
      a_2<WidgetRepository> welcomeRepoProvider) {
    return new GetWelcomeStateUseCaseFactory(appComponent, welcomeRepoProvider);
  }

  public static GetWelcomeStateUseCase provideInstance(UseCaseModule appComponent,
      WidgetRepository widgetRepository) {
    return Preconditions.e(appComponent.provideGetWelcomeStateUseCase(widgetRepository));
  }

  @Override
  public GetWelcomeStateUseCase get() {
    // The repository is resolved on each call, and this factory keeps no instance.
    return provideInstance(appComponent, welcomeRepoProvider.get());
  }
}
