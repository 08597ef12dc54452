/*
 * Signs in, then four times marks authentication as required and relaunches to the returning
 * user's passcode screen. Each launch must end with MainTabsActivity started. On the first three
 * launches the biometrics dialog is declined; on the fourth nothing is answered, so home is
 * reached with no offer in the way. The welcome and two interstitials are turned off at the stub
 * first, so only the biometrics offer stands between unlock and home.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** The biometrics rule: each "not now" to the biometrics offer is counted, and after three the app stops offering it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartBiometricsRefusalTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun afterThreeRefusalsBiometricsAreNoLongerOffered() {
        val home = SignedIn.launch(stub) as BaseActivity
        stub.customer.showWelcome = false
        stub.customer.dismissed.addAll(listOf("direct-debit", "credit-coach"))
        // refusal takes the values 0 to 3, giving four launches: three with a refusal, and one
        // checking that the offer is gone.
        for (refusal in 0..3) {
            home.appState.setAuthenticationRequired() // a new process: the returning user's passcode screen
            val screen = StartApp.launch()
            type(screen, StubState.PASSCODE)
            if (refusal < 3) {
                (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // not now
                StartApp.settle()
            }
            var next = Shadows.shadowOf(screen).nextStartedActivity
            if (refusal == 0) next = StartUnlockTest.skipWalletPrompt(next) // the first sign-in counted also offers the wallet, skipped
            assertEquals(MainTabsActivity::class.java.name, next?.component?.className)
        }
    }

    /** Types the digits the passcode screen asks for (its enabled fields). */
    private fun type(screen: Activity, passcode: String) {
        // fields and digits pair up by index: layout i decides whether edit text i is filled, with
        // the passcode's character at i. So the passcode needs a character for every enabled
        // position.
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        for (i in 0 until 6) {
            if (screen.findViewById<View>(fields[i]).isEnabled) screen.findViewById<EditText>(digits[i]).setText(passcode[i].toString())
        }
        // Settles once all enabled digits are in, so the screen's response is in place before the
        // caller reads the next started activity.
        StartApp.settle()
    }
}
