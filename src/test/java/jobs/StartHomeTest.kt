package jobs

import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding.FragmentAccountSummaryBinding
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryFragment

/** Home jobs from the app's start, signed in through the running app's own repository: summary. */
@RunWith(RobolectricTestRunner::class)
class StartHomeTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // a real device has an ANDROID_ID, read when the app's client is built; Robolectric's is empty
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun homeShowsTheStubsAccountSummary() {
        val home = SignedIn.launch(stub)
        val shown = StartApp.describe(home)
        println(shown)
        val customer = stub.customer
        val due = customer.lastStatement().due.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.UK))
        assertTrue(shown, shown.contains("Payment due: £%.2f %s".format(customer.minimumDue() / 100.0, due)))
        // the balance shown includes pending transactions; available credit is the limit less both
        assertTrue(shown, shown.contains("text: £%,.2f\n".format(customer.realTimeBalance() / 100.0)))
        assertTrue(shown, shown.contains("text: £%,.2f\n".format(customer.available() / 100.0)))
        assertTrue(shown, shown.contains("Credit limit £%,.2f".format(customer.creditLimit / 100.0)))
        // the recent transactions list, bound before its rows load, shows them once loaded
        val summary = (home as FragmentActivity).supportFragmentManager.fragments.first { it is AccountSummaryFragment }
        val list = (SignedIn.field(summary, "binding") as FragmentAccountSummaryBinding).recyclerView
        assertTrue(list.visibility == View.VISIBLE && list.adapter!!.itemCount > 0)
    }
}
