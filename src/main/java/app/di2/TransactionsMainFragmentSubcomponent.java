/*
 * Declares the member injector for TransactionsFragment2, with a Builder that creates it from a
 * given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsFragment2;

public interface TransactionsMainFragmentSubcomponent
    extends AndroidInjector<TransactionsFragment2> {
  public interface Builder extends AndroidInjector.Factory<TransactionsFragment2> {}
}
