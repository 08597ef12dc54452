/*
 * Supplies the concrete tabs of the main screen: each MainTab maps to a bottom navigation menu
 * item, and createTabFragment builds the tab's fragment and toolbar title, choosing variants from
 * user permissions and passing along any pending section item. The home tab also decides whether
 * onboarding is shown, may launch a promo activity, and consumes the log-in flag from the intent.
 * The companion builds the launch intents the base class reads: deep links carry a tab, a
 * deep-link flag and an optional section, while log-in launches carry only the log-in flag.
 */
package uk.co.alviro.creditcard.ui.main

import android.content.Context
import android.content.Intent
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.MainTabsActivity.Companion.MainTab
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryFragment
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryWebFragment
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoActivity
import uk.co.alviro.creditcard.ui.main.more.MoreFragment
import uk.co.alviro.creditcard.ui.main.mycard.MyCardFragment
import uk.co.alviro.creditcard.ui.main.pay.PayFragment
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsFragment2
import uk.co.alviro.creditcard.ui.main.transactions_old.TransactionsFragment

class MainTabsActivity : BaseMainTabsActivity() {
    /**
     * Each branch records an analytics name for the tab before building its fragment; only home
     * returns a null title.
     */
    override fun createTabFragment(tabSelected: MainTab): Pair<BaseFragment, Int?> {
        val fragment: BaseFragment
        val titleResId: Int?
        when (tabSelected) {
            MainTab.KEY_TAB_TRANSACTIONS -> {
                mainTabsViewModel.trackTabSelected("transactions")
                    // A user permission picks the newer or older transactions fragment.
                    fragment = if (userPermissions.isNewTransactionTab()) TransactionsFragment2() else TransactionsFragment.newInstance()
                titleResId = R.string.label_nav_transactions
            }
            MainTab.KEY_TAB_PAY -> {
                    mainTabsViewModel.trackTabSelected("pay")
                    fragment =
                        if (userPermissions.isPay2021Enabled()) PayFragment2021.factory.create(pendingSectionItem)
                            else PayFragment.newInstance(pendingSectionItem)
                    titleResId = R.string.label_nav_pay
                }
            MainTab.KEY_TAB_CARD -> {
                mainTabsViewModel.trackTabSelected("my_card")
                fragment = MyCardFragment.create(pendingSectionItem)
                titleResId = R.string.label_nav_my_card
            }
            MainTab.KEY_TAB_MORE -> {
                mainTabsViewModel.trackTabSelected("more")
                fragment = MoreFragment.newInstance(pendingSectionItem)
                titleResId = R.string.label_nav_more
            }
            MainTab.KEY_TAB_MAIN -> {
                mainTabsViewModel.trackTabSelected("account_summary")
                // True only when opening from log-in, onboarding is allowed and no section is
                // pending; the base class observes this and shows the loading overlay, e.g. a
                // plain log-in with onboarding allowed hides the bottom bar.
                mainTabsViewModel.setOnBoardingShown(isOpeningFromLogIn() && mainTabsViewModel.canShowOnBoarding() && pendingSectionItem == null)
                fragment = createHomeFragment(pendingSectionItem)
                // When the promo activity is launched, the flag is reset to false, which removes
                // the loading overlay again.
                if (mainTabsViewModel.canShowOnBoardingWhenLoggingIn() && isOpeningFromLogIn()) {
                    startActivity(Intent(this, OnBoardingASPromoActivity::class.java))
                    mainTabsViewModel.setOnBoardingShown(false)
                }
                // Removed after being read above and in createHomeFragment, so later home
                // selections in this activity no longer count as coming from log-in.
                intent.removeExtra("is_opening_from_log_in")
                titleResId = null
            }
        }
        return Pair(fragment, titleResId)
    }

    private fun isOpeningFromLogIn() = intent.extras?.getBoolean("is_opening_from_log_in") ?: false

    /**
     * Checks run in order: when onboarding cannot be shown the web fragment wins even for a
     * cashback section; otherwise a cashback section sets the first flag, a log-in launch sets the
     * second, and everything else passes both false.
     */
    private fun createHomeFragment(item: SectionItem?): BaseFragment {
        return when {
             !mainTabsViewModel.canShowOnBoarding() -> AccountSummaryWebFragment.newInstance(item)
            item?.section == SectionItem.Companion.Section.CURRENT_CASHBACK -> AccountSummaryFragment.newInstance(true, false)
            isOpeningFromLogIn() -> AccountSummaryFragment.newInstance(false, true)
            else -> AccountSummaryFragment.newInstance(false, false)
        }
    }

    /**
     * Only fills in a tab when nothing chose one, and then drops any pending section.
     */
    override fun ensureDefaultTab() {
        if (selectedTab == null) {
            selectedTab = MainTab.KEY_TAB_MAIN
            pendingSectionItem = null
        }
    }

    companion object {
        /**
         * The extra keys match those readIntentExtras reads; the deep-link flag makes the base
         * class require authentication and take the tab from this intent.
         */
        fun startFromDeepLink(context: Context, tabToSelect: MainTab, item: SectionItem?) {
            val intent = Intent(context, MainTabsActivity::class.java)
            intent.putExtra("selected_tab", tabToSelect)
            intent.putExtra("is_deep_link", true)
            item?.let {
                intent.putExtra("section_item_to_open", it)
            }
            context.startActivity(intent)
        }

        /**
         * No tab extra is set, so ensureDefaultTab picks home, where the log-in flag lets
         * onboarding be considered.
         */
        fun openAfterLogIn(context: Context) {
            context.startActivity(Intent(context, MainTabsActivity::class.java).apply {
                putExtra("is_opening_from_log_in", true)
            })
        }

        /**
         * Enum values are Serializable, which lets a tab travel as an intent extra and be read
         * back with getSerializable.
         */
        enum class MainTab(
            val menuItemId: Int
        ) {
            KEY_TAB_MAIN(R.id.nav_home),
            KEY_TAB_TRANSACTIONS(R.id.nav_transactions),
            KEY_TAB_PAY(R.id.nav_pay),
            KEY_TAB_CARD(R.id.nav_my_card),
            KEY_TAB_MORE(R.id.nav_more);

            companion object {
                // Unknown menu item ids fall back to the home tab
                @JvmStatic
                fun getMainTabNameFromId(i: Int): MainTab = values().firstOrNull {
                    it.menuItemId == i
                } ?: KEY_TAB_MAIN
            }
        }
    }
}
