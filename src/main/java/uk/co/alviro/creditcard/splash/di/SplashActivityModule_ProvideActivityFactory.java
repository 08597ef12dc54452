/*
 * Provides the splash screen's activity under the general Activity type. It does this by passing
 * the SplashActivity from its provider to SplashActivityModule.provideActivity. A null return is
 * refused with a NullPointerException. get() is the provider path, and proxyProvideActivity is the
 * static path for a caller that already has the module and the activity.
 */
package uk.co.alviro.creditcard.splash.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.splash.ui.SplashActivity;

/**
 * Factory for the activity instance provided by {@link SplashActivityModule}.
 */
public final class SplashActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SplashActivityModule module;

  /**
   * This provider is read on each get(), so provideActivity receives whatever SplashActivity this
   * provider yields at that moment.
   */
  private final Provider<SplashActivity> activityProvider;

  public SplashActivityModule_ProvideActivityFactory(
      SplashActivityModule module, Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The message names the rule being enforced: a provides method not marked @Nullable may not
    // return null. This check turns such a return into an immediate failure.
    return Preconditions.checkNotNull(
        module.provideActivity(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_ProvideActivityFactory create(
      SplashActivityModule module, Provider<SplashActivity> activityProvider) {
    return new SplashActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity proxyProvideActivity(
      SplashActivityModule instance, SplashActivity activity) {
    // This is the same check as in get(), applied when the module and activity are supplied
    // directly rather than through providers.
    return Preconditions.checkNotNull(
        instance.provideActivity(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
