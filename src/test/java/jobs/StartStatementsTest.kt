/*
 * Opens the transactions tab and then the statements tab, and checks that every stub statement's
 * end month is listed. It opens the newest row's summary dialog and checks its date title and
 * balance. It then taps Open PDF and builds PdfActivity from the recorded intent. The test reads
 * the view model's bytes by reflection and checks the PDF header and statement period. The private
 * find searches view trees depth first.
 */
package jobs

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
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
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementDetailsFragment
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfActivity
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfViewModel
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The statements tab lists the stub's statements; one opens its summary, and its PDF opens in the viewer. */
@RunWith(RobolectricTestRunner::class)
class StartStatementsTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // Writes a fixed ANDROID_ID into secure settings once, before the app is launched.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun statementsListOpensASummaryAndItsPdf() {
        // Cast to FragmentActivity to reach supportFragmentManager for the details dialog.
        val home = SignedIn.launch(stub) as FragmentActivity
        home.findViewById<View>(home.resources.getIdentifier("nav_transactions", "id", home.packageName)).performClick()
        StartApp.settle()
        (home.window.decorView.find { it is TabLayout } as TabLayout).getTabAt(1)!!.view.performClick()
        StartApp.settle()
        val shown = StartApp.describe(home)
        println(shown)
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK)
        // Each statement's end month must appear as a whole line of text; shown is the failure
        // message.
        for (st in stub.customer.statements) assertTrue(shown, shown.contains("text: " + st.end.format(month) + "\n"))

        val newest = stub.customer.lastStatement()
        // Finds the views showing the newest month; the click below goes to the parent holding
        // that text.
        val rows = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, newest.end.format(month), View.FIND_VIEWS_WITH_TEXT) }
        (rows.first().parent as View).performClick()
        StartApp.settle()
        // first throws if no StatementDetailsFragment has been added.
        val details = home.supportFragmentManager.fragments.first { it is StatementDetailsFragment } as DialogFragment
        val summary = details.dialog!!.window!!.decorView
        // The balance is divided by 100.0 and given two decimals, e.g. 12345 becomes "£123.45".
        val balance = "£%.2f".format(stub.customer.statementBalance(newest) / 100.0)
        // e.g. an end date of 2024-03-31 gives "31 March 2024".
        val title = newest.end.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK))
        // Needs a TextView whose text equals the title exactly, not just contains it.
        assertTrue(title, summary.find { it is android.widget.TextView && it.text.toString() == title } != null)
        assertTrue(ArrayList<View>().also { summary.findViewsWithText(it, balance, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())

        ArrayList<View>().also { summary.findViewsWithText(it, "Open PDF", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        // The tap starts PdfActivity, which the shadow records without creating.
        val opened = Shadows.shadowOf(home).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, opened.component!!.className)
        // setup takes the activity through create, start and resume.
        val viewer: Activity = Robolectric.buildActivity(PdfActivity::class.java, opened).setup().get()
        StartApp.settle()
        // the viewer holds the document the stub served; Robolectric has no PDF renderer to draw it
        val pdf = String((SignedIn.field(viewer, "viewModel") as PdfViewModel).pdfBytes!!, Charsets.ISO_8859_1)
        // The period is checked in the form that string interpolation gives the statement's start
        // and end.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Statement period ${newest.start} to ${newest.end}"))
    }

    /**
     * Returns this view if it matches, else the first match found depth first among its children,
     * or null.
     */
    private fun View.find(what: (View) -> Boolean): View? = if (what(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(what) } }
}
