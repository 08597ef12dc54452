package jobs

import android.view.View
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import uk.co.alviro.creditcard.payments.PaymentsActivity

/** E5 the servicing home's payment calculator: its Pay button starts a payment of the chosen amount. */
@RunWith(RobolectricTestRunner::class)
class StartPaymentCalculatorTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            StartServicingHomeTest.stub = Backend.start()
        }
    }

    @Test
    fun calculatorPayStartsAPayment() {
        val home = StartServicingHomeTest.servicingHome()
        home.findViewById<View>(R.id.button_pay).performClick()
        StartApp.settle()
        val pay = home.findViewById<TextView>(R.id.pay_button)
        pay.performClick()
        StartApp.settle()
        // the payments screen opens for the amount on the button (not the Direct Debit page)
        val next = Shadows.shadowOf(home).nextStartedActivity
        assertEquals(PaymentsActivity::class.java.name, next.component!!.className)
        assertTrue(pay.text.toString(), pay.text.contains("%.2f".format(next.getDoubleExtra("set_amount", 0.0))))
    }
}
