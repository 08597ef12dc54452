/*
 * Declares the member injector for StatementsFragment, with a Builder creating it from a fragment
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsFragment;

public interface StatementsFragmentSubcomponent
    extends AndroidInjector<StatementsFragment> {
  public interface Builder extends AndroidInjector.Factory<StatementsFragment> {}
}
