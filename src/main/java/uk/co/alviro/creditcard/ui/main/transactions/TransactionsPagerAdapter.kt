/*
 * Supplies two tabs to a ViewPager2. Position 0 builds TransactionsListFragment and any other
 * position builds StatementsFragment, while the page count and the tab labels both come from the
 * same title array.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsFragment

@Suppress("DEPRECATION")
class TransactionsPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = tabTitles.size

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) TransactionsListFragment() else StatementsFragment()
    }

    companion object {
        /**
         * The order must match createFragment: the first title is for the transactions list and
         * the second for statements.
         */
        private val tabTitles = arrayOf(
            R.string.label_nav_transactions,
            R.string.statement_tab_title
        )

        fun getTabTitles(): Array<Int> {
            return tabTitles
        }
    }
}
