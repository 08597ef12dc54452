/*
 * Android injector that fills injected members of an FPCheckingPaymentFragment; its nested Factory
 * creates one per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPCheckingPaymentFragment;

public interface FPCheckingPaymentFragmentSubcomponent extends AndroidInjector<FPCheckingPaymentFragment> {

  public interface Factory extends AndroidInjector.Factory<FPCheckingPaymentFragment> {}
}
