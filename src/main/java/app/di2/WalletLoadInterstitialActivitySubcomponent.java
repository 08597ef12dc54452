/*
 * Declares a Dagger Android injector interface for WalletLoadInterstitialActivity, whose instances
 * come from the nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.wallet_load.WalletLoadInterstitialActivity;

public interface WalletLoadInterstitialActivitySubcomponent extends AndroidInjector<WalletLoadInterstitialActivity> {

  interface Builder extends AndroidInjector.Factory<WalletLoadInterstitialActivity> {

  }
}
