/*
 * Starts from a signed-in home, marks the session as needing authentication and relaunches, which
 * must land on the passcode screen. A passcode with every digit shifted is refused with the
 * generic error and no new screen is started. The stub's passcode then unlocks, biometrics are
 * declined, and the wallet prompt opens before home. The companion's skipWalletPrompt is also used
 * by StartTourTest for the same prompt, and type fills only the positions the screen asks for.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.wallet_load.WalletLoadInterstitialActivity

/** A returning user (device bound, session no longer authenticated) unlocks with the passcode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartUnlockTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }

        /** Skips the wallet prompt the app opened with [prompt]; returns the screen it opens next. */
        internal fun skipWalletPrompt(prompt: Intent): Intent {
            // Robolectric only records started intents, so the prompt activity is built from that
            // intent here; tapping skip then records the next intent, which is returned.
            val screen = Robolectric.buildActivity(WalletLoadInterstitialActivity::class.java, prompt).setup().get()
            StartApp.settle()
            screen.findViewById<View>(R.id.button_skip_for_now).performClick()
            StartApp.settle()
            return Shadows.shadowOf(screen).nextStartedActivity
        }
    }

    @Test
    fun wrongPasscodeIsRefusedAndTheRightOneUnlocksToHome() {
        val home = SignedIn.launch(stub) as BaseActivity
        stub.customer.showWelcome = false // portal and interstitials already seen
        stub.customer.dismissed.addAll(listOf("direct-debit", "credit-coach"))
        home.appState.setAuthenticationRequired() // the app's process ends; a new one starts unauthenticated
        val screen = StartApp.launch()
        assertTrue(screen is PasscodeActivity)

        // Each digit goes up by one, with 9 wrapping to 0, so 123459 would become 234560; every
        // position differs, whichever ones the screen asks for.
        type(screen, StubState.PASSCODE.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertTrue(StartApp.describe(screen).contains(screen.getString(R.string.error_generic_message)))
        // The stub's counter reads 2 after this one refused passcode and 3 after the right one.
        assertEquals(2, stub.customer.passcodeAttempts)
        assertNull(Shadows.shadowOf(screen).nextStartedActivity)

        type(screen, StubState.PASSCODE)
        (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // biometrics: not now
        StartApp.settle()
        // the first sign-in counted: the prompt to add the card to the wallet opens; skipped, home follows
        val prompt = Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(WalletLoadInterstitialActivity::class.java.name, prompt.component!!.className)
        assertEquals(MainTabsActivity::class.java.name, skipWalletPrompt(prompt).component!!.className)
        // The passcode screen finishes once it has handed over to the next screen.
        assertTrue(screen.isFinishing)
        assertEquals(3, stub.customer.passcodeAttempts)
    }

    /** Types the digits the screen asks for (its enabled fields). */
    internal fun type(screen: Activity, passcode: String) {
        // A layout's enabled flag marks a position the screen asks for; only those positions get a
        // digit, taken from the same index of passcode, so passcode must reach every enabled
        // position.
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        for (i in 0 until 6) {
            if (screen.findViewById<View>(fields[i]).isEnabled) screen.findViewById<EditText>(digits[i]).setText(passcode[i].toString())
        }
        // Settling lets the screen act on the typed digits before the caller checks the result.
        StartApp.settle()
    }
}
