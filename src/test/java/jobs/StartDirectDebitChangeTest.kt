/*
 * Exercises managing a Direct Debit the stub already holds: class setup gives it bank details and
 * a start twenty days ahead. The test turns the feature toggles on, opens Direct Debit from the
 * Pay tab and edits it to the full statement balance. It checks that the stub records fullBalance,
 * then reopens the screen and cancels, after which the stub holds none. The helpers click, press
 * and text wrap view lookups, and each tap is followed by StartApp.settle. The helper turn
 * recreates the activity through Robolectric's controller, as a rotation does.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubbackend.StubState

/** A Direct Debit held at the backend shown, changed to the full balance, then cancelled, from the Pay tab. */
@RunWith(RobolectricTestRunner::class)
class StartDirectDebitChangeTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
            // This is set before any test runs. The manage screen's fields are checked later
            // against these same strings.
            stub.customer.directDebit = StubState.DirectDebit().apply {
                accountName = "Account holder"; accountNumber = "41236587"; sortCode = "401276"; start = LocalDate.now().plusDays(20)
            }
        }
    }

    private fun click(parent: View, id: Int) { parent.findViewById<View>(id).performClick(); StartApp.settle() }

    /**
     * The app's buttons take taps on their inner buttonBg view, so press clicks that child of the
     * view with the given id.
     */
    private fun press(screen: Activity, id: Int) = click(screen.findViewById<View>(id), R.id.buttonBg)

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Turns the phone: the screen is made again from its saved state, as the device does; returns the new one. */
    private fun turn(screen: Activity): Activity = (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        .get(shadowOf(screen)) as ActivityController<*>).recreate().get().also { StartApp.settle() }

    /** Opens Direct Debit from the Pay tab row, as the customer taps it. */
    private fun openDirectDebit(home: Activity): Activity {
        // Touches the Pay tab row by its visible text. The activity the row starts is then built
        // from that intent.
        Onboarding.touchText(home, "Set up direct debit")
        val intent: Intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { StartApp.settle() }
    }

    @Test
    fun directDebitChangedThenCancelled() {
        val home = SignedIn.launch(stub)
        val app = RuntimeEnvironment.getApplication()
        // The toggles are written after sign-in but before the Pay tab is opened, so the tab is
        // built with them on.
        app.getSharedPreferences(app.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("MasterToggle", true).putBoolean("NativeDD", true).putBoolean("FasterPayments", true).commit()
        click(home.window.decorView, R.id.nav_pay)

        var dd = openDirectDebit(home)
        assertEquals("41236587", text(dd, R.id.tv_dd_manage_acct_number))  // what the backend holds
        assertEquals("401276", text(dd, R.id.tv_dd_manage_sort_code))
        assertEquals("Minimum Payment", text(dd, R.id.tv_dd_manage_payment_method))
        press(dd, R.id.button_edit_dd)
        // the statement's figures, as a customer reads them
        assertEquals("£%.2f".format(stub.customer.minimumDue() / 100.0), text(dd, R.id.dd_edit_menu_payment_requested_amount))
        // The due date must read as a two-digit day, a capitalised month of three or four letters,
        // and a four-digit year. The text itself is the failure message.
        assertTrue(text(dd, R.id.dd_edit_menu_due_date), text(dd, R.id.dd_edit_menu_due_date).matches(Regex("\\d{2} [A-Z][a-z]{2,3} \\d{4}")))
        // Both choosing the full-balance layout and ticking the agreement box come before Next.
        // Together they lead to the fullBalance amount type the stub records later.
        click(dd.window.decorView, R.id.layout_full_statement_balance_edit_menu)
        click(dd.window.decorView, R.id.chk_dd_selection)
        press(dd, R.id.btnNextDD)
        assertEquals("41236587", text(dd, R.id.edAccountNum))  // the held bank details, offered again
        press(dd, R.id.btnNextIBD)
        press(dd, R.id.btnConfirmDD)
        assertTrue(StartApp.describe(dd).contains(dd.getString(R.string.dd_manage_edit_success_title)))
        assertEquals("fullBalance", stub.customer.directDebit.amountType)
        press(dd, R.id.btn_success_done)
        // Done finishes the activity, so the second pass opens a fresh Direct Debit screen from
        // the Pay tab row.
        assertTrue(dd.isFinishing)

        dd = openDirectDebit(home)
        click(dd.window.decorView, R.id.textview_dd_cancel)
        // The cancel link swaps the main title to the cancel wording. The same edit button then
        // confirms the cancellation.
        assertEquals(dd.getString(R.string.dd_manage_cancel_dd), text(dd, R.id.tv_dd_manage_main_title))
        press(dd, R.id.button_edit_dd)
        assertTrue(StartApp.describe(dd).contains(dd.getString(R.string.dd_manage_cancelled_success_title)))
        // On cancel the stub drops the Direct Debit altogether, so the field becomes null.
        assertNull(stub.customer.directDebit)
        // the phone turned on it: going back through the screens that brings, none says the Direct Debit is set up
        dd = turn(dd)
        // Three back presses walk through the screens the recreated activity restores. After each
        // one, the edit-success title must not appear anywhere on screen.
        repeat(3) {
            dd.onBackPressed(); StartApp.settle()
            assertFalse(StartApp.describe(dd).contains(dd.getString(R.string.dd_manage_edit_success_title)))
        }
    }
}
