/*
 * Declares an injector for FPPaymentErrorFragment; its Builder creates one from the given fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentErrorFragment;

public interface FragmentSubcomponent extends AndroidInjector<FPPaymentErrorFragment> {
  interface Builder extends AndroidInjector.Factory<FPPaymentErrorFragment> {
  }
}
