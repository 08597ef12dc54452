/*
 * Exposes an AppState2 built by AppModule.provideAppStateReader from the AppState that
 * stateProvider yields. get() pulls the AppState and routes it through newInstance, where a null
 * result from the module is refused.
 */
package app.di2;

import app.viewmodel.AppState2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.model.AppState;

public final class AppStateProviderFactory implements Factory<AppState2> {
  private final AppModule module;

  private final Provider<AppState> stateProvider;

  public AppStateProviderFactory(AppModule module, Provider<AppState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static AppStateProviderFactory create(AppModule module,
      Provider<AppState> stateProvider) {
    return new AppStateProviderFactory(module, stateProvider);
  }

  public static AppState2 newInstance(AppModule instance, AppState state) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateReader(state));
  }

  @Override
  public AppState2 get() {
    // The AppState is read from the provider on every call, so each call builds from whatever
    // AppState the provider returns at that moment.
    return newInstance(this.module, this.stateProvider.get());
  }
}
