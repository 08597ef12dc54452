/*
 * Declares an injector that fills the members of a DirectDebitActivity; its Builder creates one
 * per activity instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitActivity;

public interface DirectDebitActivitySubcomponent extends AndroidInjector<DirectDebitActivity> {
  interface Builder extends AndroidInjector.Factory<DirectDebitActivity> {
  }
}
