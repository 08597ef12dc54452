package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.webview.NativeBridge
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Signed in, the PIN reminder page (an SCA page) asks the app for step-up; the passcode screen refuses a wrong answer and reports the right one to the page.
 * three wrong answers at the next step-up lock the account; the app starts again on sign-in with the "account locked" dialog,
 * whose OK opens the unlock page. */
@RunWith(RobolectricTestRunner::class)
class StartStepUpTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun pinReminderPageStepsUpWithThePasscode() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_my_card
        StartApp.settle()
        home.findViewById<View>(R.id.my_card_item_view_pin).findViewById<View>(R.id.menu_item_layout_single).performClick()
        StartApp.settle()
        val web = shadowOf(StartWebContentTest().find(home.window.decorView, WebView::class.java) as WebView)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("sca=true"))
        // what the served page's script does when the PIN needs strong authentication
        (web.getJavascriptInterface("nativeBridge") as NativeBridge).bridgeNotifyApp("SCA_REQUIRED")
        StartApp.settle()
        val ask = shadowOf(home).nextStartedActivityForResult
        assertEquals(PasscodeActivity::class.java.name, ask.intent.component!!.className)
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, ask.intent).setup().get()
        StartApp.settle()
        // the step-up form of the screen: no switch user or forgotten passcode, only the digits asked for
        assertEquals(View.GONE, passcode.findViewById<View>(R.id.button_passcode_switch_user).visibility)
        assertEquals(View.GONE, passcode.findViewById<View>(R.id.button_passcode_forgot_code).visibility)

        StartUnlockTest().type(passcode, StubState.PASSCODE.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        val refused = StartApp.describe(passcode)
        println(refused)
        assertTrue(refused, refused.contains(passcode.getString(R.string.error_generic_message)))
        assertEquals(2, stub.customer.passcodeAttempts)

        StartUnlockTest().type(passcode, StubState.PASSCODE)
        assertTrue(passcode.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(passcode).resultCode)
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, null)
        StartApp.settle()
        assertEquals("didAuthenticateUser(true)", web.lastEvaluatedJavascript)
        assertEquals(3, stub.customer.passcodeAttempts)

        (web.getJavascriptInterface("nativeBridge") as NativeBridge).bridgeNotifyApp("SCA_REQUIRED")
        StartApp.settle()
        val again = Robolectric.buildActivity(PasscodeActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        StartApp.settle()
        repeat(3) { StartUnlockTest().type(again, StubState.PASSCODE.map { '0' + (it - '0' + 1) % 10 }.joinToString("")) }
        assertTrue(stub.customer.locked)
        // the lock ends the step-up: its screen closes and the app goes back to its start
        assertTrue(again.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        shadowOf(again).clearNextStartedActivities() // the step-up screens this test opened itself
        val before = ShadowDialog.getShownDialogs().size
        val login = StartApp.launch() // the app starts again: sign-in, with the "account locked" dialog
        assertTrue(login is LoginPSD2Activity)
        val shown = ShadowDialog.getShownDialogs().drop(before)
        val titles = shown.map { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() }
        assertTrue(titles.toString(), titles.contains(home.getString(R.string.error_account_locked_title)))
        // its OK opens the unlock page; the sign-in screen stays beneath it, without an error
        (shown[titles.indexOf(home.getString(R.string.error_account_locked_title))] as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        val after = StartApp.describe(login)
        assertTrue(after, !after.contains(login.getString(R.string.error_generic_message)))
        val page = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("URL")!!.endsWith("/unlock-account?mobile=true"))
    }
}
