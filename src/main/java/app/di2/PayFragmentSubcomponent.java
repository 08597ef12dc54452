/*
 * Declares the injector for a PayFragment, whose Builder creates one per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;

public interface PayFragmentSubcomponent extends AndroidInjector<PayFragment> {
    interface Builder extends AndroidInjector.Factory<PayFragment> {
    }
}
