package jobs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.tapText
import host.Onboarding.type
import host.Onboarding.typeCode
import host.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

/** An applicant who set a passcode and left resumes on a new start with that passcode (a forgotten one leads back to
 * the start, a wrong one is told as such), applies, signs, is boarded and then signs in with the same passcode. */
@RunWith(RobolectricTestRunner::class)
class StartResumeApplicationTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun returningApplicantResumesWithThePasscodeAndIsBoardedWithIt() {
        val first = Onboarding.createPasscode("32000", "591730") as BaseActivity
        // the app starts again on another phone: it keeps nothing of the application and has not profiled the device
        runBlocking { first.appState.resetAllData() }
        first.buildConfigInfoProvider.resetProfile()
        val screen = Onboarding.start() as FragmentActivity
        tap(screen, "firstButton")                 // continue my application (the data-use consent is given)
        tapText(screen, screen.getString(R.string.button_forgotten_passcode))       // forgotten: back to the start
        tapText(screen, screen.getString(R.string.error_button_review_application))
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is AcquisitionWelcomeFragment && it.isResumed })
        tap(screen, "firstButton")                 // continue my application after all
        type(screen, "editText", "07700900456")       // mobile number
        typeCode(screen, "111111")                 // a wrong passcode is told as such
        tap(screen, "passcodeEntry")
        assertTrue(shown(screen), shown(screen).contains(screen.getString(R.string.error_application_passcode_incorrect_body)))
        tapText(screen, screen.getString(R.string.error_app_incorrect_btn))
        typeCode(screen, "591730")
        tap(screen, "passcodeEntry")               // continue my application
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is ActivationChecklistFragment && it.isResumed })
        assertFalse(shown(screen), shown(screen).contains("dialog:"))    // resumed without an error
        tap(screen, "firstButton")                 // continue: back where the application stood
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is EligibilityAcceptedFragment && it.isResumed })
        tap(screen, "header_image_button")         // close the review of the details
        tap(screen, "eligibility_continue")        // the passcode is set: on to the pre-application check
        Onboarding.applyFromCheck(screen)
        tap(screen, "actionButton")                // the agreement's introduction
        tap(screen, "cancelButton")                // next document
        tap(screen, "buttonNo")                    // next: the boarding terms
        tap(screen, "secondButton")                // tap to e-sign
        tap(screen, "firstButton")                 // accept: boarding
        assertNotNull(shown(screen), stub.lastApplication().customer)
        // the app's process ends; a new one asks the boarded customer for the passcode
        (screen as BaseActivity).appState.setAuthenticationRequired()
        val unlock = StartApp.launch()
        assertTrue(StartApp.describe(unlock), unlock is PasscodeActivity)
        StartUnlockTest().type(unlock, "591730")
        (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // biometrics: not now
        StartApp.settle()
        assertNotNull(StartApp.describe(unlock), shadowOf(unlock).nextStartedActivity)
    }
}
