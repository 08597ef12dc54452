package app.di2;

import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

/**
 * Subcomponent type for AccountInterstitialActivity; its Factory declares nothing further.
 */
public interface AccountInterstitialActivitySubcomponent extends dagger.android.b_2<AccountInterstitialActivity> {

    interface Factory extends dagger.android.b_2.a_2<AccountInterstitialActivity> {
    }
}
