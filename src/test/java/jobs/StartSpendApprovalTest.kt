/*
 * Signs in, turns on the spend-approval toggle, marks authentication as required and relaunches
 * the app so it opens on the passcode screen. After the passcode is entered and biometrics are
 * declined, the next activity must be JaltaRixActivity. The test builds that activity from the
 * intent, checks the amount shown and presses its primary button. It then checks that the stub
 * moved the pending payment into the transactions, and closes the screen. The private type helper
 * fills only the enabled digit fields, then settles.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.garderio.FeatureToggleStore
import com.fd.accessplusecs.aqua.R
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
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

/** Unlocking with a card payment waiting for approval opens "was this you?"; approving it lets the payment through. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSpendApprovalTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun pendingPaymentIsApprovedAfterUnlock() {
        // Cast to BaseActivity to reach appState.
        val home = SignedIn.launch(stub) as BaseActivity
        // Set before the relaunch below, so the unlocked app finds it on.
        FeatureToggleStore(home).setPsd2AuthSpend(true) // the app's spend-approval toggle
        home.appState.setAuthenticationRequired() // a new process: the returning user's passcode screen
        val screen = StartApp.launch()
        // type settles after typing, so the biometrics dialog is already showing when the next
        // line looks for it.
        type(screen, StubState.PASSCODE)
        (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // biometrics: not now
        // Settling after the dismissal lets the app start its next activity before it is read.
        StartApp.settle()
        val next = Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(JaltaRixActivity::class.java.name, next.component!!.className)
        // Robolectric records started activities without creating them, so the screen is built
        // from the recorded intent, extras included.
        val decide = Robolectric.buildActivity(JaltaRixActivity::class.java, next).setup().get()
        StartApp.settle()
        // The screen must show the stub's pending amount.
        assertTrue(StartApp.describe(decide).contains("£249.99"))
        // Read before approval, since approving empties pendingAuths and index 0 would then throw.
        val merchant = stub.customer.pendingAuths[0].merchant
        // The click goes to the button's inner buttonBg view.
        StartSignInTest.find(decide.window.decorView, ButtonPrimary::class.java).findViewById<View>(R.id.buttonBg).performClick()
        StartApp.settle()
        assertTrue(StartApp.describe(decide).contains(decide.getString(R.string.psd2_approved_body, merchant)))
        assertTrue(stub.customer.pendingAuths.isEmpty())
        // The approved payment must now be listed under the merchant's name with category
        // "pending".
        assertTrue(stub.customer.txns.any { it.description == merchant && it.category == "pending" }) // the payment went through
        // Collects the views whose text contains "Back to account" and clicks the first; first()
        // throws if there is none.
        ArrayList<View>().also { decide.window.decorView.findViewsWithText(it, "Back to account", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        StartApp.settle()
        assertTrue(decide.isFinishing) // back to the account summary
    }

    /** Types the digits the passcode screen asks for (its enabled fields). */
    private fun type(screen: Activity, passcode: String) {
        // The two arrays line up: fields[i] is the layout whose enabled state says digit i is
        // asked for, and digits[i] is its EditText.
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        for (i in 0 until 6) {
            // The passcode needs at least six characters, because any position up to 5 may be
            // asked for.
            if (screen.findViewById<View>(fields[i]).isEnabled) screen.findViewById<EditText>(digits[i]).setText(passcode[i].toString())
        }
        StartApp.settle()
    }
}
