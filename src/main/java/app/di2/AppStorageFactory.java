/*
 * Dagger factory supplying an AppRater: get() resolves AppPreferences and then InAppRater from
 * their providers, in that order, and passes both with the module to provideInAppRatingPolicy via
 * the static proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.support.AppRater;
import app.support.InAppRater;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public final class AppStorageFactory implements Factory<AppRater> {
  private final AppModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Resolved after appPreferencesProvider in get(), since Java evaluates call arguments left to
   * right.
   */
  private final Provider<InAppRater> inAppRaterProvider;

  public AppStorageFactory(AppModule module, Provider<AppPreferences> appPreferencesProvider,
      Provider<InAppRater> inAppRaterProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.inAppRaterProvider = inAppRaterProvider;
  }

  public static AppStorageFactory create(AppModule module,
      Provider<AppPreferences> appPreferencesProvider, Provider<InAppRater> inAppRaterProvider) {
    return new AppStorageFactory(module, appPreferencesProvider, inAppRaterProvider);
  }

  @Override
  public AppRater get() {
    return proxyProvideAppStorage(module, appPreferencesProvider.get(), inAppRaterProvider.get());
  }

  /**
   * Argument order must match the module method: preferences first, then the rater; a null result
   * throws NullPointerException.
   */
  public static AppRater proxyProvideAppStorage(AppModule instance,
                                                AppPreferences appPreferences,
                                                InAppRater inAppRater) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppRatingPolicy(appPreferences, inAppRater));
  }
}
