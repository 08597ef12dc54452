/*
 * Opens More on a signed-in home through StartMoreTest and taps its help and support row. The web
 * view must load the FAQ page with a bearer token and the device id header. Back on More, the test
 * taps the libraries row and follows the licences list to one library's licence page. tapRow
 * scrolls one position at a time because the list holds only bound rows as children. find returns
 * the first view of a given type in the tree.
 */
package jobs

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.accessplusecs.aqua.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** More's web and licence rows from the app's start, signed in: FAQs open the web view with the session's auth headers; licences. */
@RunWith(RobolectricTestRunner::class)
class StartWebContentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // StartMoreTest().more() reads this shared field, so it is set here before the test
            // runs.
            StartMoreTest.stub = Backend.start()
        }
    }

    /** Scrolls the menu to the row with this label and taps it, as a user would. */
    private fun tapRow(home: Activity, label: Int) {
        val list = home.findViewById<RecyclerView>(R.id.list_more_menu_items)
        val text = home.getString(label)
        // Each position is scrolled into view and the looper idled so the list binds it; only the
        // children then on screen are searched for the label.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textview_more_menu_item)?.text == text }
            // Stops at the first row whose label matches.
            if (row != null) { row.performClick(); StartApp.settle(); return }
        }
        // Reached only when no position ever showed the label.
        throw AssertionError("no row $text")
    }

    internal fun find(view: View, type: Class<out View>): View? =
        if (type.isInstance(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun faqsOpenWithAuthHeadersAndLicencesOpen() {
        val home = StartMoreTest().more()
        tapRow(home, R.string.trans_help_and_support)
        val web = Shadows.shadowOf(find(home.window.decorView, WebView::class.java) as WebView)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/help/faqs?mobile=true"))
        // The whole header must be Bearer followed by a single run of non-space characters.
        assertTrue(web.lastAdditionalHttpHeaders["Authorization"]!!.matches(Regex("Bearer \\S+")))
        // The device id header must equal the id the system settings hold.
        assertEquals(Settings.Secure.getString(home.contentResolver, Settings.Secure.ANDROID_ID), web.lastAdditionalHttpHeaders["X-MOBILE-DEVICE-ID"])
        home.onBackPressed()
        StartApp.settle()
        tapRow(home, R.string.label_dev_libraries)
        val open = Shadows.shadowOf(home).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, open.component!!.className)
        // the libraries the app is built with, each opening its licence
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, open).setup().get()
        StartApp.settle()
        assertTrue(StartApp.describe(licences), StartApp.describe(licences).contains("text: android.arch.core:common\n"))
        // findViewsWithText matches any text containing the search, ignoring case, so the row is
        // then picked by exact text.
        val row = ArrayList<View>().also { licences.window.decorView.findViewsWithText(it, "android.arch.core:common", View.FIND_VIEWS_WITH_TEXT) }
        Onboarding.touch(row.first { (it as TextView).text == "android.arch.core:common" })
        val page = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, Shadows.shadowOf(licences).nextStartedActivity).setup().get()
        StartApp.settle()
        assertTrue(StartApp.describe(page), StartApp.describe(page).contains("http://www.apache.org/licenses/LICENSE-2.0.txt"))
    }
}
