/*
 * Static setters that write straight into a PayFragment's fields: one stores the AppNavigator in
 * navigator, the other stores the PermissionsProvider in factory.
 */
package uk.co.alviro.creditcard.ui.main.pay;

import app.entitlements.PermissionsProvider;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PayFragmentInjector {
  public static void injectNavigator(PayFragment instance, AppNavigator appNavigator) {
    instance.navigator = appNavigator;
  }

  public static void injectOptions(PayFragment instance, PermissionsProvider permissionsProvider) {
    instance.factory = permissionsProvider;
  }
}
