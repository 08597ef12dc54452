/*
 * Signs in, then marks authentication required so that a new launch lands on the passcode screen,
 * as it would for a returning user. Tapping switch user and confirming the dialog must restart at
 * the splash screen and leave authentication required. The stored passcode must be gone, and the
 * next launch must show the username screen. The asserts read appState from the first signed-in
 * activity, so the changes made from the passcode screen show up there too.
 */
package jobs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** On the returning user's passcode screen, "switch user" forgets this customer; the app then asks for a username. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPasscodeSwitchUserTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun switchUserFromThePasscodeScreenGoesBackToTheUsernameScreen() {
        val home = SignedIn.launch(stub) as BaseActivity
        home.appState.setAuthenticationRequired() // a new process: the returning user's passcode screen
        val screen = StartApp.launch()
        // Fails if the launch does not follow the authentication-required state set just above.
        assertTrue(screen is PasscodeActivity)
        screen.findViewById<android.view.View>(R.id.button_passcode_switch_user).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // the app goes back to its start, which now asks for a username
        assertEquals(SplashActivity::class.java.name, Shadows.shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(AppNavigator.AuthState.AUTHENTICATION_REQUIRED, home.appState.getAuthState())
        // Both the auth state and the stored passcode must be cleared; the final launch then
        // checks that the username screen comes up.
        assertFalse(home.appState.hasPasscode())
        assertTrue(StartApp.launch() is LoginPSD2Activity)
    }
}
