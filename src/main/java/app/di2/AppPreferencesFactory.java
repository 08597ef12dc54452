/*
 * Supplies AppPreferences from AppModule.provideSharedPrefsStorage, through either get() or the
 * static method, and caches nothing.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  public AppPreferencesFactory(AppModule module) {
    this.module = module;
  }

  public static AppPreferencesFactory create(AppModule module) {
    return new AppPreferencesFactory(module);
  }

  public static AppPreferences provideLocalDataSource(AppModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPrefsStorage());
  }

  @Override
  public AppPreferences get() {
    return provideLocalDataSource(module);
  }
}
