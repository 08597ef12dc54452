/*
 * Sets up a Direct Debit through the native flow, which the Pay tab offers once the feature
 * toggles are on. The test chooses a fixed amount of 40, enters bank details and confirms. It then
 * checks that the stub stored the account number, the fixedPayment type and the amount. Last, it
 * puts a result fragment with the warning flag in place and checks the notice text it shows. The
 * helpers open, click and press wrap activity building and taps, and each one settles afterwards.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import directdebit.DirectDebitResultFragment
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitActivity

/** A Direct Debit set up natively (amount, bank details, confirm), from the Pay tab of an app whose native Direct Debit toggle is on. */
@RunWith(RobolectricTestRunner::class)
class StartDirectDebitTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    /**
     * Builds the activity an intent names. asSubclass makes a class that is not an activity fail
     * at once with a ClassCastException.
     */
    private fun open(intent: Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        StartApp.settle()
        return screen
    }

    private fun click(parent: View, id: Int) { parent.findViewById<View>(id).performClick(); StartApp.settle() }

    /** Presses the app's button [id] (its face takes the tap). */
    private fun press(screen: Activity, id: Int) = click(screen.findViewById<View>(id), R.id.buttonBg)

    @Test
    fun directDebitSetUpFromThePayTab() {
        val home = SignedIn.launch(stub)
        // the app's own native Direct Debit toggle, read when the Pay tab builds its rows
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("MasterToggle", true).putBoolean("NativeDD", true).putBoolean("FasterPayments", true).commit()
        click(home.window.decorView, R.id.nav_pay)
        Onboarding.touchText(home, "Set up direct debit")
        val dd = open(shadowOf(home).nextStartedActivity)
        assertEquals(DirectDebitActivity::class.java, dd.javaClass)

        // The edit button opens the amount choices. The fixed-amount layout must be chosen before
        // its field is filled.
        press(dd, R.id.button_edit_dd)
        click(dd.window.decorView, R.id.layout_fixed_amount_edit_menu)
        dd.findViewById<EditText>(R.id.edFixedAmount).setText("40")
        click(dd.window.decorView, R.id.chk_dd_selection)  // agrees to the amount, which lets Continue take taps
        assertTrue(dd.findViewById<View>(R.id.btnNextDD).isEnabled)
        press(dd, R.id.btnNextDD)
        dd.findViewById<EditText>(R.id.edSortCode).setText("401276")
        dd.findViewById<EditText>(R.id.edAccountNum).setText("41236587")
        press(dd, R.id.btnNextIBD)
        // The confirm page shows the entered 40 as pounds with two decimals, that is £40.00.
        assertEquals("£40.00", dd.findViewById<TextView>(R.id.tv_dd_confirm_payment_method).text.toString())
        press(dd, R.id.btnConfirmDD)
        assertTrue(StartApp.describe(dd).contains(dd.getString(R.string.dd_manage_edit_success_title)))
        val set = stub.customer.directDebit
        assertEquals("41236587", set.accountNumber)
        assertEquals("fixedPayment", set.amountType)
        // The stub keeps the amount as a double, compared here with zero tolerance.
        assertEquals(40.0, set.otherAmount, 0.0)
        // a change too late for the next payment: its result carries the notice
        (dd as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.dd_fragment_container, DirectDebitResultFragment.newInstance(showWarning = true, cancelled = false)).commit()
        // Settling lets the committed replace take effect before describe reads the screen. The
        // expected notice is the warning string formatted with the word amount.
        StartApp.settle()
        assertTrue(StartApp.describe(dd).contains(dd.getString(R.string.dd_manage_edit_success_notice_warning_sub_title, "amount")))
    }
}
