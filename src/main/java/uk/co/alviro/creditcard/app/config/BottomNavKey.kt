/*
 * Keys for bottom navigation sections, each pairing a string prefix with a string resource id for
 * its title.
 */
package uk.co.alviro.creditcard.app.config

import com.fd.accessplusecs.aqua.R

enum class BottomNavKey(val prefix: String, val titleRes: Int) {

    /**
     * -1 is not a resource id; this entry has no title resource, unlike the others.
     */
    ACCOUNT_SUMMARY("AccountSummary", -1),
    TRANSACTIONS("Transactions", R.string.bottom_navigation_submenu_title_transactions),
    PAYMENT("Payment", R.string.bottom_navigation_submenu_title_pay),
    ACCOUNT_SETTINGS("MyCard", R.string.bottom_navigation_menu_my_card),
    HELP("More", R.string.bottom_navigation_menu_more);

}
