/*
 * Registers a customer under the applicant's e-mail, then takes an application to the agreement.
 * It checks that the automatic-increase answer was sent, then accepts. The stub declines boarding:
 * the application gets no customer, the declined screen shows the application's reference, and its
 * button returns to the welcome.
 */
package jobs

import androidx.fragment.app.FragmentActivity
import host.Backend
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.tapText
import host.Onboarding.toSignAgreement
import host.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment

/** The automatic credit limit choice goes with the application; boarding declined leads back to the welcome. */
@RunWith(RobolectricTestRunner::class)
class StartBoardingOutcomeTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun boardingDeclinedForAnAccountInUseGoesBackToTheWelcome() {
        // The stub's customers map is reached through SignedIn.field, hence the unchecked cast to
        // a mutable map keyed by e-mail.
        @Suppress("UNCHECKED_CAST")
        val customers = SignedIn.field(stub, "customers") as MutableMap<String, StubState.Customer>
        // The entry is added before toSignAgreement runs, so it is already there when the
        // application is accepted.
        customers["sam.taylor@example.com"] = StubState.Customer().apply { lastName = "Jones"; dob = "1970-01-01" }
        val screen = toSignAgreement() as FragmentActivity
        assertEquals(true, stub.lastApplication().applicant["ucli"])    // "yes" to automatic increases was sent
        // These taps go from the agreement's introduction to acceptance in the order its screens
        // appear; firstButton is the acceptance.
        tap(screen, "actionButton")
        tap(screen, "cancelButton")
        tap(screen, "buttonNo")
        tap(screen, "secondButton")
        tap(screen, "firstButton")                                       // accept: the stub declines boarding
        // A null customer on the application means boarding opened no account.
        assertNull(stub.lastApplication().customer)
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is BoardingDeclinedFragment && it.isResumed })
        assertTrue(shown(screen), shown(screen).contains(stub.lastApplication().ref))   // the reference to quote
        // The welcome screen's button is found by its visible text.
        tapText(screen, "Back to the start")
        assertTrue(shown(screen), screen.supportFragmentManager.fragments.any { it is AcquisitionWelcomeFragment && it.isResumed })
    }
}
