/*
 * Declares the AndroidInjector for FasterPaymentResultActivity and a nested Builder, an
 * AndroidInjector.Factory that creates such injectors.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultActivity;

public interface FasterPaymentResultActivityBindings extends AndroidInjector<FasterPaymentResultActivity> {
  interface Builder extends AndroidInjector.Factory<FasterPaymentResultActivity> {}
}
