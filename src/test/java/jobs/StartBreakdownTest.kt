/*
 * Signs in against the shared stub, adds a pending refund to its customer, then walks two dialogs
 * opened from the home screen: the balance breakdown from the tooltip and the payment breakdown
 * from the banner's detail text. Expected figures come from the stub customer's own methods in
 * pence and are formatted the way the screens print them, so the test checks agreement with the
 * stub rather than fixed amounts. Private helpers find views by depth-first search and flatten a
 * dialog's text views into newline-ended lines for substring checks.
 */
package jobs

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.PayBannerViewBinding
import app.ui.binding.PayBreakdownBinding
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown.BalanceBreakdownFragment
import uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.ui.widgets.PayBannerView
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The summary's balance tooltip and payment link open the balance and payment breakdowns with the stub's amounts. */
@RunWith(RobolectricTestRunner::class)
class StartBreakdownTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // A fixed ANDROID_ID is stored before any launch, so every test in the class sees the
            // same device id.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun balanceAndPaymentBreakdownsShowTheStubsAmounts() {
        val c = stub.customer
        c.txns.add(StubState.Txn().apply {   // a refund still pending: home and the breakdown both count it
            // Added before SignedIn.launch, so the home screen's first load already has it.
            id = "TX-REFUND"; category = "pending"; description = "ARGOS REFUND"; amount = -4000; effective = java.time.LocalDate.now(); ref = "7"
        })
        val home = SignedIn.launch(stub) as FragmentActivity
        // %,.2f groups thousands: 123456 pence prints as £1,234.56; the trailing newline requires
        // the amount to end its line.
        assertTrue(StartApp.describe(home).contains("text: £%,.2f\n".format(c.realTimeBalance() / 100.0)))
        // The tooltip's id is resolved by name at run time through getIdentifier, not through R.
        home.findViewById<View>(home.resources.getIdentifier("balanceTooltip", "id", home.packageName)).performClick()
        StartApp.settle()
        val balance = dialogTexts(home, BalanceBreakdownFragment::class.java)
        for (pence in listOf(c.balance(), c.pendingTotal(), c.realTimeBalance()))
            // These use %.2f without grouping, so 123456 pence must appear as £1234.56 followed by
            // a line end.
            assertTrue(balance, balance.contains("£%.2f\n".format(pence / 100.0)))

        // Set only after home has loaded, which the button check after the text assertions depends
        // on.
        c.directDebit = StubState.DirectDebit()
        val banner = home.window.decorView.find { it is PayBannerView } as PayBannerView
        (SignedIn.field(banner, "binding") as PayBannerViewBinding).detailText.performClick()
        StartApp.settle()
        val pay = dialogTexts(home, PayBreakdownInterstitialFragment::class.java)
        // last takes the final credit in list order; its amount is negated below, so a credit
        // stored as -2500 must show as £25.00.
        val lastPaid = c.txns.last { it.category == "credit" }
        assertTrue(pay, pay.contains("£%.2f\n".format(c.minimumDue() / 100.0)))
        // dd MMM yyyy with Locale.UK gives a two-digit day and the English month abbreviation.
        assertTrue(pay, pay.contains(c.lastStatement().due.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.UK))))
        assertTrue(pay, pay.contains("£%.2f".format(-lastPaid.amount / 100.0)))
        // the breakdown learns of the Direct Debit after it is shown, and drops its "Set up Direct Debit" button
        val payBinding = SignedIn.field(home.supportFragmentManager.fragments.first { it is PayBreakdownInterstitialFragment }, "binding") as PayBreakdownBinding
        // Both views must be GONE at once; either still visible fails the check.
        assertTrue(payBinding.secondaryButton.visibility == View.GONE && payBinding.progressBar.visibility == View.GONE)
        assertTrue(pay, pay.contains(home.getString(R.string.label_make_a_payment) + "\n"))  // the pay button's label
    }

    /**
     * Searches only the activity's top-level fragments, so a dialog in a child manager is not
     * found; the !! fail the test if its dialog or window does not exist yet. The text is printed
     * so a failing run shows it.
     */
    private fun dialogTexts(home: FragmentActivity, type: Class<*>): String =
        texts((home.supportFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment).dialog!!.window!!.decorView)
            .also { println(it) }

    /**
     * Depth-first with the parent checked first; returns the first match, or null when no view
     * matches.
     */
    private fun View.find(what: (View) -> Boolean): View? = if (what(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(what) } }

    /**
     * Joins every TextView's text in depth-first order, one per line; EditText and Button count as
     * TextViews, and other leaves add nothing.
     */
    private fun texts(v: View): String = if (v is TextView) "${v.text}\n"
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } } ?: ""
}
