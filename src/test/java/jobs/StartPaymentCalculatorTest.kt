package jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import stubbackend.StubState
import uk.co.alviro.creditcard.payments.PaymentsActivity

/**
 * the servicing home's payment calculator: its Pay button starts a payment of the chosen amount; the slider's
 * labels lie inside it, and once the statement is paid it shows the full balance.
 */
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
        labelsInsideSlider(home)
        // the statement paid: a payment since it, then the home refreshed as a swipe does, and the calculator again
        val c = StartServicingHomeTest.stub.customer
        c.txns.add(StubState.Txn().apply {
            id = "TX-PAID"; category = "credit"; description = "PAYMENT RECEIVED - THANK YOU"; amount = -c.statementBalance(c.lastStatement()); effective = StartServicingHomeTest.stub.today
        })
        home.onBackPressed()
        var refresh = home.findViewById<View>(R.id.transactions_recycler_view).parent
        while (refresh !is SwipeRefreshLayout) refresh = refresh.parent
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StartApp.settle()
        home.findViewById<View>(R.id.button_pay).performClick()
        StartApp.settle()
        val shown = labelsInsideSlider(home)
        assertTrue(shown, shown.contains(home.getString(R.string.lp_rc_full_balance)) && shown.contains(StartServicingHomeTest.pounds(c.balance())))
    }

    /** The slider's shown labels, each asserted to lie inside the slider. */
    private fun labelsInsideSlider(home: Activity): String {
        val slider = home.findViewById<ViewGroup>(R.id.payment_seekbar).getChildAt(0) as ViewGroup
        val edge = IntArray(2).also { slider.getLocationInWindow(it) }[0]
        return (0 until slider.childCount).map { slider.getChildAt(it) }.filter { it is TextView && it.isShown && it.text.isNotEmpty() }
            .joinToString("\n") { label ->
                val x = IntArray(2).also { label.getLocationInWindow(it) }[0]
                assertTrue("${(label as TextView).text} at $x..${x + label.width}", x >= edge && x + label.width <= edge + slider.width)
                label.text
            }
    }
}
