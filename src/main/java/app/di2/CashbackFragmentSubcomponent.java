/*
 * Android injector that fills injected members of a CashbackInterstitialDialogFragment; its nested
 * Factory creates one injector for each given dialog fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialDialogFragment;

public interface CashbackFragmentSubcomponent extends AndroidInjector<CashbackInterstitialDialogFragment> {

  public interface Factory extends AndroidInjector.Factory<CashbackInterstitialDialogFragment> {
  }
}
