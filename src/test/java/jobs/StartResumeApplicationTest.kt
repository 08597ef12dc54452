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
import host.SignedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedFragment

/** L8/L15: an applicant quoted earlier on another device resumes with the texted code (a wrong one is told as such) and sees the checklist. */
@RunWith(RobolectricTestRunner::class)
class StartResumeApplicationTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun returningApplicantResumesWithTheApplicationCode() {
        val earlier = StubState.Application().apply {
            id = "APL900"; analyticsId = "a1b2c3"; ref = "REF900"; retrievalCode = "482615"; limit = 300_000
            quoteState = "quoteAccept"; quoteSubState = ""
            applicant.putAll(mapOf("title" to "Ms", "firstName" to "Alex", "lastName" to "Reid", "dateOfBirth" to "1985-02-03",
                "email" to "alex.reid@example.com", "mobile" to "07700900789", "income" to "42000"))
        }
        @Suppress("UNCHECKED_CAST")
        (SignedIn.field(stub, "applications") as MutableMap<String, StubState.Application>)[earlier.id] = earlier
        val screen = Onboarding.start() as FragmentActivity
        tap(screen, "firstButton")                 // continue my application
        tap(screen, "acceptAllButton")
        type(screen, "editText", "07700900789")       // mobile number
        typeCode(screen, "111111")                 // a wrong code is told as a wrong code
        tap(screen, "passcodeEntry")
        assertTrue(shown(screen), shown(screen).contains(screen.getString(R.string.error_application_passcode_incorrect_body)))
        tapText(screen, screen.getString(R.string.error_app_incorrect_btn))
        typeCode(screen, "482615")
        tap(screen, "passcodeEntry")               // continue my application
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is ActivationChecklistFragment && it.isResumed })
        assertFalse(shown(screen), shown(screen).contains("dialog:"))    // resumed without an error
        tap(screen, "firstButton")                 // continue: back where the application stood
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is EligibilityAcceptedFragment && it.isResumed })
    }
}
