/*
 * Dagger.android injector subcomponent for AccountInterstitialActivity; its empty Factory is what
 * builds it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

public interface AccountInterstitialActivitySubcomponent extends AndroidInjector<AccountInterstitialActivity> {

    interface Factory extends AndroidInjector.Factory<AccountInterstitialActivity> {
    }
}
