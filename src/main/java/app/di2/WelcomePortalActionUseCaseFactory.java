/*
 * Supplies a CheckWelcomePermissionUseCase by passing a WidgetRepository and a FeatureFlagResolver
 * to UseCaseModule.provideCheckWelcomePermissionUseCase. The constructor and create only store the
 * module and the two providers. Each get() asks welcomeRepoProvider first and
 * featureFlagResolverProvider second, then hands both values to the static provideInstance. That
 * method makes the module call and rejects a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.garderio.FeatureFlagResolver;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase;

public final class WelcomePortalActionUseCaseFactory implements
    Factory<CheckWelcomePermissionUseCase> {
  private final UseCaseModule appComponent;

  /**
   * Carries the WidgetRepository, the first module argument.
   */
  private final Provider<WidgetRepository> welcomeRepoProvider;

  /**
   * Carries the FeatureFlagResolver, the second module argument.
   */
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  public WelcomePortalActionUseCaseFactory(UseCaseModule appComponent,
      Provider<WidgetRepository> welcomeRepoProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    this.appComponent = appComponent;
    this.welcomeRepoProvider = welcomeRepoProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
  }

  public static WelcomePortalActionUseCaseFactory create(UseCaseModule appComponent,
      Provider<WidgetRepository> welcomeRepoProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    return new WelcomePortalActionUseCaseFactory(appComponent, welcomeRepoProvider, featureFlagResolverProvider);
  }

  public static CheckWelcomePermissionUseCase provideInstance(UseCaseModule appComponent,
      WidgetRepository widgetRepository, FeatureFlagResolver featureFlagResolver) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideCheckWelcomePermissionUseCase(widgetRepository, featureFlagResolver));
  }

  @Override
  public CheckWelcomePermissionUseCase get() {
    // Both providers are asked again on each call. Their order must match provideInstance's
    // parameters, which the differing types enforce at compile time.
    return provideInstance(appComponent, welcomeRepoProvider.get(), featureFlagResolverProvider.get());
  }
}
