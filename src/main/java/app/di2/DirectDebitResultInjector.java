/*
 * Dagger-Android injector for DirectDebitResultFragment; Builder is the factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitResultFragment;

public interface DirectDebitResultInjector extends AndroidInjector<DirectDebitResultFragment> {
    interface Builder extends AndroidInjector.Factory<DirectDebitResultFragment> {}
}
