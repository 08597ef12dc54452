/*
 * Android injector for FPChooseAmountFragment, whose nested Factory creates an injector for a
 * given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPChooseAmountFragment;

public interface FPChooseAmountFragmentSubcomponent extends AndroidInjector<FPChooseAmountFragment> {

  public interface Factory extends AndroidInjector.Factory<FPChooseAmountFragment> {}
}
