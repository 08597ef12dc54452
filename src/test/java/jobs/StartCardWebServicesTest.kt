package jobs

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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

/** F7 card web services from My card, signed in: each row opens its page in the web view with the session's auth headers. */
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

    private fun find(view: View, type: Class<out View>): View? =
        if (type.isInstance(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun cardRowsOpenTheirPagesWithAuthHeaders() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_my_card
        StartApp.settle()
        val rows = mapOf(R.id.my_card_item_lost_stolen to "/my-card/lost-and-stolen?mobile=true",
            R.id.my_card_item_view_pin to "/my-card/pin-reminder?mobile=true&sca=true",
            R.id.my_card_item_add_cardholder to "/my-card/additional-cardholders?mobile=true",
            R.id.my_card_item_cli to "/my-card/credit-limit-increases?mobile=mobile-navlinks&version=3&mobile=true",
            R.id.my_card_item_activate_card to "/my-card/card-activation?mobile=true&sca=true")
        for ((row, path) in rows) {
            home.findViewById<View>(row).findViewById<View>(R.id.menu_item_layout_single).performClick()
            StartApp.settle()
            val web = Shadows.shadowOf(find(home.window.decorView, WebView::class.java) as WebView)
            assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith(path))
            assertTrue(web.lastAdditionalHttpHeaders["Authorization"]!!.matches(Regex("Bearer \\S+")))
            assertEquals(Settings.Secure.getString(home.contentResolver, Settings.Secure.ANDROID_ID), web.lastAdditionalHttpHeaders["X-MOBILE-DEVICE-ID"])
            home.onBackPressed()
            StartApp.settle()
        }
    }
}
