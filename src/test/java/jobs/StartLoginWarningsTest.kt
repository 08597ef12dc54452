package jobs

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** B6: the last wrong passcode locks the account; the login screens then warn and send the customer to unlock it on the web. */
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
        val next = Shadows.shadowOf(login).nextStartedActivity!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("URL")!!
    }

    @Test
    fun lastWrongPasscodeLocksTheAccountAndUnlockOpensItsPage() {
        stub.customer.passcodeAttempts = 1 // two wrong tries already
        val wrong = StubState.PASSCODE.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        val login = StartSignInTest.signIn(stub, wrong)
        assertTrue(stub.customer.locked)
        val shown = StartApp.describe(login)
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_title_account_locked)))
        assertTrue(shown, shown.contains(login.getString(R.string.login_psd2_warning_unlock_account)))
        StartSignInTest.tapContinue(login)
        assertTrue(openedPage(login).endsWith("/unlock-account?mobile=true"))

        // the locked customer starts again: the username alone is met with the account-locked dialog
        val again = StartApp.launch()
        StartSignInTest.find(again.window.decorView, TextInputEditText::class.java).setText(StubState.USERNAME)
        StartSignInTest.tapContinue(again)
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog
        assertEquals(again.getString(R.string.error_account_locked_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(openedPage(again).endsWith("/unlock-account?mobile=true"))
    }
}
