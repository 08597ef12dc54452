package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

/**
 * Supplies AppPreferences from AppModule.provideSharedPrefsStorage; no other dependencies, so only
 * the module must be present.
 */
public final class LocalDataSourceFactory2 implements Factory<AppPreferences> {
  private final AppModule module;

  public LocalDataSourceFactory2(AppModule module) {
    this.module = module;
  }

  public static LocalDataSourceFactory2 create(AppModule module) {
    return new LocalDataSourceFactory2(module);
  }

  public static AppPreferences provideLocalDataSource(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedPrefsStorage());
  }

  /**
   * The module is called again on every get(); this class keeps no instance.
   */
  @Override
  public AppPreferences get() {
    return provideLocalDataSource(module);
  }
}
