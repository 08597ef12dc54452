/*
 * Signs in, marks the welcome portal as seen and requires authentication again, then relaunches
 * the app and types the passcode. After declining biometrics it expects the interstitial screen
 * next, built by hand from the recorded intent. The test checks the stub's direct-debit message
 * and a labelled close button. Closing must record the dismissal at the stub and start the main
 * tabs. A second interstitial built from the same intent has its Set up Direct Debit button
 * tapped. The resulting link is fed to the deep-link router, which must open the Pay tab's Direct
 * Debit section at the app's own page.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.fd.accessplusecs.aqua.R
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
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Unlocking with a server message waiting shows it; closing it dismisses it on the server and goes home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartInterstitialTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun interstitialIsShownAfterUnlockAndClosedForGood() {
        val home = SignedIn.launch(stub) as BaseActivity
        // Set after sign-in but before the relaunch, so the unlock goes past the welcome portal to
        // the waiting message.
        stub.customer.showWelcome = false // the welcome portal was seen on the first sign-in
        // Flags the session as locked, so StartApp.launch shows the passcode screen rather than
        // home.
        home.appState.setAuthenticationRequired() // a new process: the returning user's passcode screen
        val screen = StartApp.launch()
        type(screen, StubState.PASSCODE)
        (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // biometrics: not now
        // After the last showing dialog, the biometric offer, is declined, settling lets the
        // unlock finish and record the next screen's intent.
        StartApp.settle()
        val next = Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(AccountInterstitialActivity::class.java.name, next.component!!.className)
        // Robolectric records startActivity without running it, so the screen is built from the
        // recorded intent.
        val message = Robolectric.buildActivity(AccountInterstitialActivity::class.java, next).setup().get()
        StartApp.settle()
        assertTrue(StartApp.describe(message).contains("Never miss a payment")) // the stub's direct-debit message
        // closeButton takes the first plain button in the tree, so that button is taken to be the
        // close action.
        assertTrue(closeButton(message.window.decorView)!!.text.isNotBlank()) // its close button has words
        closeButton(message.window.decorView)!!.performClick()
        StartApp.settle()
        // dismissed holds the message ids the app reported as closed.
        assertTrue(stub.customer.dismissed.contains("direct-debit"))
        assertEquals(MainTabsActivity::class.java.name, Shadows.shadowOf(message).nextStartedActivity.component!!.className)

        // its "Set up Direct Debit" link is one the app routes: to the Pay tab's Direct Debit
        val again = Robolectric.buildActivity(AccountInterstitialActivity::class.java, next).setup().get()
        StartApp.settle()
        var button = withText(again.window.decorView, "Set up Direct Debit")!!
        // findViewById also matches the view itself, so this climbs from the label to the nearest
        // ancestor that contains the button face.
        while (button.findViewById<View>(R.id.buttonBg) == null) button = button.parent as View
        Onboarding.touch(button.findViewById(R.id.buttonBg))  // the app's button: its face takes the tap
        StartApp.settle()
        val link = Shadows.shadowOf(again).nextStartedActivity
        // The router turns the link into a main-tabs intent whose extras name the tab and the
        // section.
        val router = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, link).setup().get()
        StartApp.settle()
        val tabs = Shadows.shadowOf(router).nextStartedActivity
        assertEquals(MainTabsActivity.Companion.MainTab.KEY_TAB_PAY, tabs.getSerializableExtra("selected_tab"))
        assertEquals(SectionItem.Companion.Section.SET_UP_DD, tabs.getParcelableExtra<SectionItem>("section_item_to_open")!!.section)
        val url = tabs.getParcelableExtra<SectionItem>("section_item_to_open")!!.url // the app's own Direct Debit page
        // Only the path and query are checked, so the backend's host does not matter.
        assertTrue(url, url.endsWith("/web/aqua/payments-and-transfers/direct-debit?mobile=mobile-navlinks&mobile=true"))
    }

    /**
     * Depth-first, first exact match; unlike StartInboxTest.tapText it ignores visibility.
     */
    private fun withText(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /** The screen's plain close button (its tertiary action). */
    private fun closeButton(view: View): Button? {
        // Exact class equality, not is, so subclasses of these two button classes are passed over.
        if (view.javaClass == AppCompatButton::class.java || view.javaClass == com.google.android.material.button.MaterialButton::class.java) return view as Button
        if (view is ViewGroup) for (i in 0 until view.childCount) closeButton(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Types the digits the passcode screen asks for (its enabled fields). */
    private fun type(screen: Activity, passcode: String) {
        val fields = intArrayOf(R.id.textinputlayout_passcode_1, R.id.textinputlayout_passcode_2, R.id.textinputlayout_passcode_3,
            R.id.textinputlayout_passcode_4, R.id.textinputlayout_passcode_5, R.id.textinputlayout_passcode_6)
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        // Digit i of the passcode goes into field i only when that field is enabled, so a screen
        // asking for some positions gets just the digits at those positions.
        for (i in 0 until 6) {
            if (screen.findViewById<View>(fields[i]).isEnabled) screen.findViewById<EditText>(digits[i]).setText(passcode[i].toString())
        }
        // A single settle after all digits lets the screen act on the complete entry.
        StartApp.settle()
    }
}
