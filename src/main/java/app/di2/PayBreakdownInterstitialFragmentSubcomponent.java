/*
 * Android injector for PayBreakdownInterstitialFragment; its nested Factory creates one injector
 * for each given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialFragment;

public interface PayBreakdownInterstitialFragmentSubcomponent extends AndroidInjector<PayBreakdownInterstitialFragment> {

  public interface Factory extends AndroidInjector.Factory<PayBreakdownInterstitialFragment> {
  }
}
