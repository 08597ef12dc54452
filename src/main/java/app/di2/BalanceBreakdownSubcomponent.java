/*
 * Injector subcomponent that injects BalanceBreakdownFragment; the nested Factory adds nothing
 * beyond AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownFragment;

public interface BalanceBreakdownSubcomponent extends AndroidInjector<BalanceBreakdownFragment> {

    interface Factory extends AndroidInjector.Factory<BalanceBreakdownFragment> {
    }
}
