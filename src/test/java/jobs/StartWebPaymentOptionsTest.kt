/*
 * Drives the signed-in app under Robolectric against a stub backend and checks that both web
 * payment options open in a web view that carries the session token. The Pay tab path clicks the
 * nav item and touches the Direct Debit text. The deep-link path hands a mobilelink URL to the
 * deep link activity and opens the activity it starts. Both paths end by reading the URL and
 * Authorization header that the shadow WebView last loaded.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fd.accessplusecs.aqua.R
import host.Backend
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
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** The web payment options (Direct Debit, balance transfer) from the Pay tab and by deep link, opened with the session. */
@RunWith(RobolectricTestRunner::class)
class StartWebPaymentOptionsTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // Stores a fixed Android ID in the emulated secure settings once, before any test
            // launches an activity.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    private fun click(parent: View, id: Int) { parent.findViewById<View>(id).performClick(); StartApp.settle() }

    /**
     * Depth-first search that returns the view itself if it has the type. Otherwise it returns the
     * first match among a ViewGroup's children in child order, or null when nothing matches or the
     * view is not a group.
     */
    private fun find(view: View, type: Class<out View>): View? =
        if (type.isInstance(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Builds the activity class named in the intent's component and runs it through setup. The !!
     * fails at once on an intent with no explicit component.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { StartApp.settle() }

    /** Follows a mobilelink deep link through the app's router to the screen it opens. */
    private fun follow(from: Activity, link: String): Activity =
        open(shadowOf(open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(from, NewDayDeepLinkActivity::class.java))).nextStartedActivity)

    /** The page the visible web view loaded, and the session token it was sent with. */
    private fun page(screen: Activity): Pair<String, String?> =
        shadowOf(find(screen.window.decorView, WebView::class.java) as WebView).let { it.lastLoadedUrl to it.lastAdditionalHttpHeaders["Authorization"] }

    @Test
    fun webOptionsOpenFromThePayTabAndByLink() {
        val home = SignedIn.launch(stub)
        click(home.window.decorView, R.id.nav_pay)
        Onboarding.touchText(home, "Set up direct debit")  // the web page
        // Declared with var so the deep link's page can be read into the same names further down.
        var (url, auth) = page(home)
        // The URL doubles as the failure message, so a mismatch shows the page that was actually
        // loaded.
        assertTrue(url, url.endsWith("/aqua/payments-and-transfers/direct-debit?mobile=mobile-navlinks&mobile=true"))
        // Checks only for "Bearer" followed by non-space text. The !! throws if the load sent no
        // Authorization header.
        assertTrue(auth!!.matches(Regex("Bearer \\S+")))

        // follow opens the router with the link and then opens the activity the router started.
        // That second activity is the one holding the bottom navigation.
        val tabs = follow(home, "mobilelink://aqua/payments-and-transfers/balance-transfer")
        assertEquals(R.id.nav_pay, tabs.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId)
        page(tabs).let { url = it.first; auth = it.second }
        // Unlike the Direct Debit page, this URL also ends with tmx=true&sca=true.
        assertTrue(url, url.endsWith("/aqua/payments-and-transfers/balance-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true"))
        assertTrue(auth!!.matches(Regex("Bearer \\S+")))
    }
}
