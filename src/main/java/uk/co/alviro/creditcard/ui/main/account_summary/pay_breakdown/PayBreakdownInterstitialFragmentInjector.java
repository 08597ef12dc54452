/*
 * Sets a PayBreakdownInterstitialFragment's remoteConfig field to the given BrandRemoteConfig,
 * replacing any earlier value, with no null check.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown;

import app.garderio.BrandRemoteConfig;

public final class PayBreakdownInterstitialFragmentInjector  {
    public static void injectMembers(PayBreakdownInterstitialFragment fragment, BrandRemoteConfig remoteConfig) {
        fragment.remoteConfig = remoteConfig;
    }
}
