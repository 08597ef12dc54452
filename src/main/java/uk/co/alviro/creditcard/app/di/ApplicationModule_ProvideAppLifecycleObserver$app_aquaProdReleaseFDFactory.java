/*
 * Supplies the AppLifecycleObserver returned by
 * ApplicationModule.provideAppLifecycleObserver$app_aquaProdReleaseFD, a method that takes no
 * dependencies. get() calls the module on every request and throws rather than return null. The
 * static proxy applies the same call and check to a module instance the caller passes in.
 */
package uk.co.alviro.creditcard.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.alviro.creditcard.app.ui.AppLifecycleObserver;

public final class ApplicationModule_ProvideAppLifecycleObserver$app_aquaProdReleaseFDFactory
    implements Factory<AppLifecycleObserver> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppLifecycleObserver$app_aquaProdReleaseFDFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppLifecycleObserver get() {
    // Whether repeated calls return one observer or many depends entirely on the module method,
    // since nothing is cached here. A null result makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideAppLifecycleObserver$app_aquaProdReleaseFD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppLifecycleObserver$app_aquaProdReleaseFDFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAppLifecycleObserver$app_aquaProdReleaseFDFactory(module);
  }

  /**
   * Lets callers holding an ApplicationModule get the observer without building a factory object,
   * with the same null check.
   */
  public static AppLifecycleObserver proxyProvideAppLifecycleObserver$app_aquaProdReleaseFD(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppLifecycleObserver$app_aquaProdReleaseFD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
