package jobs

import android.view.View
import android.widget.CompoundButton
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

/** Alerts and marketing preferences from the servicing home's "My account": the stub's choices show and a switch updates them. */
@RunWith(RobolectricTestRunner::class)
class StartMarketingPreferencesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            StartServicingHomeTest.stub = Backend.start()
        }
    }

    @Test
    fun purchaseAlertsSwitchOffAtTheStub() {
        val home = StartViewCardTest.myAccount()
        val purchaseAlerts = StartServicingHomeTest.stub.customer.marketing.getValue("SPEND_TRANSACTION_ALERTS")
        assertTrue(purchaseAlerts[0])
        home.findViewById<View>(R.id.menu_button_alerts_and_notifications).performClick()
        StartApp.settle()
        assertTrue(StartApp.describe(home).contains(home.getString(R.string.tag_preference_notification_option_purchase_alerts)))
        // "Go back" stands clear of the screen's left edge and the toolbar above it
        val back = Onboarding.texts(home).first { it.text == home.getString(R.string.go_back) }
        assertTrue("Go back at ${back.left},${back.top}", back.left > 0 && back.top > 0)
        // the stub no longer knows one of the types the app sends back, so it refuses the update: the switch stays on
        val marketing = StartServicingHomeTest.stub.customer.marketing
        val statements = marketing.remove("STATEMENT_ALERTS")!!
        home.findViewById<View>(R.id.preference_switch).performClick()
        StartApp.settle()
        marketing["STATEMENT_ALERTS"] = statements
        assertTrue(purchaseAlerts[0] && home.findViewById<CompoundButton>(R.id.preference_switch).isChecked)
        home.findViewById<View>(R.id.preference_switch).performClick()
        StartApp.settle()
        assertFalse(StartServicingHomeTest.stub.customer.marketing.getValue("SPEND_TRANSACTION_ALERTS")[0])
    }
}
