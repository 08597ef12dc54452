/*
 * Dagger factory supplying an OrionStateCallback from AppModule.provideBipHandler, which takes no
 * arguments.
 */
package app.di2;

import app.account.OrionStateCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSecondServiceFactory implements Factory<OrionStateCallback> {
  private final AppModule module;

  public AppSecondServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrionStateCallback get() {
    return proxyProvideAppSecondService(module);
  }

  public static AppSecondServiceFactory create(AppModule module) {
    return new AppSecondServiceFactory(module);
  }

  /**
   * Static so the same module call can be made without a factory; a null return throws
   * NullPointerException.
   */
  public static OrionStateCallback proxyProvideAppSecondService(AppModule instance){
    return Preconditions.checkNotNullFromProvides(instance.provideBipHandler());
  }
}
