/*
 * Connects the onboarding coordinator to concrete screens. It maps a live fragment to its
 * OrionState by runtime type, and maps an OrionState to a new fragment. It also builds web view
 * fragments in Orion mode with an optional options menu. The two mappings aren't exact inverses.
 * InboxMessageOverviewFragment and CardDisplayFragment are created here but have no branch in
 * getOrionState. The WEBVIEW state is only ever reported and never created.
 */
package uk.co.alviro.creditcard.base

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.onboarding.BaseCoordinator
import uk.co.alviro.creditcard.bip.fragment.TipsFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.onboarding.base.OrionState.*
import uk.co.alviro.creditcard.feature_inbox.InboxFragment
import uk.co.alviro.creditcard.feature_inbox.InboxMessageOverviewFragment
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsFragment2
import uk.co.alviro.creditcard.ui.orion.account_summary.OrionAccountSummaryFragment
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment
import uk.co.alviro.creditcard.ui.webview.WebViewFragment
import ui.helpsupport.HelpAndSupportFragment
import app.card.CardDisplayFragment
import app.tips.TipDetailFragment
import app.transactions.TransactionDetailsFragment2

class OrionFragmentFactory: BaseCoordinator {

    /**
     * The options menu is set up only when iconId is non-null. The page always opens in Orion
     * mode, which shows the title in the toolbar.
     */
    override fun createWebView(
        title: String,
        url: String,
        @DrawableRes iconId: Int?,
        menuActions: Map<Int, () -> Unit>
    ): Fragment = WebViewFragment.newInstance(url, displayName = title,
        isOrionApp = true)
        .also { iconId?.apply { it.configureOptionsMenu(this, menuActions) } }

    /**
     * Fragments are matched by their runtime type with is-checks in order, and any type not listed
     * gives null.
     */
    override fun getOrionState(fragment: Fragment): OrionState? {
        return when(fragment) {
            is InboxFragment -> OrionState.INBOX
            is HelpAndSupportFragment -> OrionState.HELP_AND_SUPPORT
            is OrionAccountSummaryFragment -> OrionState.ACCOUNT_SUMMARY
            is NotificationPreferenceFragment -> OrionState.PREFERENCE_NOTIFICATIONS
            is ViewCardFragment -> OrionState.VIEW_CARD
            is WebViewFragment -> OrionState.WEBVIEW
            is TransactionsFragment2 -> OrionState.TRANSACTIONS
            is TransactionDetailsFragment2 -> OrionState.TRANSACTION_DETAILS
            is PaymentCalculatorFragment -> OrionState.PAYMENT_CALCULATOR
            is SpendingCapSummaryFragment -> OrionState.SPENDING_CAP
            is SpendingCapAdjustmentFragment -> OrionState.ADJUST_SPENDING_CAP
            is TipsFragment -> OrionState.TIPS
            is TipDetailFragment -> OrionState.TIP_DETAIL
            else -> null
        }
    }

    /**
     * Any state without its own branch builds an account summary. For example, ACCOUNT_SUMMARY and
     * WEBVIEW both land in else and produce OrionAccountSummaryFragment, because web views are
     * built through createWebView instead.
     */
    override fun createFragment(orionState: OrionState): Fragment = when (orionState) {
        VIEW_CARD -> ViewCardFragment()
        SPENDING_CAP -> SpendingCapSummaryFragment()
        ADJUST_SPENDING_CAP -> SpendingCapAdjustmentFragment()
        HELP_AND_SUPPORT -> HelpAndSupportFragment()
        PREFERENCE_NOTIFICATIONS -> NotificationPreferenceFragment()
        INBOX -> InboxFragment()
        INBOX_MESSAGE_OVERVIEW -> InboxMessageOverviewFragment()
        TRANSACTIONS -> TransactionsFragment2()
        TRANSACTION_DETAILS -> TransactionDetailsFragment2()
        PAYMENT_CALCULATOR -> PaymentCalculatorFragment()
        TIPS -> TipsFragment()
        TIP_DETAIL -> TipDetailFragment()
        ADDED_TO_GPAY -> CardDisplayFragment()
        else -> OrionAccountSummaryFragment()
    }
}
