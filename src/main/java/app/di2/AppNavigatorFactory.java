/*
 * Supplies an AppNavigator from AppModule.provideAppNavigator, built from an AppState and a
 * StateSwitcher. Nothing is resolved at construction. Each get() asks appStateProvider first and
 * routerProvider second, then passes both values to the static provideInstance. A null return from
 * the module becomes a NullPointerException there.
 */
package app.di2;

import app.onboarding.StateSwitcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class AppNavigatorFactory implements Factory<AppNavigator> {
  private final AppModule moduleComponent;

  private final Provider<AppState> appStateProvider;

  /**
   * Carries the StateSwitcher, the second argument to provideAppNavigator.
   */
  private final Provider<StateSwitcher> routerProvider;

  public AppNavigatorFactory(AppModule moduleComponent, Provider<AppState> appStateProvider,
      Provider<StateSwitcher> routerProvider) {
    this.moduleComponent = moduleComponent;
    this.appStateProvider = appStateProvider;
    this.routerProvider = routerProvider;
  }

  public static AppNavigatorFactory create(AppModule moduleComponent,
      Provider<AppState> appStateProvider, Provider<StateSwitcher> routerProvider) {
    return new AppNavigatorFactory(moduleComponent, appStateProvider, routerProvider);
  }

  public static AppNavigator provideInstance(AppModule moduleComponent, AppState appState,
      StateSwitcher stateSwitcher) {
    return Preconditions.checkNotNullFromProvides(moduleComponent.provideAppNavigator(appState, stateSwitcher));
  }

  @Override
  public AppNavigator get() {
    // Both providers are asked again on each call, so any reuse of AppState or StateSwitcher
    // instances is up to them.
    return provideInstance(moduleComponent, appStateProvider.get(), routerProvider.get());
  }
}
