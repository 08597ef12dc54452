package app.di2;

import analytics.Analytics;
import app.support.InAppRater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies InAppRater from AppModule using an Analytics instance. Every get() resolves Analytics
 * and calls provideInAppRater again.
 */
public final class JobsFactory implements Factory<InAppRater> {
  private final AppModule module;

  private final Provider<Analytics> storeProvider;

  public JobsFactory(AppModule module, Provider<Analytics> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public InAppRater get() {
    return provideInstance(module, storeProvider.get());
  }

  public static JobsFactory create(AppModule module,
      Provider<Analytics> storeProvider) {
    return new JobsFactory(module, storeProvider);
  }

  public static InAppRater provideInstance(AppModule module, Analytics store) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.provideInAppRater(store));
  }
}
