package jobs

import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioInterstitialActivity

/** I1-I2 credit coach from the app's start, signed in: More › credit coach opens its interstitial. */
@RunWith(RobolectricTestRunner::class)
class StartCreditCoachTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun creditCoachOpensFromMore() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
        StartApp.settle()
        assertTrue(StartInboxTest.tapText(home.window.decorView, home.getString(R.string.label_aqua_coach)))
        // first visit from More: the credit coach's promotion interstitial comes first
        assertEquals(AlveRioInterstitialActivity::class.java.name, Shadows.shadowOf(home).nextStartedActivity.component!!.className)
    }
}
