/*
 * Stores the given FeatureFlagResolver in a WelcomeMenuFragment's userPermissions field through a
 * method named injectViewModel.
 */
package uk.co.alviro.creditcard.ui.welcome_portal.fragments;

import app.garderio.FeatureFlagResolver;

public final class WelcomeFragmentInjector {
  public static void injectViewModel(final WelcomeMenuFragment welcomeMenuFragment,
      final FeatureFlagResolver userPermissions) {
    welcomeMenuFragment.userPermissions = userPermissions;
  }
}
