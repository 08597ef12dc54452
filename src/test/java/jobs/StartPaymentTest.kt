/*
 * Drives the signed-in home through its Pay tab into a card payment. It checks the tab's options,
 * the amount form's two refusals, the card and confirm steps, the stub backend's balance drop, and
 * the summary after a refresh. One stub backend is started once for the class and shared, so the
 * test reads its balance before paying and again afterwards. Each screen change is followed by
 * building the activity the previous one started, and every action is followed by StartApp.settle
 * so pending work ends before the next assertion.
 */
package jobs

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.ComposeUi
import host.Onboarding
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.payments.PaymentsActivity

/** The Pay tab's options, a card payment of a typed amount, from the signed-in start. */
@RunWith(RobolectricTestRunner::class)
class StartPaymentTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // A fixed ANDROID_ID is written before any screen starts, so every run reads the same
            // device id.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    private fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity
        // Requires that from started an activity with an explicit component. The intent itself is
        // passed on so its extras reach the new screen, and setup takes it through create, start
        // and resume.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        StartApp.settle()
        return screen
    }

    @Test
    fun payTabCardPaymentOfATypedAmountLowersTheBalance() {
        val home = SignedIn.launch(stub)
        home.findViewById<View>(R.id.nav_pay).performClick()
        StartApp.settle()
        val tab = StartApp.describe(home)
        listOf("Pay by card", "Set up direct debit", "Pay online").forEach { assertTrue(tab, tab.contains(it)) }
        Onboarding.touchText(home, "Pay by card")
        val pay = follow(home)
        assertEquals(PaymentsActivity::class.java, pay.javaClass)
        // Balances are in pence: the £25.00 paid below is later subtracted as 2500.
        val before = stub.customer.balance()

        ComposeUi.tap(pay, pay.getString(R.string.otherAmountHint))
        val cont = pay.getString(R.string.continueButton).uppercase()
        ComposeUi.tap(pay, cont)  // nothing typed: refused
        assertTrue(ComposeUi.texts(pay).contains(pay.getString(R.string.emptyAmountHint)))
        // Types one pound above the balance, to two decimals; a balance of 10000 pence types
        // 101.00.
        ComposeUi.type(pay, 0, "%.2f".format(before / 100.0 + 1))  // over the balance: refused
        ComposeUi.tap(pay, cont)
        assertTrue(ComposeUi.texts(pay).contains(pay.getString(R.string.currentBalanceError, before / 100.0)))
        ComposeUi.type(pay, 0, "25.00")
        ComposeUi.tap(pay, cont)
        // Fields are addressed by their index in the form now shown, starting at 0.
        ComposeUi.type(pay, 0, "4111111111111111"); ComposeUi.type(pay, 1, "1230"); ComposeUi.type(pay, 2, "123")
        ComposeUi.tap(pay, pay.getString(R.string.continueLabel).uppercase())
        assertTrue(ComposeUi.texts(pay), ComposeUi.texts(pay).contains("£25.00"))  // the confirm screen names the amount
        ComposeUi.tap(pay, pay.getString(R.string.confirm_payment_continue).uppercase())
        // The stub's balance drops by exactly the 2500 pence typed as 25.00.
        assertEquals(before - 2500, stub.customer.balance())
        val newBalance = "£%.2f".format((before - 2500) / 100.0)
        assertTrue(ComposeUi.texts(pay), ComposeUi.texts(pay).contains(newBalance))
        assertTrue(ComposeUi.texts(pay), ComposeUi.texts(pay).contains("Your payment was made from card \u2022"))

        ComposeUi.tap(pay, pay.getString(R.string.landing_done).uppercase())  // done: back to the summary
        // Done finishes the payment screen, and the activity it started is the summary followed
        // next.
        assertTrue(pay.isFinishing)
        val summary = follow(pay)
        // the summary keeps the details read at sign-in until the user pulls it down to refresh
        fun pullOf(v: View): SwipeRefreshLayout? = v as? SwipeRefreshLayout
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pullOf(g.getChildAt(it)) } }
        // Finds the first SwipeRefreshLayout in the window depth-first. Its private mListener is
        // then read by reflection and onRefresh is called directly, as a pull-down would trigger
        // it.
        val pull = pullOf(summary.window.decorView)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StartApp.settle()
        val shown = StartApp.describe(summary)
        // Expects balance plus pending total, grouped with commas: 123456 pence reads £1,234.56.
        // The trailing newline keeps a longer figure with the same prefix from matching.
        assertTrue(shown, shown.contains("text: £%,.2f\n".format((stub.customer.balance() + stub.customer.pendingTotal()) / 100.0)))
    }
}
