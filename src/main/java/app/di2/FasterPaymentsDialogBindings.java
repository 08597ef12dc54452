/*
 * Declares an AndroidInjector for FPPaymentSuccessFragment and a nested Builder that, as an
 * AndroidInjector.Factory, creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentSuccessFragment;

public interface FasterPaymentsDialogBindings extends AndroidInjector<FPPaymentSuccessFragment> {
  interface Builder extends AndroidInjector.Factory<FPPaymentSuccessFragment> {}
}
