/*
 * Wires an InAppRater from AppModule and the analytics dependency held in storeProvider. get() and
 * create() are the two entry points, and the static provideInstance holds the build step so it can
 * also run without a factory.
 */
package app.di2;

import app.support.InAppRater;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies InAppRater from AppModule using a NewDayAnalytics instance. Every get() resolves NewDayAnalytics
 * and calls provideInAppRater again.
 */
public final class JobsFactory implements Factory<InAppRater> {
  private final AppModule module;

  /**
   * storeProvider yields NewDayAnalytics, not a store, so read it by its type.
   */
  private final Provider<NewDayAnalytics> storeProvider;

  public JobsFactory(AppModule module, Provider<NewDayAnalytics> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public InAppRater get() {
    return provideInstance(module, storeProvider.get());
  }

  public static JobsFactory create(AppModule module,
      Provider<NewDayAnalytics> storeProvider) {
    return new JobsFactory(module, storeProvider);
  }

  public static InAppRater provideInstance(AppModule module, NewDayAnalytics store) {
    // A null from provideInAppRater throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInAppRater(store));
  }
}
