package jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState

/** A bank transfer the bank has not settled shows the pending result; one the bank refused shows the error result. */
@RunWith(RobolectricTestRunner::class)
class StartFasterPaymentOutcomeTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { StartApp.settle() }

    private fun click(parent: View, id: Int) { parent.findViewById<View>(id).performClick(); StartApp.settle() }

    private fun press(screen: Activity, id: Int) = click(screen.findViewById<View>(id), R.id.buttonBg)

    /** Pays [amount] online from the Pay tab; returns the bank's page the app sends the customer to. */
    private fun payOnline(home: Activity, amount: String): String {
        click(home.findViewById(R.id.pay_pay_online_item), R.id.menu_item_layout_double)
        val fp = open(shadowOf(home).nextStartedActivity)
        click(fp.findViewById(R.id.fp_item_different_amount), R.id.menu_item_layout_double)
        fp.findViewById<EditText>(R.id.fp_eca_amount).setText(amount)
        press(fp, R.id.fp_eca_continue_button)
        press(fp, R.id.fp_cp_continue_button)
        return shadowOf(fp).nextStartedActivity.dataString!!
    }

    /** The bank sends the customer back to the app; the result screen checks the payment. */
    private fun backFromTheBank(home: Activity): String {
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://PayOnline/result")).setPackage(home.packageName)
        back.component = home.packageManager.resolveActivity(back, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        val result = open(shadowOf(open(back)).nextStartedActivity)
        repeat(5) { StartApp.settle() }  // the app asks again every four seconds before calling it pending
        return StartApp.describe(result)
    }

    @Test
    fun unsettledPaymentIsPendingAndRefusedOneIsAnError() {
        val home = SignedIn.launch(stub)
        click(home.window.decorView, R.id.nav_pay)
        val before = stub.customer.balance()

        payOnline(home, "30.00")  // the customer leaves the bank's page without approving
        var shown = backFromTheBank(home)
        assertTrue(shown, shown.contains(home.getString(R.string.fp_res_pending_text_1)))
        assertTrue(shown, shown.contains("text: " + home.getString(R.string.fp_res_done)))  // the Done button's label
        assertEquals(before, stub.customer.balance())

        URL(payOnline(home, "40.00") + "?approve=false").readText()  // the bank refuses it
        shown = backFromTheBank(home)
        assertTrue(shown, shown.contains(home.getString(R.string.fp_res_fail_text_1)))
        assertEquals(before, stub.customer.balance())
    }
}
