package jobs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.ui.orion.account_summary.TransactionDisplay

/**
 * the servicing home, signed in. The app picks it as home only for the brand that its brand check names
 * (AppState.isBipBrand compares the built brand, not a runtime flag), so it is started here as the navigator
 * starts it for that brand (HOME_ACTIVITY).
 */
@RunWith(RobolectricTestRunner::class)
class StartServicingHomeTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }

        fun servicingHome(): Activity {
            SignedIn.launch(stub)
            val home = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
            StartApp.settle()
            return home
        }

        fun pounds(pence: Long) = "£%,.2f".format(pence / 100.0)
    }

    @Test
    fun servicingHomeShowsTheStubsAccountSummaryAndARefreshedPurchase() {
        val home = servicingHome()
        val shown = StartApp.describe(home)
        println(shown)
        val customer = stub.customer
        assertTrue(shown, shown.contains(pounds(customer.available())) && shown.contains(pounds(customer.creditLimit)))
        assertTrue(shown, shown.contains(pounds(customer.minimumDue())))
        // a new purchase: the swipe down picks it up for the preview and the older transactions
        stub.customer.txns.add(StubState.Txn().apply {
            id = "TX-NEW"; category = "transaction"; description = "BOOTS 0042"; amount = 1250; effective = stub.today; ref = "7042"
        })
        var refresh = home.findViewById<View>(R.id.transactions_recycler_view).parent
        while (refresh !is SwipeRefreshLayout) refresh = refresh.parent
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        StartApp.settle()
        assertTrue(home.findViewById<RecyclerView>(R.id.transactions_recycler_view).childCount > 0) // the preview draws its rows
        val list = home.findViewById<RecyclerView>(R.id.transactions_recycler_view).adapter!!
        @Suppress("UNCHECKED_CAST")
        val preview = SignedIn.field(list, "transactions") as List<TransactionDisplay>
        assertTrue(preview.any { it.transaction?.description == "BOOTS 0042" })
        home.findViewById<View>(R.id.button_view_older_transactions).performClick()
        StartApp.settle()
        val older = StartApp.describe(home)
        assertTrue(older, older.lowercase().contains("boots 0042"))
    }
}
