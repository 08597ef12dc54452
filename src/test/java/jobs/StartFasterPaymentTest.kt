package jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivity

/** Pay by bank transfer from the Pay tab, its result shown on return from the bank by deep link. */
@RunWith(RobolectricTestRunner::class)
class StartFasterPaymentTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    private fun open(intent: Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        StartApp.settle()
        return screen
    }

    /** Turns the phone: the screen is made again from its saved state, as the device does; returns the new one. */
    private fun turn(screen: Activity): Activity = (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        .get(shadowOf(screen)) as ActivityController<*>).recreate().get().also { StartApp.settle() }

    private fun shown(v: View): String = if (v.visibility != View.VISIBLE) "" else when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { shown(v.getChildAt(it)) }
        else -> ""
    }

    private fun tapRow(screen: Activity, row: Int) = click(screen.findViewById<View>(row), R.id.menu_item_layout_double)

    private fun click(parent: View, id: Int) { parent.findViewById<View>(id).performClick(); StartApp.settle() }

    /** Presses the app's button [id] (its face takes the tap). */
    private fun press(screen: Activity, id: Int) = click(screen.findViewById<View>(id), R.id.buttonBg)

    @Test
    fun payOnlineGoesToTheBankAndShowsTheResultOnReturn() {
        val home = SignedIn.launch(stub)
        click(home.window.decorView, R.id.nav_pay)
        val pay = StartApp.describe(home)  // the seeded customer may transfer
        assertTrue(pay, pay.contains(home.getString(R.string.label_balance_transfer)) && pay.contains(home.getString(R.string.label_money_transfer)))
        Onboarding.touchText(home, "Pay online")
        var fp = open(shadowOf(home).nextStartedActivity)
        assertEquals(FasterPaymentActivity::class.java, fp.javaClass)
        val requested = fp.findViewById<View>(R.id.fp_expandable_requested)  // the amount asked for: the minimum
        assertTrue(shown(requested), requested.isEnabled && shown(requested).contains("£%.2f".format(stub.customer.minimumDue() / 100.0)))
        val before = stub.customer.balance()

        tapRow(fp, R.id.fp_item_different_amount)
        val minimum = fp.getString(R.string.fp_eca_info_2, "%.2f".format(stub.customer.minimumDue() / 100.0))
        assertTrue(shown(fp.window.decorView), shown(fp.window.decorView).contains(minimum))
        val amount = fp.findViewById<EditText>(R.id.fp_eca_amount)
        assertFalse(fp.findViewById<View>(R.id.fp_eca_continue_button).isEnabled)  // nothing typed: no way on
        amount.setText("%.2f".format(before / 100.0 + 1))
        press(fp, R.id.fp_eca_continue_button)  // over the balance: refused with the app's message
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(fp.getString(R.string.fp_amount_greater_than_balance, before / 100.0), shadowOf(refused).message.toString())
        refused.dismiss()
        amount.setText("30.00")
        press(fp, R.id.fp_eca_continue_button)
        // the balance paid off elsewhere meanwhile: the bank refuses, the technical issue is shown, and after the phone
        // is turned its Try again still comes back here
        val paidElsewhere = stub.customer.balance() - 2000
        stub.customer.openingBalance -= paidElsewhere
        press(fp, R.id.fp_cp_continue_button)
        assertTrue(StartApp.describe(fp).contains(fp.getString(R.string.lp_fp_tech_title)))
        fp = turn(fp)
        press(fp, R.id.fp_tech_issue_try_again_button)
        stub.customer.openingBalance += paidElsewhere
        press(fp, R.id.fp_cp_continue_button)

        // off to the bank's page, where the customer approves; the bank sends them back to the app
        val bank = shadowOf(fp).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, bank.action)
        URL(bank.dataString).readText()
        assertEquals(before - 3000, stub.customer.balance())
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://PayOnline/result")).setPackage(fp.packageName)
        back.component = fp.packageManager.resolveActivity(back, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        val result = open(shadowOf(open(back)).nextStartedActivity)
        val text = shown(result.window.decorView)
        assertTrue(text, text.contains(result.getString(R.string.fp_res_success_title, "£30.00")))
    }
}
