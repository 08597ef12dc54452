/*
 * Declares the AndroidInjector for FasterPaymentActivity, with a nested Builder that is an
 * AndroidInjector.Factory creating it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivity;

public interface FasterPaymentActivityBindings extends AndroidInjector<FasterPaymentActivity> {
  interface Builder extends AndroidInjector.Factory<FasterPaymentActivity> {}
}
