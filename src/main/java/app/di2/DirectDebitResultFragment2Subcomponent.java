/*
 * Dagger-Android injector for DirectDebitResultFragment2, whose nested Builder is the factory that
 * creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitResultFragment2;

public interface DirectDebitResultFragment2Subcomponent extends AndroidInjector<DirectDebitResultFragment2> {
    interface Builder extends AndroidInjector.Factory<DirectDebitResultFragment2> {}
}
