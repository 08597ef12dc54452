/*
 * Declares the injector for a DecideOnTransactionFragment, whose Builder creates one injector per
 * fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment;

public interface DecideOnTransactionFragmentSubcomponent extends AndroidInjector<DecideOnTransactionFragment> {
    interface Builder extends AndroidInjector.Factory<DecideOnTransactionFragment> {
    }
}
