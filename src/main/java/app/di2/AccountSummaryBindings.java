/*
 * Declares an AndroidInjector for DirectDebitMenuFragment, with a nested Builder that is an
 * AndroidInjector.Factory creating it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitMenuFragment;

public interface AccountSummaryBindings extends AndroidInjector<DirectDebitMenuFragment> {
  interface Builder extends AndroidInjector.Factory<DirectDebitMenuFragment> {}
}
