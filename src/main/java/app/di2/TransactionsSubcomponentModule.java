/*
 * Declares the members injector for SignAgreementFragment and a nested factory that creates one
 * per fragment.
 */
package app.di2;

import app.torvavo.SignAgreementFragment;
import dagger.android.AndroidInjector;

public interface TransactionsSubcomponentModule extends AndroidInjector<SignAgreementFragment> {
   public interface TransactionsSubcomponentFactory extends AndroidInjector.Factory<SignAgreementFragment> {
   }
}
