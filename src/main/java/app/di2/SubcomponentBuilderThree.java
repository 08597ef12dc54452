/*
 * Declares the dagger.android injector for TransactionDetailsFragment2, with a Builder as its
 * AndroidInjector.Factory.
 */
package app.di2;

import app.transactions.TransactionDetailsFragment2;
import dagger.android.AndroidInjector;

public interface SubcomponentBuilderThree extends AndroidInjector<TransactionDetailsFragment2> {
  interface Builder extends AndroidInjector.Factory<TransactionDetailsFragment2> {
  }
}
