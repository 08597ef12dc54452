/*
 * Writes an AppNavigator directly into the navigator field of an InboxFragment.
 */
package uk.co.alviro.creditcard.feature_inbox;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class NavigatorInjector {
  public static void injectNavigator(InboxFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
