/*
 * Supplies SecureStorage by handing an Android Context from contextProvider to
 * AppModule.provideSecureStorage. get() resolves the Context and passes it to newInstance, which
 * null-checks the storage it gets back.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

public final class LocalDataStoreFactory implements Factory<SecureStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LocalDataStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new LocalDataStoreFactory(module, contextProvider);
  }

  public static SecureStorage newInstance(AppModule instance, Context context) {
    // A null from provideSecureStorage raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureStorage(context));
  }

  @Override
  public SecureStorage get() {
    // The Context is requested from the provider on each call before the module builds the
    // storage.
    return newInstance(this.module, this.contextProvider.get());
  }
}
