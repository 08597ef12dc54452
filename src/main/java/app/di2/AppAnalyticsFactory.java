/*
 * Dagger factory supplying a StateSwitcher from AppModule.provideStateSwitcher; it needs no other
 * dependencies.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.onboarding.StateSwitcher;

public final class AppAnalyticsFactory implements Factory<StateSwitcher> {
  private final AppModule module;

  public AppAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StateSwitcher get() {
    return proxyProvideAppAnalytics(module);
  }

  public static AppAnalyticsFactory create(AppModule module) {
    return new AppAnalyticsFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, instead of passing null on.
   */
  public static StateSwitcher proxyProvideAppAnalytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateSwitcher());
  }
}
