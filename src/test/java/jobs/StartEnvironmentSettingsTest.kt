package jobs

import android.app.Activity
import android.graphics.Rect
import app.garderio.FeatureToggleStore
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity

/**
 * the developer settings' environment details, from the onboarding welcome: its icon taps open the event log
 * in a test build (this build is production, so the welcome is switched to that state as those taps switch it).
 * Adjust config shows the environments; Cancel, Apply and Select this are each touched as a finger does.
 */
@RunWith(RobolectricTestRunner::class)
class StartEnvironmentSettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            Backend.start()
        }

        /** Scrolls the shown view with this id onto the screen, as a finger does. */
        fun scrollTo(activity: Activity, idName: String) = Onboarding.find(activity, idName).apply {
            requestRectangleOnScreen(Rect(0, 0, width, height), true)
            StartApp.settle()
        }

        /** Touches this environment, then scrolls to its details' buttons. */
        fun details(activity: Activity, idName: String) {
            Onboarding.touch(scrollTo(activity, idName))
            scrollTo(activity, "env_det_cancel_button")
        }
    }

    @Test
    fun environmentButtonsCancelApplyAndSelect() {
        val welcome = Onboarding.start() as OnboardingActivity
        welcome.switchToOnboardingState(OrionState.SHOW_EVENT_LOGS, null, false, false, false, null)
        StartApp.settle()
        val next = Shadows.shadowOf(welcome).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val log = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        StartApp.settle()
        Onboarding.touch(log, "button_adjust_config")

        details(log, "env_set_item_dev")
        Onboarding.touchText(log, "Cancel")  // back to the list of environments
        assertTrue(Onboarding.shown(log).contains("text: Current environment\n"))

        details(log, "env_set_item_dev")
        Onboarding.touchText(log, "Apply")   // copies the development addresses into the custom entry
        details(log, "env_set_item_custom")
        assertTrue(Onboarding.shown(log), Onboarding.shown(log).contains("text: https://portal.sit-lender.example/\n"))

        Onboarding.touchText(log, "Select this")  // saves the custom entry as the app's environment
        assertTrue(Onboarding.shown(log), Onboarding.shown(log).contains("text: Current environment\n  text: CUSTOM\n"))
    }

    @Test
    fun openingTheEventLogKeepsTheSavedTrustedRetailersSwitch() {
        val toggles = FeatureToggleStore(RuntimeEnvironment.getApplication()).apply { setTrustedRetailersEnabled(false) }
        StartApp.launch()
        Robolectric.buildActivity(EventLogActivity::class.java).setup()
        StartApp.settle()
        assertFalse(toggles.isTrustedRetailersEnabled)
    }
}
