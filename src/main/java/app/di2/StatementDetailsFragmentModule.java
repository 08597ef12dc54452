/*
 * Declares the members injector for StatementDetailsFragment and a nested factory that creates one
 * per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsFragment;

public interface StatementDetailsFragmentModule extends AndroidInjector<StatementDetailsFragment> {
   public interface StatementDetailsSubcomponentFactory extends AndroidInjector.Factory<StatementDetailsFragment> {
   }
}
