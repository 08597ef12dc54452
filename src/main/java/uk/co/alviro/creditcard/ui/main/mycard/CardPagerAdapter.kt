/*
 * Backs a ViewPager with a growable list of fragments, shown in the order given to addCard; only
 * the current page is resumed.
 */
package uk.co.alviro.creditcard.ui.main.mycard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CardPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val cards: ArrayList<Fragment> = arrayListOf()

    override fun getCount() = cards.size

    override fun getItem(position: Int): Fragment = cards[position]

    fun addCard(card: Fragment) {
        cards.add(card)
    }
}
