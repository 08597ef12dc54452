/*
 * Resumes an application with a wrong passcode three times and checks where the last dialog leads.
 * A passcode is created through onboarding first, then the app's data and profile are cleared and
 * the start screen is opened again. The applicant continues with their mobile number and enters a
 * wrong code three times. The expired-application dialog's positive button must land on a resumed
 * AcquisitionWelcomeFragment.
 */
package jobs

import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.tapText
import host.Onboarding.type
import host.Onboarding.typeCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment

/** An applicant who resumes with a wrong passcode three times is told the application can't be loaded; the dialog's
 * button, which names what it does, leads back to the start. */
@RunWith(RobolectricTestRunner::class)
class StartApplicationCodeAttemptsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() { Backend.start() }
    }

    @Test
    fun thirdWrongPasscodeLeadsBackToTheStart() {
        // The cast to BaseActivity gives access to appState and buildConfigInfoProvider for the
        // reset below.
        val first = Onboarding.createPasscode("32000", "591730") as BaseActivity
        // resetAllData suspends, so runBlocking waits for it to finish before the profile is reset
        // and the start screen opened.
        runBlocking { first.appState.resetAllData() }
        first.buildConfigInfoProvider.resetProfile()
        val screen = Onboarding.start() as FragmentActivity
        tap(screen, "firstButton")                 // continue my application
        type(screen, "editText", "07700900456")
        // Attempts 1 and 2 end on the incorrect-passcode dialog, dismissed by its button text. The
        // third is left open for the expired-application dialog after the loop.
        for (attempt in 1..3) {
            typeCode(screen, "111111")
            tap(screen, "passcodeEntry")
            if (attempt < 3) tapText(screen, screen.getString(R.string.error_app_incorrect_btn))
        }
        // The button is found by its own string, so this tap also checks that it carries that
        // label.
        tapText(screen, screen.getString(R.string.error_application_expired_positive_btn))
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is AcquisitionWelcomeFragment && it.isResumed })
    }
}
