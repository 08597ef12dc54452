/*
 * Supplies the Activity binding for the help screen by passing the HelpActivity from
 * activityProvider to HelpActivityModule.provideActivity. The activity is fetched again on every
 * get() call rather than stored here.
 */
package uk.co.alviro.creditcard.help.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.help.ui.HelpActivity;

public final class HelpActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final HelpActivityModule module;

  private final Provider<HelpActivity> activityProvider;

  public HelpActivityModule_ProvideActivityFactory(
      HelpActivityModule module, Provider<HelpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Throws a NullPointerException with this message if provideActivity returns null, since the
    // binding is not marked @Nullable and dependents rely on a non-null Activity.
    return Preconditions.checkNotNull(
        module.provideActivity(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpActivityModule_ProvideActivityFactory create(
      HelpActivityModule module, Provider<HelpActivity> activityProvider) {
    return new HelpActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  /** Proxies {@link HelpActivityModule#provideActivity(HelpActivity)}. */
  public static Activity proxyProvideActivity(HelpActivityModule instance, HelpActivity activity) {
    // Applies the same null check as get(), for callers that already hold the module and the
    // activity instead of providers.
    return Preconditions.checkNotNull(
        instance.provideActivity(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
