/*
 * Dagger factory for Analytics: get() takes a NewDayAnalytics from its provider and passes it with
 * the module to the static proxy, which calls AppModule.provideAnalyticsTracker and turns a null
 * result into a NullPointerException.
 */
package app.di2;

import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.Analytics;
import javax.inject.Provider;

/**
 * Supplies the Analytics tracker, which AppModule.provideAnalyticsTracker builds around an
 * NewDayAnalytics.
 */
public final class AppPresenterFactory implements Factory<Analytics> {
  private final AppModule module;

  /**
   * A provider rather than an instance, so the lookup is deferred until get() is invoked.
   */
  private final Provider<NewDayAnalytics> analyticsProvider;

  public AppPresenterFactory(AppModule module,
                             Provider<NewDayAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {
    // The NewDayAnalytics is fetched anew on every get() call.
    return proxyProvideAppPresenter(module, analyticsProvider.get());
  }

  /**
   * Only stores the arguments; neither the module nor the provider is invoked during creation.
   */
  public static AppPresenterFactory create(
      AppModule module, Provider<NewDayAnalytics> analyticsProvider) {
    return new AppPresenterFactory(module, analyticsProvider);
  }

  public static Analytics proxyProvideAppPresenter(
      AppModule instance, NewDayAnalytics analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsTracker));
  }
}
