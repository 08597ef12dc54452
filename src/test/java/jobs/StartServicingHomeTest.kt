package jobs

import android.app.Activity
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

/**
 * K1 the servicing home, signed in. The app picks it as home only for the brand that its brand check names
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
    fun servicingHomeShowsTheStubsAccountSummary() {
        val shown = StartApp.describe(servicingHome())
        println(shown)
        val customer = stub.customer
        assertTrue(shown, shown.contains(pounds(customer.available())) && shown.contains(pounds(customer.creditLimit)))
        assertTrue(shown, shown.contains(pounds(customer.minimumDue())))
    }
}
