package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownFragment;

/**
 * Subcomponent type for BalanceBreakdownFragment; its Factory declares nothing further.
 */
public interface BalanceBreakdownSubcomponent extends dagger.android.b_2<BalanceBreakdownFragment> {

    interface Factory extends b_2.a_2<BalanceBreakdownFragment> {
    }
}
