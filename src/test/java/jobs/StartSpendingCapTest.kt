/*
 * Opens My account through StartViewCardTest.myAccount and enters the spend-caps menu. It sets the
 * highest cap offered, then reads the stub's customer to check a soft cap of creditLimit minus
 * 5000. Finally it switches the cap off and checks that the type is "none" and the screen offers
 * setup again.
 */
package jobs

import android.view.View
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The spending cap from the servicing home's "My account": view, set to the highest offered, switch off. */
@RunWith(RobolectricTestRunner::class)
class StartSpendingCapTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // The stub is stored on StartServicingHomeTest.stub, the field this test also reads
            // its customer from.
            StartServicingHomeTest.stub = Backend.start()
        }
    }

    @Test
    fun spendingCapIsSetThenSwitchedOff() {
        val home = StartViewCardTest.myAccount()
        val customer = StartServicingHomeTest.stub.customer
        home.findViewById<View>(R.id.menu_button_spend_caps).performClick()
        StartApp.settle()
        home.findViewById<View>(R.id.set_amend_cap_button).performClick()
        StartApp.settle()
        val set = Onboarding.find(home, "set_cap_button")  // the user scrolls down to Set
        // Asking for the button's own rectangle lets the scrolling parent bring Set into view
        // before it is touched.
        set.requestRectangleOnScreen(android.graphics.Rect(0, 0, set.width, set.height), true)
        Onboarding.touch(home, "max_cap_button")
        Onboarding.touch(home, "set_cap_button")
        assertEquals("soft", customer.capType)
        // The highest cap offered sits 5000 below the limit in the stub's units; e.g. a limit of
        // 500000 gives 495000.
        assertEquals(customer.creditLimit - 5000, customer.capAmount)
        val shown = StartApp.describe(home)
        // shown is the failure message, so a failed check prints the screen.
        assertTrue(shown, shown.contains(home.getString(R.string.spend_cap_warning_cap_exists_title)))
        home.findViewById<View>(R.id.disable_cap_button).performClick()
        StartApp.settle()
        assertEquals("none", customer.capType)
        assertTrue(StartApp.describe(home).contains(home.getString(R.string.spend_cap_button_setup_warning_cap)))
    }
}
