/*
 * Applies for a quote with an income of 180000 and expects the stub to mark the application
 * complex. The app must then show a resumed technical-issue fragment with the application's
 * reference. From there the applicant chooses to set a passcode and types and submits it twice.
 * The stub must then hold that passcode, and the app must move on to the technical-difficulties
 * fragment.
 */
package jobs

import androidx.fragment.app.FragmentActivity
import app.onboarding2.TechnicalDifficultiesFragment
import host.Backend
import host.Onboarding.applyForQuote
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.typeCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueFragment

/** An income above the stub's automatic band is a technical issue; the applicant sets a passcode and waits for the e-mail. */
@RunWith(RobolectricTestRunner::class)
class StartTechnicalIssueTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun technicalIssueThenTheApplicantWaitsForTheEmail() {
        val screen = applyForQuote("180000") as FragmentActivity
        assertEquals("complex", stub.lastApplication().quoteState)
        val fragments = screen.supportFragmentManager
        // Only a resumed instance counts, so a fragment left behind in the manager does not pass;
        // the screen's shown text is the failure message.
        assertTrue(shown(screen), fragments.fragments.any { it is EligibilityTechnicalIssueFragment && it.isResumed })
        assertTrue(shown(screen), shown(screen).contains(stub.lastApplication().ref))   // the reference to quote
        tap(screen, "detailActionButton")                                   // set a passcode meanwhile
        // Both rounds type the same digits, and the stub must end up holding exactly those digits
        // afterwards.
        repeat(2) {
            typeCode(screen, "591730")
            tap(screen, "submitButton")
        }
        assertEquals("591730", stub.lastApplication().passcode)
        assertTrue(shown(screen), fragments.fragments.any { it is TechnicalDifficultiesFragment && it.isResumed })
    }
}
