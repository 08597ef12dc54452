/*
 * Declares an AndroidInjector for DirectDebitSetupFragment with a nested AndroidInjector.Factory
 * Builder.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitSetupFragment;

public interface ReviewBindings extends AndroidInjector<DirectDebitSetupFragment> {
  interface Builder extends AndroidInjector.Factory<DirectDebitSetupFragment> {}
}
