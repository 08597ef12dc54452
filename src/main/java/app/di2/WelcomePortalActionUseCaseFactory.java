package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.garderio.FeatureFlagResolver;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase;

/**
 * Supplies a CheckWelcomePermissionUseCase built by the module from a WidgetRepository and a
 * FeatureFlagResolver.
 */
public final class WelcomePortalActionUseCaseFactory implements
    Factory<CheckWelcomePermissionUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<WidgetRepository> welcomeRepoProvider;

  private final a_2<FeatureFlagResolver> featureFlagResolverProvider;

  public WelcomePortalActionUseCaseFactory(UseCaseModule appComponent,
      a_2<WidgetRepository> welcomeRepoProvider,
      a_2<FeatureFlagResolver> featureFlagResolverProvider) {
    this.appComponent = appComponent;
    this.welcomeRepoProvider = welcomeRepoProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
  }

  public static WelcomePortalActionUseCaseFactory create(UseCaseModule appComponent,
      a_2<WidgetRepository> welcomeRepoProvider,
      a_2<FeatureFlagResolver> featureFlagResolverProvider) {
    return new WelcomePortalActionUseCaseFactory(appComponent, welcomeRepoProvider, featureFlagResolverProvider);
  }

  /**
   * The parameter order matches the module method: widget repository first, then the flag
   * resolver.
   */
  public static CheckWelcomePermissionUseCase provideInstance(UseCaseModule appComponent,
      WidgetRepository widgetRepository, FeatureFlagResolver featureFlagResolver) {
    return Preconditions.e(appComponent.provideCheckWelcomePermissionUseCase(widgetRepository, featureFlagResolver));
  }

  @Override
  public CheckWelcomePermissionUseCase get() {
    // Both are resolved on each call, so the resolver used is whatever its provider returns at
    // that moment.
    return provideInstance(appComponent, welcomeRepoProvider.get(), featureFlagResolverProvider.get());
  }
}
