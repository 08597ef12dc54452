/*
 * Fills two fields on a DashboardActivity, whose instances Android creates and so cannot be
 * constructor-injected: the DashboardViewModel.Factory and the bottom navigation adapter.
 * injectMembers resolves each value from its provider and assigns it through the static inject
 * methods. Those methods write the fields directly, so the fields must stay non-private and
 * visible in this package.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.ui.components.navigation.NavigationViewItemsAdapter;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardViewModel.Factory> dashboardViewModelFactoryProvider;

  private final Provider<NavigationViewItemsAdapter> bottomNavAdapterProvider;

  public DashboardActivity_MembersInjector(
      Provider<DashboardViewModel.Factory> dashboardViewModelFactoryProvider,
      Provider<NavigationViewItemsAdapter> bottomNavAdapterProvider) {
    this.dashboardViewModelFactoryProvider = dashboardViewModelFactoryProvider;
    this.bottomNavAdapterProvider = bottomNavAdapterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DashboardViewModel.Factory> dashboardViewModelFactoryProvider,
      Provider<NavigationViewItemsAdapter> bottomNavAdapterProvider) {
    return new DashboardActivity_MembersInjector(dashboardViewModelFactoryProvider, bottomNavAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The view model factory is assigned before the adapter, and each provider is queried once per
    // injectMembers call.
    injectDashboardViewModelFactory(instance, dashboardViewModelFactoryProvider.get());
    injectBottomNavAdapter(instance, bottomNavAdapterProvider.get());
  }

  public static void injectDashboardViewModelFactory(DashboardActivity instance,
      DashboardViewModel.Factory dashboardViewModelFactory) {
    // Direct field write with no null check; whatever the caller passes is stored.
    instance.dashboardViewModelFactory = dashboardViewModelFactory;
  }

  public static void injectBottomNavAdapter(DashboardActivity instance,
      NavigationViewItemsAdapter bottomNavAdapter) {
    instance.bottomNavAdapter = bottomNavAdapter;
  }
}
