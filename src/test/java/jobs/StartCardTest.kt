/*
 * Signs in against the stub, switches to the My card tab, checks the card's short number and the
 * rewards label, then toggles the freeze switch twice, each time checking both the stub's card
 * flag and the label the screen shows. The second half builds the card activation screen directly,
 * enters the full number of the card that is already active, answers the passcode request with
 * RESULT_OK, and expects the failure dialog. Each click is followed by StartApp.settle before any
 * state is read.
 */
package jobs

import android.app.Activity
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity

/** My card jobs from the app's start, signed in: the stub's card shows, freeze and unfreeze reach the stub and show;
 * activating the card that is already active shows the failure. */
@RunWith(RobolectricTestRunner::class)
class StartCardTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun myCardFreezesAndUnfreezes() {
        val home = SignedIn.launch(stub)
        // Setting selectedItemId acts as a tap on that item, so the tab's listener shows the card
        // screen.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_my_card
        StartApp.settle()
        val card = stub.customer.primaryCard()
        val shown = StartApp.describe(home)
        println(shown)
        assertTrue(shown, shown.contains(home.getString(R.string.my_card_mini_number, card.lastFour())))
        assertTrue(shown, shown.contains(home.getString(R.string.label_my_rewards)))  // the seeded customer's entitlement
        // Found once inside the freeze row and clicked for both the freeze and the unfreeze.
        val freeze = home.findViewById<View>(R.id.my_card_item_freeze).findViewById<View>(R.id.menu_item_switch)
        freeze.performClick()
        StartApp.settle()
        // Read from the stub's own card object, so the request must have reached the backend, not
        // only the screen.
        assertTrue(card.frozen)
        assertTrue(StartApp.describe(home).contains(home.getString(R.string.my_card_defrost_card)))
        freeze.performClick()
        StartApp.settle()
        assertFalse(card.frozen)
        assertTrue(StartApp.describe(home).contains(home.getString(R.string.my_card_freeze_card)))

        // activating the card, already active: the stub activates none, and the screen shows the failure
        val activation = Robolectric.buildActivity(CardActivationActivity::class.java).setup().get()
        StartApp.settle()
        activation.findViewById<EditText>(R.id.ed_card_activation_enter_card_number).apply { setText(card.number) }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.settle()
        // When a screen was started for a result its OK is fed back; when none was started the let
        // block is skipped.
        shadowOf(activation).nextStartedActivityForResult?.let { shadowOf(activation).receiveResult(it.intent, Activity.RESULT_OK, null) } // passcode accepted
        StartApp.settle()
        // The cast fails the test if the newest dialog is not an appcompat AlertDialog.
        val failed = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Try again later", failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
