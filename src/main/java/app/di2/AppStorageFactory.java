package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.support.AppRater;
import app.support.InAppRater;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public final class AppStorageFactory implements Factory<AppRater> {

  /**
   * Builds AppRater from AppModule.provideInAppRatingPolicy, given AppPreferences and then an
   * InAppRater, in that order.
   */
  public static AppRater proxyProvideAppStorage(AppModule instance,
                                                AppPreferences appPreferences,
                                                InAppRater inAppRater) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppRatingPolicy(appPreferences, inAppRater));
  }
}
