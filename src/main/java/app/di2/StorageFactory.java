/*
 * Supplies ResourceProvider by passing a Context from its provider to
 * AppModule.provideDeviceUtils. The Context is fetched on each get(), and no result is cached.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import app.resources2.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public StorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(AppModule module, Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static ResourceProvider provideStorage(AppModule module, Context context) {
    // A null from provideDeviceUtils throws NullPointerException here, so injection never receives
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceUtils(context));
  }

  @Override
  public ResourceProvider get() {
    return provideStorage(module, contextProvider.get());
  }
}
