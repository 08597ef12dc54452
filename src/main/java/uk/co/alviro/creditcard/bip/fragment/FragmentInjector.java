/*
 * Static setters that store two dependencies in a BipBaseFragment. The navigator goes into
 * bipStateRegister and the tracker into orionStateProvider.
 */
package uk.co.alviro.creditcard.bip.fragment;

import app.account.OrionStateCallback;
import app.onboarding.BaseCoordinator;

public final class FragmentInjector {
  public static void setNavigator(BipBaseFragment instance, OrionStateCallback navigator) {
    instance.bipStateRegister = navigator;
  }

  public static void setTracker(BipBaseFragment instance, BaseCoordinator tracker) {
    instance.orionStateProvider = tracker;
  }
}
