/*
 * Adapts AppModule.provideNewDayAnalytics to Dagger's Factory contract. The constructor and create
 * only store the module and the provider. Each get() resolves the provider and delegates to the
 * static provideInstance, which throws a NullPointerException if the module returns null.
 */
package app.di2;

import com.google.firebase.analytics.FirebaseAnalytics;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a NewDayAnalytics from AppModule, built from the FirebaseAnalytics instance that is
 * resolved when get() runs.
 */
public final class AnalyticsTrackerFactory implements Factory<NewDayAnalytics> {
  private final AppModule moduleComponent;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsTrackerFactory(AppModule moduleComponent,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.moduleComponent = moduleComponent;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static AnalyticsTrackerFactory create(AppModule moduleComponent,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsTrackerFactory(moduleComponent, firebaseAnalyticsProvider);
  }

  public static NewDayAnalytics provideInstance(AppModule moduleComponent,
      FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(moduleComponent.provideNewDayAnalytics(firebaseAnalytics));
  }

  @Override
  public NewDayAnalytics get() {
    // The FirebaseAnalytics provider is asked on every call rather than once at construction, so a
    // null field or a failing provider surfaces here.
    return provideInstance(moduleComponent, firebaseAnalyticsProvider.get());
  }
}
