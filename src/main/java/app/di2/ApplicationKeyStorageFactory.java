/*
 * Supplies ApplicationKeyStorage by resolving a SecureStorage and passing it to
 * AppModule.provideSecureValueStore; the module method's name differs from this factory's
 * provideApplicationKeyStorage.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.ApplicationKeyStorage;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

public final class ApplicationKeyStorageFactory implements Factory<ApplicationKeyStorage> {
  private final AppModule componentModule;

  private final Provider<SecureStorage> source;

  public ApplicationKeyStorageFactory(AppModule componentModule, Provider<SecureStorage> source) {
    this.componentModule = componentModule;
    this.source = source;
  }

  public static ApplicationKeyStorageFactory create(AppModule componentModule,
      Provider<SecureStorage> source) {
    return new ApplicationKeyStorageFactory(componentModule, source);
  }

  public static ApplicationKeyStorage provideApplicationKeyStorage(AppModule componentModule,
      SecureStorage source) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(componentModule.provideSecureValueStore(source));
  }

  @Override
  public ApplicationKeyStorage get() {
    // No instance is cached, so each call resolves SecureStorage and calls the module again.
    return provideApplicationKeyStorage(componentModule, source.get());
  }
}
