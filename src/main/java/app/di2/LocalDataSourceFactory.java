/*
 * Supplies an ApplicantLocalStore built by AppModule.provideDatabase from AppPreferences, a
 * PublicFileWriter and SecureStorage. get() resolves the three providers in that order and passes
 * them to the static provideLocalDataSource. That method calls the module and throws
 * NullPointerException if the module returns null. Each get() call repeats the provider lookups
 * and the module call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;
import uk.co.alviro.creditcard.core.repo.data.local.PublicFileWriter;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

public final class LocalDataSourceFactory implements Factory<ApplicantLocalStore> {
  private final AppModule module;

  private final Provider<AppPreferences> appPreferences;

  private final Provider<PublicFileWriter> publicFileWriter;

  /**
   * Last of the three inputs; it is resolved only after the preferences and the file writer have
   * been obtained.
   */
  private final Provider<SecureStorage> secureStorage;

  public LocalDataSourceFactory(AppModule module, Provider<AppPreferences> appPreferences,
      Provider<PublicFileWriter> publicFileWriter, Provider<SecureStorage> secureStorage) {
    this.module = module;
    this.appPreferences = appPreferences;
    this.publicFileWriter = publicFileWriter;
    this.secureStorage = secureStorage;
  }

  @Override
  public ApplicantLocalStore get() {
    return provideLocalDataSource(module, appPreferences.get(), publicFileWriter.get(), secureStorage.get());
  }

  public static LocalDataSourceFactory create(AppModule module,
      Provider<AppPreferences> appPreferences, Provider<PublicFileWriter> publicFileWriter,
      Provider<SecureStorage> secureStorage) {
    return new LocalDataSourceFactory(module, appPreferences, publicFileWriter, secureStorage);
  }

  public static ApplicantLocalStore provideLocalDataSource(AppModule instance,
      AppPreferences appPreferences, PublicFileWriter publicFileWriter,
      SecureStorage secureStorage) {
    // Argument order matches the module method: preferences, file writer, secure storage. Their
    // distinct types keep them from being swapped silently.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(appPreferences, publicFileWriter, secureStorage));
  }
}
