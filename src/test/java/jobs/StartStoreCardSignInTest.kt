/*
 * Drives a store-card sign-in through the launched app against a stub backend that is started once
 * for the class. A wrong password must bring up the store-card invalid-credentials alert. After
 * that, the right password reaches the passcode page, only the enabled digit fields are filled and
 * biometrics are declined. The test then checks the stub's attempt count, the bound device and the
 * move to the welcome screen. Last, it marks the session as needing authentication, relaunches,
 * and checks that the unlock screen's forgotten-passcode button starts a page whose extras mention
 * the reset path.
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
import org.junit.Assert.assertNull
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
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity

/** A store-card customer signs in with username and password, then passcode digits (no one-time code). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartStoreCardSignInTest {
    companion object {
        /**
         * Set once in host before any test runs, then read by enterPassword and by the test, so
         * every test in the class shares the same stub state.
         */
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    /**
     * Types the store-card customer's username and taps log in, then looks the text field up again
     * so it finds the password page's field, fills it and continues.
     */
    private fun enterPassword(login: Activity, password: String) {
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(stub.storeCardCustomer.username)
        Onboarding.touch(login, "button_login_psd2_log_in")
        StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText(password) // the password page
        StartSignInTest.tapContinue(login)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        val shopper = stub.storeCardCustomer
        val login = StartApp.launch()
        // Appending x makes the password wrong while keeping the right value for the second try
        // below.
        enterPassword(login, shopper.password + "x")
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(login.getString(R.string.error_login_psd2_storecard_invalid_credentials),
            refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The stub's counter reads 2 after this one refused password; the right one later takes it
        // to 3.
        assertEquals(2, shopper.passwordAttempts)
        Onboarding.touch(refused.getButton(DialogInterface.BUTTON_POSITIVE)) // back to the username page
        enterPassword(login, shopper.password)
        // Nothing has been started yet, because the passcode page that follows is read from this
        // same login activity.
        assertNull(Shadows.shadowOf(login).nextStartedActivity)
        // the passcode page asks for some of the digits
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        // Each of the six positions gets a digit only when its layout is enabled, so only the
        // digits the page asks for are typed; index i takes the same position from the passcode
        // string.
        for (i in 0 until 6) {
            if (login.findViewById<View>(fields[i]).isEnabled) login.findViewById<EditText>(digits[i]).setText(shopper.passcode[i].toString())
        }
        StartSignInTest.tapContinue(login)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // biometrics: not now
        StartApp.settle()
        // The right password adds one more attempt, taking the count from 2 to 3.
        assertEquals(3, shopper.passwordAttempts)
        assertEquals(1, shopper.devices.size) // signed in: this device is now bound to the store-card customer
        assertEquals(WelcomeActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)

        // back later, the unlock screen's "forgotten passcode" opens the store card's reset page
        (login as BaseActivity).appState.setAuthenticationRequired()
        val unlock = StartApp.launch()
        // With authentication required, the launch lands on the passcode screen rather than on the
        // login.
        assertTrue(unlock is PasscodeActivity)
        unlock.findViewById<View>(R.id.button_passcode_forgot_code).performClick()
        val page = Shadows.shadowOf(unlock).nextStartedActivity.extras!!
        // Every extra's value is joined into one string, so the check does not depend on which key
        // carries the address; the same string is the failure message.
        val shown = page.keySet().map { page.get(it) }.toString()
        assertTrue(shown, shown.contains("/recovery/reset-passcode"))
    }
}
