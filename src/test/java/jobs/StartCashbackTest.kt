/*
 * Signs in, then feeds a cashback link to the deep-link activity and builds whatever activity it
 * starts, with the same intent, as the home screen. The cashback sheet is found among top-level
 * and child fragments, its text views flattened and checked for three labelled amounts from the
 * stub's customer, the total being carried-over plus earned. Touching the info icon must then open
 * a dialog holding the popup body string.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialDialogFragment

/**
 * the cashback link opens the home screen with the cashback sheet, which shows the stub's cashback; a touch on
 * its info icon opens the current cashback popup.
 */
@RunWith(RobolectricTestRunner::class)
class StartCashbackTest {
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
    fun cashbackSheetShowsTheStubsCashback() {
        SignedIn.launch(stub)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://pulse/account-summary#cashback"))
        // Robolectric records the activity the router starts without launching it, so the test
        // builds it below from the recorded intent.
        val router = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, link).setup().get()
        StartApp.settle()
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get() as FragmentActivity
        StartApp.settle()
        // Looks in the activity's fragments and one level of their children; a sheet nested deeper
        // would not be found.
        val sheet = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it is CashbackInterstitialDialogFragment } as DialogFragment
        val shown = texts(sheet.dialog!!.window!!.decorView).also { println(it) }
        val c = stub.customer
        for ((label, pence) in listOf("Carried over from last month" to c.cashbackCarriedOver, "Earned since your last statement" to
                c.cashbackEarned(), "Total current cashback" to c.cashbackCarriedOver + c.cashbackEarned()))
            // Label and amount must be consecutive lines; %,.2f groups thousands, so 150000 pence
            // prints as £1,500.00.
            assertTrue(shown, shown.contains("$label\n£%,.2f\n".format(pence / 100.0)))
        val info = Onboarding.find(home, "cashback_toolbar_title_info") as ImageView
        // The icon must have an image before it is touched.
        assertNotNull("the info icon has no image", info.drawable)
        Onboarding.touch(info)
        // The popup has to be the newest dialog, opened above the sheet's.
        val popup = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(popup, popup.contains(home.getString(R.string.current_cashback_body_popup)))
    }

    private fun texts(v: View): String = if (v is TextView) "${v.text}\n"
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } } ?: ""
}
