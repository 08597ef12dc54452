package jobs

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListFragment
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

/** D1/D2: the Transactions tab lists the stub's transactions; tapping one shows its details (D3). */
@RunWith(RobolectricTestRunner::class)
class StartTransactionsTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun transactionsTabListsTheStubsTransactionsAndOpensOne() {
        val home = SignedIn.launch(stub) as FragmentActivity
        home.findViewById<View>(home.resources.getIdentifier("nav_transactions", "id", home.packageName)).performClick()
        StartApp.settle()
        val shown = StartApp.describe(home)
        println(shown)
        val recent = stub.customer.txns.filter { it.statementId == null }.reversed()
        for (t in recent) assertTrue(shown, shown.contains("text: £%.2f\n".format(t.amount / 100.0)))
        assertTrue(shown, shown.contains(recent[0].description.lowercase().replaceFirstChar { it.uppercase() }))

        val list = home.supportFragmentManager.fragments.first { it is TransactionsListFragment }.requireView().find { it is RecyclerView } as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { it is TransactionItem }.performClick()
        StartApp.settle()
        val details = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        println(details)
        assertTrue(details, details.contains(recent[0].description) && details.contains("£%.2f".format(recent[0].amount / 100.0)))
        assertTrue(details, details.contains(recent[0].ref) && details.contains("Pending"))
    }

    private fun View.find(what: (View) -> Boolean): View? = if (what(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(what) } }

    private fun texts(v: View): String = if (v is TextView) "${v.text}\n"
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } } ?: ""
}
