/*
 * Injector subcomponent for TransactionsListFragment, built by the nested AndroidInjector.Factory
 * subtype.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListFragment;

public interface TransactionsListFragmentSubcomponent extends AndroidInjector<TransactionsListFragment> {

    interface Factory extends AndroidInjector.Factory<TransactionsListFragment> {
    }
}
