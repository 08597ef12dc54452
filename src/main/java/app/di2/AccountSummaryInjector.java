/*
 * Dagger-Android injector for AccountSummaryFragment; its nested Builder is the factory that
 * creates the injector.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryFragment;

public interface AccountSummaryInjector extends AndroidInjector<AccountSummaryFragment> {
    interface Builder extends AndroidInjector.Factory<AccountSummaryFragment>{}
}
