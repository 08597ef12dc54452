/*
 * Declares the member injector for the transactions_old TransactionsFragment, with a Builder
 * creating it per instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.transactions_old.TransactionsFragment;

public interface TransactionsFragmentSubcomponent
    extends AndroidInjector<TransactionsFragment> {
  public interface Builder extends AndroidInjector.Factory<TransactionsFragment> {}
}
