/*
 * Supplies the four promo pages, each a new OnBoardingASPromoPageFragment that gets its index
 * through its arguments bundle.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingASPromoAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val fragment = OnBoardingASPromoPageFragment()
        fragment.arguments = Bundle().apply {
            putInt(TAB_POSITION_KEY, position)
        }
        return fragment
    }

    companion object {
        /**
         * Must equal the fragment's own TAB_POSITION_KEY string, because the page reads the index
         * back under that key.
         */
        const val TAB_POSITION_KEY = "tab_position"
    }

}
