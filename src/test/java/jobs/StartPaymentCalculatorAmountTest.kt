/*
 * Opens the payment calculator from the servicing home, types a lone decimal point as the amount
 * and presses Enter; the Pay button must then read 0.01.
 */
package jobs

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment calculator's amount field (as StartPaymentCalculatorTest reaches it): a point alone, then Done. */
@RunWith(RobolectricTestRunner::class)
class StartPaymentCalculatorAmountTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            StartServicingHomeTest.stub = Backend.start()
        }
    }

    @Test
    fun aPointAloneTypedAsTheAmountIsTakenAsTheLeastPayment() {
        val home = StartServicingHomeTest.servicingHome()
        home.findViewById<View>(R.id.button_pay).performClick()
        StartApp.settle()
        val amount = home.findViewById<EditText>(R.id.payment_amount)
        amount.setText(".")
        // A key-up Enter event takes the place of pressing Done on the keyboard.
        amount.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        StartApp.settle()
        val pay = home.findViewById<TextView>(R.id.pay_button)
        // contains lets the currency sign and the button's words surround the amount.
        assertTrue(pay.text.toString(), pay.text.contains("0.01"))
    }
}
