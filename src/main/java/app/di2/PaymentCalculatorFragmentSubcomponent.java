/*
 * Android injector for PaymentCalculatorFragment, whose nested Factory creates an injector for a
 * given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;

public interface PaymentCalculatorFragmentSubcomponent extends AndroidInjector<PaymentCalculatorFragment> {

  public interface Factory extends AndroidInjector.Factory<PaymentCalculatorFragment> {}
}
