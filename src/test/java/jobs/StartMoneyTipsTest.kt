/*
 * Opens Help from the servicing home and then the tips menu, and checks that five tip titles
 * appear in the screen description. Tapping the fifth tip must show the spending-caps description
 * without the direct-debit title, so the single tip replaces the list. The stub is stored on
 * StartServicingHomeTest because servicingHome() reads it from there.
 */
package jobs

import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.View

/** On the servicing home (reached as StartServicingHomeTest reaches it), Help lists the money tips and a tip opens on its own. */
@RunWith(RobolectricTestRunner::class)
class StartMoneyTipsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            StartServicingHomeTest.stub = Backend.start()
        }
    }

    @Test
    fun helpListsTheTipsAndOneOpens() {
        val home = StartServicingHomeTest.servicingHome()
        home.findViewById<View>(R.id.button_help).performClick()
        StartApp.settle()
        Onboarding.touch(home, "menu_button_tips")
        // Printing the description leaves the screen's content in the output of a failing run.
        val tips = StartApp.describe(home).also { println(it) }
        for (title in intArrayOf(R.string.tip_direct_debit_title, R.string.tip_account_summary_title, R.string.tip_making_payments_title,
                R.string.tip_my_account_title, R.string.tip_spending_caps_title))
            assertTrue(tips, tips.contains(home.getString(title)))

        home.findViewById<View>(R.id.fifthTipId).performClick()
        StartApp.settle()
        val tip = StartApp.describe(home).also { println(it) }
        assertTrue(tip, tip.contains(home.getString(R.string.tip_spending_caps_description)))
        assertFalse(tip, tip.contains(home.getString(R.string.tip_direct_debit_title)))
    }
}
