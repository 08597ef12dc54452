/*
 * Signs in against the stub backend, adds an already-read notice with no attachment to the stub's
 * inbox, then opens More › Inbox by its label through tapText. It checks that every stub message's
 * title and upper-cased UK date appear in the StartApp.describe dump, and that each title ends
 * left of its date. It then opens the first unread message, checks that its text is shown and that
 * the stub now holds it as read, and presses the PDF button. The started viewer is built by hand,
 * and its cached file must begin with the PDF header. StartInboxTokenRefreshTest reuses tapText.
 */
package jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** Inbox from the app's start, signed in: More › Inbox lists the stub's messages; opening one shows it
 * and marks it read at the stub; its PDF attachment is fetched from the stub. */
@RunWith(RobolectricTestRunner::class)
class StartInboxTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }

        /** Clicks the first visible view (or its clickable parent) showing exactly this text. */
        fun tapText(root: View, text: String): Boolean {
            // Hidden subtrees are skipped, so matching text under an invisible parent is never
            // tapped; the search is depth-first in child order, so the first match in layout order
            // wins.
            if (root.visibility != View.VISIBLE) return false
            if (root is TextView && root.text.toString() == text) {
                var v: View? = root
                // Rows usually take the click rather than their TextView, so this climbs parents
                // to the nearest clickable one; if none exists it returns false, and the loop
                // below keeps searching later children.
                while (v != null && !v.isClickable) v = v.parent as? View
                v?.performClick()
                StartApp.settle()
                return v != null
            }
            if (root is ViewGroup) for (i in 0 until root.childCount) if (tapText(root.getChildAt(i), text)) return true
            return false
        }
    }

    @Test
    fun inboxListsOpensAndMarksReadAndFetchesTheAttachment() {
        val home = SignedIn.launch(stub)
        // This is added before Inbox is opened, so the checks below pass only if the list is
        // fetched from the stub when the screen opens.
        stub.customer.inbox.add(StubState.Message().apply {  // a notice with no attachment is listed too
            id = "DOC-NOTE"; type = "Notice"; title = "Your card limit"; text = "Your limit is unchanged."
            date = java.time.LocalDate.now(); read = true; attached = false
        })
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
        StartApp.settle()
        assertTrue(tapText(home.window.decorView, home.getString(R.string.label_inbox)))
        val list = StartApp.describe(home)
        for (msg in stub.customer.inbox) assertTrue(list, list.contains("text: " + msg.title + "\n"))
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.UK)
        // The dates are formatted in the UK locale and upper-cased, so the month abbreviation must
        // appear in capitals.
        for (msg in stub.customer.inbox) assertTrue(list, list.contains("text: " + msg.date.format(day).uppercase() + "\n"))
        val date = home.findViewById<View>(R.id.dateView)
        // A strictly smaller right edge means the title and the date neither touch nor overlap.
        assertTrue((date.parent as View).findViewById<View>(R.id.titleView).right < date.left) // a gap between title and date

        // The added notice is read, so it is never picked here; first throws if the stub holds no
        // unread message.
        val letter = stub.customer.inbox.first { !it.read }
        assertTrue(tapText(home.window.decorView, letter.title))
        assertTrue(StartApp.describe(home).contains("text: " + letter.text + "\n"))
        // This reads the stub's own object, so it holds only if the app reported the read to the
        // backend.
        assertTrue(letter.read)

        home.findViewById<View>(R.id.buttonOpenPdf).performClick()
        StartApp.settle()
        val intent = Shadows.shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val pdf = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        StartApp.settle()
        // single fails if the viewer saved no file with this prefix, or more than one.
        val saved = pdf.cacheDir.listFiles { f -> f.name.startsWith("pdf") }!!.single()
        assertEquals("%PDF", String(saved.readBytes().copyOf(4)))
    }
}
