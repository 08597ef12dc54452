/*
 * Makes the statement-dates request fail by adding a null statement to the stub, then opens the
 * statements tab. It expects an AlertDialog with the generic error message. The null is removed in
 * finally before OK is pressed, so the retry gets real dates and lists the newest statement's
 * month. The private find extension searches the view tree for the TabLayout.
 */
package jobs

import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import java.time.format.DateTimeFormatter
import java.util.Locale

/** When the statement dates fail, the statements tab offers a retry, and its OK lists them. */
@RunWith(RobolectricTestRunner::class)
class StartStatementsErrorTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // Writes a fixed ANDROID_ID into Robolectric's secure settings once, before any test
            // launches the app.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun failedStatementDatesOfferARetryThatListsThem() {
        val home = SignedIn.launch(stub)
        stub.customer.statements.add(null)  // the statement dates answer 500
        // The finally block removes the null even if navigation throws, so the stub does not keep
        // failing.
        try {
            home.findViewById<View>(home.resources.getIdentifier("nav_transactions", "id", home.packageName)).performClick()
            StartApp.settle()
            (home.window.decorView.find { it is TabLayout } as TabLayout).getTabAt(1)!!.view.performClick()
            StartApp.settle()
        } finally {
            // Removed before OK is pressed, so the retry reaches working statement dates.
            stub.customer.statements.remove(null)
        }
        val retry = ShadowDialog.getLatestDialog()
        assertTrue(StartApp.describe(home), retry is AlertDialog && retry.isShowing
            && retry.findViewById<TextView>(android.R.id.message)!!.text.toString() == home.getString(R.string.error_generic_message))
        (retry as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // e.g. an end date of 2024-03-31 formats as "March 2024"; Locale.UK fixes English month
        // names.
        val month = stub.customer.lastStatement().end.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK))
        // The "text: " prefix and trailing newline require a line whose whole text is the month.
        assertTrue(StartApp.describe(home).contains("text: $month\n"))
    }

    /**
     * Pre-order, depth first: returns this view if it matches, else the first match among its
     * children in order, or null; views that are not ViewGroups end the search.
     */
    private fun View.find(what: (View) -> Boolean): View? = if (what(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(what) } }
}
