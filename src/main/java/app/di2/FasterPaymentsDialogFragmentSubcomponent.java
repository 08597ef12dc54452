/*
 * Android injector for FasterPaymentsDialogFragment, whose nested Factory creates an injector for
 * a given dialog instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay.FasterPaymentsDialogFragment;

public interface FasterPaymentsDialogFragmentSubcomponent extends AndroidInjector<FasterPaymentsDialogFragment> {

  public interface Factory extends AndroidInjector.Factory<FasterPaymentsDialogFragment> {}
}
