/*
 * Exposes the injected DashboardActivity as a plain Activity binding through the module's
 * provideActivity method. This lets code that asks for an Activity receive the dashboard instance.
 * The get method resolves the activity from its provider on each call, while the static proxy
 * takes it directly.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final DashboardActivityModule module;

  private final Provider<DashboardActivity> activityProvider;

  public DashboardActivityModule_ProvideActivityFactory(DashboardActivityModule module,
      Provider<DashboardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // A null return from provideActivity throws with the quoted message.
    return Preconditions.checkNotNull(module.provideActivity(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashboardActivityModule_ProvideActivityFactory create(
      DashboardActivityModule module, Provider<DashboardActivity> activityProvider) {
    return new DashboardActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  /**
   * Same null check as get, without a Provider.
   */
  public static Activity proxyProvideActivity(DashboardActivityModule instance,
      DashboardActivity activity) {
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
