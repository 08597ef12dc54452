/*
 * Builds the NavigationViewItemsAdapter that DashboardActivity_MembersInjector places in the
 * activity's bottomNavAdapter field. It does so by handing DashboardActivity to the module's
 * provideBottomNavAdapter method. The get method fetches the activity from its provider per call,
 * while the static proxy accepts the activity directly.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.ui.components.navigation.NavigationViewItemsAdapter;

public final class DashboardActivityModule_ProvideBottomNavAdapterFactory implements Factory<NavigationViewItemsAdapter> {
  private final DashboardActivityModule module;

  private final Provider<DashboardActivity> activityProvider;

  public DashboardActivityModule_ProvideBottomNavAdapterFactory(DashboardActivityModule module,
      Provider<DashboardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationViewItemsAdapter get() {
    // There is no caching here: every get calls the module again, and a null result throws with
    // the quoted message.
    return Preconditions.checkNotNull(module.provideBottomNavAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashboardActivityModule_ProvideBottomNavAdapterFactory create(
      DashboardActivityModule module, Provider<DashboardActivity> activityProvider) {
    return new DashboardActivityModule_ProvideBottomNavAdapterFactory(module, activityProvider);
  }

  public static NavigationViewItemsAdapter proxyProvideBottomNavAdapter(
      DashboardActivityModule instance, DashboardActivity activity) {
    return Preconditions.checkNotNull(instance.provideBottomNavAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
