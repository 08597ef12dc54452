package jobs

import host.Backend
import host.Onboarding
import host.Onboarding.tap
import host.Onboarding.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.OnboardingEventTrackerImpl
import uk.co.alviro.creditcard.app.BaseApplication

/** A new applicant declines the data-use consent; the application's events then stay in (one app start a class). */
@RunWith(RobolectricTestRunner::class)
class StartDataUseConsentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() { Backend.start() }

        /** What the onboarding event tracker the app holds has sent. */
        fun events(): List<String> = (BaseApplication::class.java.getDeclaredField("onboardingEventTracker")
            .apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as OnboardingEventTrackerImpl).events
    }

    @Test
    fun aDeclinedDataUseConsentSendsNoApplicationEvents() {
        val onboarding = Onboarding.start()
        tap(onboarding, "thirdButton")              // start my application: the data-use consent
        tap(onboarding, "manageSettingsButton")
        val acceptAll = onboarding.getString(com.fd.accessplusecs.aqua.R.string.ico_consent_accept_all)
        assertEquals(1, texts(onboarding).count { it.text.toString() == acceptAll })   // each button says what it does
        tap(onboarding, "savePreferencesButton")    // its choice left unticked
        assertFalse(events().toString(), events().contains("LANDING_PAGE"))
    }
}
