/*
 * Android injector for FPConfirmAmountFragment, whose nested Factory creates an injector for a
 * given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPConfirmAmountFragment;

public interface FPConfirmAmountFragmentSubcomponent extends AndroidInjector<FPConfirmAmountFragment> {

  public interface Factory extends AndroidInjector.Factory<FPConfirmAmountFragment> {
  }
}
