/*
 * Declares an injector for EStatementActivity; its Builder creates one from the given activity
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementActivity;

public interface EStatementActivitySubcomponent extends AndroidInjector<EStatementActivity> {
  interface Builder extends AndroidInjector.Factory<EStatementActivity> {
  }
}
