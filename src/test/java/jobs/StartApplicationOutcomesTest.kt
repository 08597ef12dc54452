package jobs

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedSimpleFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.BuildBetterCreditFragment

/** The stub decides from the applicant's income and outlook: a lower income is offered a lower limit; an
 * applicant who expects to be worse off is then declined on applying and shown how to build better credit. */
@RunWith(RobolectricTestRunner::class)
class StartApplicationOutcomesTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun lowerIncomeIsOfferedALowerLimitAndWorseOutlookIsDeclinedOnApplying() {
        val screen = applyForQuote("12000", "radio_finance_worse") as FragmentActivity
        assertEquals("downsell", stub.lastApplication().quoteSubState)
        tap(screen, "header_image_button")                                  // close the review of the details
        assertTrue(shown(screen), shown(screen).contains(screen.getString(R.string.eligibility_downsell_success_body)))
        tap(screen, "eligibility_continue")
        repeat(2) {                                                         // create, then confirm the passcode
            typeCode(screen, "591730")
            tap(screen, "submitButton")
        }
        tap(screen, "button")                                               // pre-application check
        tap(screen, "autoCreditLimitYes")
        tap(screen, "button")
        tap(screen, "close_button")                                         // the pre-contract information, saved as a PDF
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(screen, "infoIcon")
        assertEquals(screen.getString(R.string.onb_CC_housekeeping_message), ShadowToast.getTextOfLatestToast())
        tap(screen, "primary_button")                                       // apply now
        assertEquals("decline", stub.lastApplication().applyState)
        val fragments = screen.supportFragmentManager
        assertTrue(shown(screen), fragments.fragments.any { it is ApplicationDeclinedSimpleFragment && it.isResumed })
        tap(screen, "primaryButton")                                        // find out more
        assertTrue(shown(screen), fragments.fragments.any { it is BuildBetterCreditFragment && it.isResumed })
    }
}
