/*
 * Assigns the given BrandRemoteConfig directly to the remoteConfig field of an existing
 * FasterPaymentActivity, and does nothing else.
 */
package uk.co.alviro.creditcard.ui.faster_payments;

import app.garderio.BrandRemoteConfig;

public final class FasterPaymentActivityMembersInjector {
  public static void injectErrorReporter(FasterPaymentActivity instance, BrandRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
