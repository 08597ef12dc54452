/*
 * Checks deep-link routing for a customer who is already signed in. A view intent carrying the
 * transactions-and-statements route goes to the deep-link activity. The screen that activity
 * starts is built from its intent, and the test asserts that its bottom navigation has the
 * transactions tab selected.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** From the signed-in app: a mobilelink deep link opens the home screen on the tab its route names. */
@RunWith(RobolectricTestRunner::class)
class StartDeepLinkTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // A fixed secure Android ID is written once for the class, so each run reads the same
            // device identifier.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun deepLinkOpensItsTab() {
        SignedIn.launch(stub)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://transactions-and-statements"))
        val router = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, link).setup().get()
        StartApp.settle()
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val tabs = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        StartApp.settle()
        val nav = tabs.findViewById<BottomNavigationView>(R.id.bottom_nav_main)
        // On failure, the assertion message carries StartApp.describe's account of the tabs
        // screen.
        assertEquals(StartApp.describe(tabs), R.id.nav_transactions, nav.selectedItemId)
    }
}
