/*
 * Sets a ViewCardFragment's biometricComponent field to the given FingerprintHelper on an
 * already-created fragment.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

import app.account.FingerprintHelper;

public final class ViewCardFragmentMembersInjector {
  public static void injectDependency(ViewCardFragment instance, FingerprintHelper dependency) {
    instance.biometricComponent = dependency;
  }
}
