/*
 * Drives the app under Robolectric against a stub backend started once for the class. A stored
 * sign-in count of ten and a customer with no welcome portal and two dismissed promotions lead,
 * after sign-in, to the credit coach's interstitial. The test then builds the home tabs, goes
 * through More to the credit coach, and reaches the hub by following each started screen with
 * follow. There it declines the terms. A StartApp.settle call follows each UI step so queued work
 * runs before the next read or assertion.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Credit coach from the app's start: the first promotion after the eleventh sign-in; signed in, More › credit coach opens its interstitial. */
@RunWith(RobolectricTestRunner::class)
class StartCreditCoachTest {
    /**
     * The stub is set up once in host before any test runs, and the test reads and changes its
     * customer directly.
     */
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun firstPromotionAfterTheEleventhSignInAndCreditCoachFromMore() {
        // ten sign-ins counted before; no welcome portal or account interstitial to come first
        RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE).edit().putInt("loginCount", 10).commit()
        // With the welcome turned off and these promotions marked dismissed, nothing comes between
        // sign-in and the interstitial asserted below.
        stub.customer.showWelcome = false
        stub.customer.dismissed.addAll(listOf("direct-debit", "credit-coach"))
        val login = StartSignInTest.signIn(stub, StubState.PASSCODE)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        // This lets a dialog dismissed on the line above finish closing before the next started
        // activity is read.
        StartApp.settle()
        // Only the started intent's class is checked here. The home screen below is built directly
        // rather than from this intent.
        assertEquals(AlveRioInterstitialActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)
        val home = Robolectric.buildActivity(MainTabsActivity::class.java).setup().get()
        StartApp.settle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
        StartApp.settle()
        // The test fails here if tapText reports false for the credit coach label on the More tab.
        assertTrue(StartInboxTest.tapText(home.window.decorView, home.getString(R.string.label_aqua_coach)))
        // first visit from More: the credit coach's promotion interstitial comes first
        val next = Shadows.shadowOf(home).nextStartedActivity
        assertEquals(AlveRioInterstitialActivity::class.java.name, next.component!!.className)
        // on to the hub, where declining the terms is taken: the terms close without an error
        val interstitial = Robolectric.buildActivity(AlveRioInterstitialActivity::class.java, next).setup().get()
        StartApp.settle()
        interstitial.findViewById<View>(R.id.button_continue).performClick()
        StartApp.settle()
        // Continue starts one screen and that screen starts the hub, so two follows are needed.
        // The cast gives access to the support fragment manager.
        val hub = follow(follow(interstitial)) as FragmentActivity
        // The terms may be a top-level fragment or the child of one, so both levels are searched.
        // The first call throws if no visible DialogFragment is found.
        val terms = hub.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<DialogFragment>().first { it.isVisible }
        terms.requireView().findViewById<View>(R.id.text_view_credit_coach_terms_conditions_decline).performClick()
        StartApp.settle()
        // After the decline the dialog fragment is no longer added, and the stub holds no consent.
        assertFalse(terms.isAdded)
        assertFalse(stub.customer.coachConsent)
    }

    /**
     * Builds and sets up the activity named by the last intent the given screen started, then
     * settles. The !! fails the test at once if nothing was started.
     */
    private fun follow(from: Activity): Activity {
        val next = Shadows.shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        StartApp.settle()
        return screen
    }
}
