package jobs

import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding.applyForQuote
import host.Onboarding.shown
import host.Onboarding.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** The eligibility outcome the stub decided is shown; the applicant reviews their details and goes on. */
@RunWith(RobolectricTestRunner::class)
class StartEligibilityOutcomeTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun acceptedQuoteShowsTheDetailsThenTheGoodNews() {
        val screen = applyForQuote("32000")
        assertEquals("quoteAccept", stub.lastApplication().quoteState)
        val title = screen.getString(R.string.eligibility_success_title)
        assertTrue(shown(screen), shown(screen).contains("£32,000.00 a year"))   // the review of what was given
        assertFalse(shown(screen).contains(title))
        tap(screen, "header_image_button")                                         // close the review
        assertTrue(shown(screen), shown(screen).contains(title))
    }
}
