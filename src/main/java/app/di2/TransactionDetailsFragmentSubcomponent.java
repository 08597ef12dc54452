/*
 * Declares the injector that fills the members of a TransactionDetailsFragment; Builder creates it
 * per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.transactions.TransactionDetailsFragment;

public interface TransactionDetailsFragmentSubcomponent extends AndroidInjector<TransactionDetailsFragment> {

  interface Builder extends AndroidInjector.Factory<TransactionDetailsFragment> {

  }
}
