/*
 * Signs in and checks Home's banners against the stub: their titles and statement date, that a
 * banner's close button records a dismissal at the stub and hides it, and where banner links lead.
 * A link is followed by building NewDayDeepLinkActivity from the intent Home started, then reading
 * the intent that activity starts in turn. StartApp.settle() runs after each action, before
 * anything is read or asserted.
 */
package jobs

import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The summary shows the stub's banners, closing one dismisses it at the stub, and their links open the app's own pages. */
@RunWith(RobolectricTestRunner::class)
class StartBannersTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // A fixed device ID is written to secure settings before any test launches the app.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun bannersShowAndOneIsDismissed() {
        val home = SignedIn.launch(stub)
        val shown = StartApp.describe(home)
        println(shown)
        assertTrue(shown, shown.contains("text: Go paperless\n") && shown.contains("text: Your new statement is ready\n"))
        // The expected date comes from the stub's last statement, formatted with pattern dd MMM
        // yyyy in the UK locale, so it matches the app's banner text exactly.
        val end = stub.customer.lastStatement().end.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.UK))
        assertTrue(shown, shown.contains("text: See what you spent up to $end\n")) // the date as the app shows dates

        // Collects the views whose text matches the title. From the first one it climbs ancestors
        // until one contains the closeButton ID, found by name; that ancestor is the banner's
        // card.
        val titles = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Go paperless", View.FIND_VIEWS_WITH_TEXT) }
        var card = titles.first().parent as View
        val close = home.resources.getIdentifier("closeButton", "id", home.packageName)
        while (card.findViewById<View>(close) == null) card = card.parent as View
        card.findViewById<View>(close).performClick()
        StartApp.settle()
        assertTrue(stub.customer.dismissed.toString(), stub.customer.dismissed.contains("paperless"))
        assertTrue(!StartApp.describe(home).contains("text: Go paperless\n"))

        // the statement banner's link is one the app routes: to the transactions tab
        var banner = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Your new statement is ready", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The title text isn't itself clickable, so the click goes to its nearest clickable
        // ancestor.
        while (!banner.isClickable) banner = banner.parent as View
        banner.performClick()
        StartApp.settle()
        // Home only starts an intent. Building the deep-link activity from it and reading its next
        // started intent shows which tab the link routes to, through the selected_tab extra.
        val router = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, Shadows.shadowOf(home).nextStartedActivity).setup().get()
        StartApp.settle()
        assertEquals(MainTabsActivity.Companion.MainTab.KEY_TAB_TRANSACTIONS, Shadows.shadowOf(router).nextStartedActivity.getSerializableExtra("selected_tab"))

        // a new card comes: back on Home its banner is the carousel's next one; its link opens My card's own activation page
        stub.customer.primaryCard().pendingActivation = true
        // Moving to Transactions and back shows Home again, now with a banner for the card just
        // marked pending activation.
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_main)
        nav.selectedItemId = R.id.nav_transactions
        StartApp.settle()
        nav.selectedItemId = R.id.nav_home
        StartApp.settle()
        card = Onboarding.texts(home).first { it.text == "Activate your new card" }
        while (!card.isClickable) card = card.parent as View
        // Brings the card on screen before the touch, as the user's scroll and swipe would. With
        // immediate set to true, no scroll animation is left to settle.
        card.requestRectangleOnScreen(Rect(0, 0, card.width, card.height), true) // scrolled down and swiped to it
        StartApp.settle()
        Onboarding.touchText(home, "Activate your new card")
        val link = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, Shadows.shadowOf(home).nextStartedActivity).setup().get()
        StartApp.settle()
        val tabs = Shadows.shadowOf(link).nextStartedActivity
        assertEquals(MainTabsActivity.Companion.MainTab.KEY_TAB_CARD, tabs.getSerializableExtra("selected_tab"))
        // The card tab receives a SectionItem naming the page to open. Its URL must end with the
        // activation path and both query flags.
        val url = tabs.getParcelableExtra<SectionItem>("section_item_to_open")!!.url
        assertTrue(url, url.endsWith("/web/aqua/my-card/card-activation?mobile=true&sca=true"))
    }
}
