/*
 * Covers the login outcomes that the stub backend drives through its customer status and
 * passcode-attempt count. Each test changes the shared StubState set up once in host() and reaches
 * the login flow through the StartApp and StartSignInTest helpers. Most tests then check the
 * warning or dialog title and the web page that opens. For a deregistered user, the test checks a
 * restart at the splash screen with authentication required instead. Stub state persists across
 * tests, so every test sets the customer status first.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import com.google.android.material.textfield.TextInputEditText
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/**
 * the last wrong passcode locks the account; the login screens then warn and send the customer to unlock it on the web.
 * A suspended account is sent to contact us; a deregistered user is switched out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLoginWarningsTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    /** The address of the web page the screen opened. */
    private fun openedPage(login: Activity): String {
        // nextStartedActivity removes the intent from the shadow's queue, so call this once per
        // opened page; the !! fails the test when nothing was started.
        val next = Shadows.shadowOf(login).nextStartedActivity!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        // The page address travels as the "URL" string extra.
        return next.getStringExtra("URL")!!
    }

    /** From the start, the seeded username alone; returns the login screen and the dialog it answers with. */
    private fun username(): Pair<Activity, AlertDialog> {
        val login = StartApp.launch()
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(StubState.USERNAME)
        StartSignInTest.tapContinue(login)
        // ShadowDialog lists every dialog shown so far, so the last one still showing is taken as
        // the answer to this username; the cast fails if it is not an AlertDialog.
        return login to ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog
    }

    /**
     * Reads the title through appcompat's alertTitle id; the !! fails when the dialog has no title
     * view.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun lastWrongPasscodeLocksTheAccountAndUnlockOpensItsPage() {
        stub.customer.status = "active"
        stub.customer.passcodeAttempts = 2 // one wrong try already
        // Shifts each digit up by one and wraps 9 to 0, so every digit differs from the seeded
        // passcode: 123490 would become 234501.
        val wrong = StubState.PASSCODE.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        val login = StartSignInTest.signIn(stub, wrong)
        // the warning's Review details goes back to the passcode; a second wrong one goes on to the code page alone
        Onboarding.touchText(login, login.getString(R.string.login_psd2_warning_label_review_details))
        StartSignInTest.typePasscode(login, wrong)
        Onboarding.touch(login, "button_login_psd2_log_in")
        val passcodeTitle = login.findViewById<View>(R.id.textview_login_psd2_passcode_title)
        // The code page counts as shown when the first code box is visible and the passcode title
        // is not; describe(login) is only the failure message.
        assertTrue(StartApp.describe(login), login.findViewById<View>(R.id.edittext_otp_code_1).isShown && !passcodeTitle.isShown)
        // The code the stub last sent to the seeded mobile fills the six boxes one character each,
        // so a code shorter than six characters would throw here.
        val code = stub.lastCodeSentTo(StubState.MOBILE)!!
        val otp = intArrayOf(R.id.edittext_otp_code_1, R.id.edittext_otp_code_2, R.id.edittext_otp_code_3,
            R.id.edittext_otp_code_4, R.id.edittext_otp_code_5, R.id.edittext_otp_code_6)
        for (i in 0 until 6) login.findViewById<EditText>(otp[i]).setText(code[i].toString())
        Onboarding.touch(login, "button_login_psd2_log_in")
        // The stub marks the customer locked only once the code is submitted after the wrong
        // passcode.
        assertTrue(stub.customer.locked)
        val shown = StartApp.describe(login)
        assertTrue(shown, !passcodeTitle.isShown && !login.findViewById<View>(R.id.edittext_otp_code_1).isShown)
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_title_account_locked)))
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_unlock_account)))
        // Continue on the locked warning is what opens the unlock page.
        StartSignInTest.tapContinue(login)
        assertTrue(openedPage(login).endsWith("/unlock-account?mobile=true"))

        // the locked customer starts again: the username alone is met with the account-locked dialog
        val (again, dialog) = username()
        assertEquals(again.getString(R.string.error_account_locked_title), dialog.title())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(openedPage(again).endsWith("/unlock-account?mobile=true"))
    }

    @Test
    fun suspendedAccountIsToldToContactUsWhichOpensTheHelpPage() {
        stub.customer.status = "suspended"
        val (login, dialog) = username()
        assertEquals(login.getString(R.string.error_account_suspended_title), dialog.title())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The suffix is matched as a whole, query string included.
        assertTrue(openedPage(login).endsWith("/help/help-and-support?mobile=mobile-navlinks&mobile=true"))
    }

    @Test
    fun deregisteredUserIsSwitchedOutAndTheAppStartsAgain() {
        stub.customer.status = "deregistered"
        val (login, dialog) = username()
        assertEquals(login.getString(R.string.deregistered_popup_title), dialog.title())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // A deregistered user goes back to the splash screen with the login screen finishing and
        // authentication required, so a fresh launch lands on the username screen.
        assertEquals(SplashActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
        assertEquals(AuthState.AUTHENTICATION_REQUIRED, (login as BaseActivity).appState.getAuthState())
        assertTrue(StartApp.launch() is LoginPSD2Activity)
    }
}
