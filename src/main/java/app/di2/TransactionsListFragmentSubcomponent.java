package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListFragment;

/**
 * Subcomponent type for TransactionsListFragment; its Factory declares nothing further.
 */
public interface TransactionsListFragmentSubcomponent extends b_2<TransactionsListFragment> {

    interface Factory extends dagger.android.b_2.a_2<TransactionsListFragment> {
    }
}
