/*
 * Assigns the given BrandRemoteConfig directly to the remoteConfig field of an existing
 * FasterPaymentResultActivity, with no other work.
 */
package uk.co.alviro.creditcard.ui.faster_payments.result;

import app.garderio.BrandRemoteConfig;

public final class FasterPaymentResultActivityMembersInjector {
  public static void injectErrorReporter(FasterPaymentResultActivity instance, BrandRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
