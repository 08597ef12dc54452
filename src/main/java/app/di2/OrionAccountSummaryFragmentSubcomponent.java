/*
 * Declares the dagger.android injector for OrionAccountSummaryFragment, whose Builder serves as
 * its AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryFragment;

public interface OrionAccountSummaryFragmentSubcomponent extends AndroidInjector<OrionAccountSummaryFragment> {
  interface Builder extends AndroidInjector.Factory<OrionAccountSummaryFragment> {
  }
}
