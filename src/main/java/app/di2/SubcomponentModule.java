/*
 * Declares the members injector for DirectDebitSelectFragment and its nested factory, which makes
 * one injector per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitSelectFragment;

public interface SubcomponentModule extends AndroidInjector<DirectDebitSelectFragment> {
   public interface SubcomponentFactory extends AndroidInjector.Factory<DirectDebitSelectFragment> {
   }
}
