package app.di2;

import analytics.AnalyticsClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracking.Analytics;
import javax.inject.Provider;

/**
 * Supplies the Analytics tracker, which AppModule.provideAnalyticsTracker builds around an
 * AnalyticsClient.
 */
public final class AppPresenterFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<AnalyticsClient> analyticsProvider;

  public AppPresenterFactory(AppModule module,
                             Provider<AnalyticsClient> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {
    // The AnalyticsClient is fetched anew on every get() call.
    return proxyProvideAppPresenter(module, analyticsProvider.get());
  }

  public static AppPresenterFactory create(
      AppModule module, Provider<AnalyticsClient> analyticsProvider) {
    return new AppPresenterFactory(module, analyticsProvider);
  }

  public static Analytics proxyProvideAppPresenter(
      AppModule instance, AnalyticsClient analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsTracker));
  }
}
