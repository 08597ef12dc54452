/*
 * Checks that each web link on the PSD2 login screens starts WebViewActivity with a URL extra
 * holding the expected path. The forgotten-username and register links sit on the first screen.
 * The store-card password link appears only after the stub's store-card customer's username is
 * entered, and the passcode link only after the password, so the steps must run in this order.
 * open() clicks the link, lets the app settle, then takes the next started activity from the
 * shadow's queue.
 */
package jobs

import android.app.Activity
import android.view.View
import com.fd.accessplusecs.aqua.R
import com.google.android.material.textfield.TextInputEditText
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** The login screens' web links (forgotten username, register, forgotten password, reset passcode) open their pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLoginWebLinksTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    /** Taps the link and returns the address of the web page it opened. */
    private fun open(login: Activity, link: Int): String {
        login.findViewById<View>(link).performClick()
        StartApp.settle()
        // Each call removes the intent it reads, so every link is checked against its own intent.
        val next = Shadows.shadowOf(login).nextStartedActivity!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("URL")!!
    }

    @Test
    fun loginWebLinksOpenTheirPages() {
        val login = StartApp.launch()
        // contains rather than equals, so only the path piece is pinned, not the host or query.
        assertTrue(open(login, R.id.button_login_psd2_forgot_username).contains("retrieve-username"))
        assertTrue(open(login, R.id.button_login_psd2_create_account_link).contains("/register"))
        // a store card's password page, then its passcode page
        val shopper = stub.storeCardCustomer
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(shopper.username)
        StartSignInTest.tapContinue(login)
        assertTrue(open(login, R.id.button_login_psd2_forgot_store_card_password).contains("reset-password"))
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(shopper.password)
        StartSignInTest.tapContinue(login)
        assertTrue(open(login, R.id.button_login_psd2_forgot_passcode).contains("reset-passcode"))
    }
}
