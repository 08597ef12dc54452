/*
 * Applies for a quote with an income of 4000 through Onboarding.applyForQuote. It then checks that
 * the stub marked the last application as declined and that the screen shows the declined title.
 */
package jobs

import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding.applyForQuote
import host.Onboarding.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** An applicant the stub declines is told so. */
@RunWith(RobolectricTestRunner::class)
class StartEligibilityDeclinedTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun declinedQuoteShowsTheDeclinedOutcome() {
        val screen = applyForQuote("4000")
        assertEquals("quoteDecline", stub.lastApplication().quoteState)
        val title = screen.getString(R.string.eligibility_declined_title)
        // The shown text is the assertion's message, so a failure prints what the screen held.
        assertTrue(shown(screen), shown(screen).contains(title))
    }
}
