package jobs

import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.webview.NativeBridge

/**
 * when the credit limit increase page (My card) tells the app the increase went through, the app asks
 * the store's in-app review service for the rating prompt; within a day it doesn't ask again. The store's
 * review service is not on this host: what is checked is the app's request to it.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppRatingTest {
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
    fun successfulLimitIncreaseAsksForARatingOncePerDay() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_my_card
        StartApp.settle()
        home.findViewById<View>(R.id.my_card_item_cli).findViewById<View>(R.id.menu_item_layout_single).performClick()
        StartApp.settle()
        val web = find(home.window.decorView) as WebView
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("/my-card/credit-limit-increases"))
        val page = shadowOf(web).getJavascriptInterface(NativeBridge.SCRIPT_INTERFACE_NAME) as NativeBridge
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedService != null) { } // services the app started before this
        page.bridgeNativeCallback("successfulCLI")
        StartApp.settle()
        assertEquals("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE", app.nextStartedService?.action)
        page.bridgeNativeCallback("successfulCLI")
        StartApp.settle()
        assertNull(app.nextStartedService)
    }

    private fun find(view: View): View? = if (view is WebView && view.isShown) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
