/*
 * Declares an AndroidInjector for FPPaymentPendingFragment and a nested Builder that, as an
 * AndroidInjector.Factory, creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentPendingFragment;

public interface FasterPaymentsFragmentBindings extends AndroidInjector<FPPaymentPendingFragment> {
  interface Builder extends AndroidInjector.Factory<FPPaymentPendingFragment> {}
}
