/*
 * Declares the members injector for DirectDebitFixedPlusFragment, with a nested factory that makes
 * one per fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import directdebit.DirectDebitFixedPlusFragment;

public interface SubcomponentModuleB extends AndroidInjector<DirectDebitFixedPlusFragment> {
   public interface SubcomponentFactoryB extends AndroidInjector.Factory<DirectDebitFixedPlusFragment> {
   }
}
