/*
 * Supplies DeeplinkTargetMapper from AppModule.provideDeeplinkTargetMapper, needing no other
 * dependency; each get() asks the module again.
 */
package app.di2;

import app.ui.deeplink.DeeplinkTargetMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<DeeplinkTargetMapper> {
  private final AppModule module;

  public DataSourceFactory(AppModule module) {
    this.module = module;
  }

  public static DataSourceFactory create(AppModule module) {
    return new DataSourceFactory(module);
  }

  public static DeeplinkTargetMapper provideDataSource(AppModule module) {
    // A null module result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideDeeplinkTargetMapper());
  }

  @Override
  public DeeplinkTargetMapper get() {
    return provideDataSource(module);
  }
}
