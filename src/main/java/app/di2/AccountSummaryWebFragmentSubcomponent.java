/*
 * Android injector that supplies injected members to an AccountSummaryWebFragment; the nested
 * Factory creates it from the fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryWebFragment;

public interface AccountSummaryWebFragmentSubcomponent extends AndroidInjector<AccountSummaryWebFragment> {

  public interface Factory extends AndroidInjector.Factory<AccountSummaryWebFragment> {}
}
