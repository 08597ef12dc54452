/*
 * Declares the injector for a DirectDebitFullFragment, whose Builder creates one per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitFullFragment;

public interface DirectDebitFullFragmentSubcomponent extends AndroidInjector<DirectDebitFullFragment> {
    interface Builder extends AndroidInjector.Factory<DirectDebitFullFragment> {
    }
}
