/*
 * Declares the injector that fills the members of a DirectDebitRequestedFragment; Builder creates
 * it per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitRequestedFragment;

public interface PreferencesFragmentSubcomponent extends AndroidInjector<DirectDebitRequestedFragment> {

  interface Builder extends AndroidInjector.Factory<DirectDebitRequestedFragment> {

  }
}
