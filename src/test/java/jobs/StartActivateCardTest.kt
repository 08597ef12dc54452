package jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.StartApp
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.toSignAgreement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

/** Boarded, the new customer opts into biometrics, tries the wallet and goes on to the account home.
 * activating the card then asks for the passcode (step-up 1002); a wrong answer is refused with a message. */
@RunWith(RobolectricTestRunner::class)
class StartActivateCardTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun boardedCustomerChoosesBiometricsAndReachesTheHome() {
        val screen = toSignAgreement()
        tap(screen, "actionButton")
        tap(screen, "cancelButton")
        tap(screen, "buttonNo")
        tap(screen, "secondButton")
        tap(screen, "firstButton")                 // accept: boarded, on to the wallet step
        tap(screen, "confirmButton")               // use biometrics
        tap(screen, "offerBiometricsBox")          // add the card to the wallet: the new card, still to activate, goes to it
        assertTrue(shadowOf(screen).nextStartedActivity.hasExtra("extra_issuer_token_id"))
        tap(screen, "continueButton")              // go on without it
        assertTrue(stub.lastApplication().customer != null)
        assertEquals(MainTabsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val customer = stub.lastApplication().customer!!
        val activation = Robolectric.buildActivity(CardActivationActivity::class.java).setup().get() // the welcome menu's "activate"
        StartApp.settle()
        activation.findViewById<EditText>(R.id.ed_card_activation_enter_card_number).apply { setText("5555444433331111") }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.settle()
        val ask = shadowOf(activation).nextStartedActivityForResult
        assertEquals(1002, ask.requestCode)
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, ask.intent).setup().get()
        StartApp.settle()
        assertEquals(View.VISIBLE, passcode.findViewById<View>(R.id.layout_passcode_input).visibility) // the digits to type into
        val wrong = customer.passcode.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        StartUnlockTest().type(passcode, wrong)
        val refused = StartApp.describe(passcode)
        assertTrue(refused, refused.contains(passcode.getString(R.string.error_generic_message)))
        assertEquals(2, customer.passcodeAttempts)
        assertEquals(View.GONE, passcode.findViewById<View>(R.id.progressbar_passcode_signin).visibility)
    }
}
