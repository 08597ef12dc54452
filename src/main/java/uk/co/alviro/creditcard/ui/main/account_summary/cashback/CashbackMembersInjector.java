/*
 * Assigns a BrandRemoteConfig to the remoteConfig field of an existing
 * CashbackInterstitialDialogFragment; nothing is checked or returned.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.cashback;

import app.garderio.BrandRemoteConfig;

public final class CashbackMembersInjector {
  public static void injectCashbackData(
      CashbackInterstitialDialogFragment instance, BrandRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
  }
}
