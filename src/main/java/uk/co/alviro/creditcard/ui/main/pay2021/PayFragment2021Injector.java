/*
 * Static setters for a PayFragment2021: one stores the AppNavigator in navigator, the other stores
 * the PermissionsProvider in viewModelFactory2, and neither depends on the other having run.
 */
package uk.co.alviro.creditcard.ui.main.pay2021;

import app.entitlements.PermissionsProvider;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PayFragment2021Injector {
  public static void injectNavigator(PayFragment2021 instance, AppNavigator appNavigator) {
    instance.navigator = appNavigator;
  }

  public static void injectOptions(PayFragment2021 instance, PermissionsProvider permissionsProvider) {
    instance.viewModelFactory2 = permissionsProvider;
  }
}
