package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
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
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity

/** After sign-in the customer turns biometric login on; the device stays bound, and the next unlock doesn't offer it again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartBiometricsTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun biometricsTurnedOnAtSignInAreKeptForTheNextUnlock() {
        val login = StartSignInTest.signIn(stub, StubState.PASSCODE)
        val offer = ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog
        assertEquals(login.getString(R.string.enable_biometrics_title), offer.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // turn biometrics on
        StartApp.settle()
        assertEquals(WelcomeActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(1, stub.customer.devices.size) // the backend holds this device, bound to the customer

        stub.customer.showWelcome = false // portal and interstitials already seen
        stub.customer.dismissed.addAll(listOf("direct-debit", "credit-coach"))
        (login as BaseActivity).appState.setAuthenticationRequired() // a new process: the returning user's passcode screen
        val screen = StartApp.launch()
        assertTrue(screen is PasscodeActivity)
        type(screen, StubState.PASSCODE)
        // the binding still validates, and biometrics are on: no second offer, straight home
        assertEquals(MainTabsActivity::class.java.name, Shadows.shadowOf(screen).nextStartedActivity?.component?.className)
        assertEquals(1, stub.customer.devices.size)
    }

    /** Types the digits the passcode screen asks for (its enabled fields). */
    private fun type(screen: Activity, passcode: String) {
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        for (i in 0 until 6) {
            if (screen.findViewById<View>(fields[i]).isEnabled) screen.findViewById<EditText>(digits[i]).setText(passcode[i].toString())
        }
        StartApp.settle()
    }
}
