/*
 * Backs a two-tab pager with a monthly-payment fragment and an end-date fragment that are passed
 * in already built. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package alverio

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fd.accessplusecs.aqua.R

class AlveRioPagerAdapter(private val context: Context,
                              fm: FragmentManager,
                              private val monthlyPaymentFragment: AlveRioMonthlyPaymentFragment,
                              private val endDateFragment: AlveRioCalculatorFragment)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Indexed by page position; getCount of 2 keeps positions within this array.
     */
    private val tabTitles = arrayOf(R.string.credit_coach_repayment_calculator_tab_title_1, R.string.credit_coach_repayment_calculator_tab_title_2)

    override fun getCount() = 2

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(tabTitles[position])
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 is the monthly-payment tab, and every other position returns the end-date
        // fragment.
        return if (position == 0) {
            monthlyPaymentFragment
        } else {
            endDateFragment
        }
    }
}
