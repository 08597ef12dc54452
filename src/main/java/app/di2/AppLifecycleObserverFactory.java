/*
 * Supplies AppLifecycleObserver to Dagger: get() resolves an AppState and passes it to
 * AppModule.provideAppLifecycleObserver, which must return a non-null observer.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.app.AppLifecycleObserver;
import uk.co.alviro.creditcard.model.AppState;

public final class AppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private final AppModule componentModule;

  private final Provider<AppState> appState;

  public AppLifecycleObserverFactory(AppModule componentModule, Provider<AppState> appState) {
    this.componentModule = componentModule;
    this.appState = appState;
  }

  public static AppLifecycleObserverFactory create(AppModule componentModule,
      Provider<AppState> appState) {
    return new AppLifecycleObserverFactory(componentModule, appState);
  }

  /**
   * Static, so a caller that already holds the module and an AppState can build the observer
   * without a factory instance.
   */
  public static AppLifecycleObserver provideAppLifecycleObserver(AppModule componentModule,
      AppState appState) {
    return Preconditions.checkNotNullFromProvides(componentModule.provideAppLifecycleObserver(appState));
  }

  @Override
  public AppLifecycleObserver get() {
    // Nothing is cached here, so each call resolves AppState again and re-runs the module method.
    return provideAppLifecycleObserver(componentModule, appState.get());
  }
}
