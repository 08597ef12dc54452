/*
 * Declares an injector for FPEnterCustomAmountFragment; its Builder, an AndroidInjector.Factory,
 * creates one from a given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPEnterCustomAmountFragment;

public interface CustomAmountSubcomponent extends AndroidInjector<FPEnterCustomAmountFragment> {
  interface Builder extends AndroidInjector.Factory<FPEnterCustomAmountFragment> {
  }
}
