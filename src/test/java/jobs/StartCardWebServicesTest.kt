/*
 * Signs in, opens the My card tab, and for each of five rows checks the label, taps the row, and
 * inspects the last load of the first WebView in the window. Each load must end with the row's
 * path and carry a Bearer authorization header and the device id that secure settings return; back
 * and a settle return to the tab before the next row.
 */
package jobs

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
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

/** Card web services from My card, signed in: each row, under its label, opens its page in the web view with the session's auth headers. */
@RunWith(RobolectricTestRunner::class)
class StartCardWebServicesTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    /**
     * Depth-first search for the first view of the given class, the starting view included; null
     * when none matches.
     */
    private fun find(view: View, type: Class<out View>): View? =
        if (type.isInstance(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun cardRowsOpenTheirPagesWithAuthHeaders() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_my_card
        StartApp.settle()
        // Each triple holds the row's id, its label's string id, and the suffix the loaded URL
        // must end with, query included, so parameter order matters.
        val rows = listOf(Triple(R.id.my_card_item_lost_stolen, R.string.label_lost_or_stolen, "/my-card/lost-and-stolen?mobile=true"),
            Triple(R.id.my_card_item_view_pin, R.string.label_pin_reminder, "/my-card/pin-reminder?mobile=true&sca=true"),
            Triple(R.id.my_card_item_add_cardholder, R.string.label_additional_card_holders, "/my-card/additional-cardholders?mobile=true"),
            Triple(R.id.my_card_item_cli, R.string.label_credit_limit_increase, "/my-card/credit-limit-increases?mobile=mobile-navlinks&version=3&mobile=true"),
            Triple(R.id.my_card_item_activate_card, R.string.label_card_activation, "/my-card/card-activation?mobile=true&sca=true"))
        for ((id, label, path) in rows) {
            val row = home.findViewById<View>(id)
            assertEquals(home.getString(label), row.findViewById<TextView>(R.id.menu_item_text).text.toString())
            row.findViewById<View>(R.id.menu_item_layout_single).performClick()
            StartApp.settle()
            // The cast fails the test when find returns null, meaning no WebView was added.
            val web = Shadows.shadowOf(find(home.window.decorView, WebView::class.java) as WebView)
            assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith(path))
            // The header must be Bearer, one space and a token with no whitespace; the !! fails
            // when the header is absent.
            assertTrue(web.lastAdditionalHttpHeaders["Authorization"]!!.matches(Regex("Bearer \\S+")))
            assertEquals(Settings.Secure.getString(home.contentResolver, Settings.Secure.ANDROID_ID), web.lastAdditionalHttpHeaders["X-MOBILE-DEVICE-ID"])
            // Back leaves the page so the next row is looked up on the tab again.
            home.onBackPressed()
            StartApp.settle()
        }
    }
}
