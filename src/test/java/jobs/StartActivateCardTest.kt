package jobs

import host.Backend
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.toSignAgreement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** L13/L15: boarded, the new customer opts into biometrics, tries the wallet and goes on to the account home. */
@RunWith(RobolectricTestRunner::class)
class StartActivateCardTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun boardedCustomerChoosesBiometricsAndReachesTheHome() {
        val screen = toSignAgreement()
        tap(screen, "actionButton")
        tap(screen, "cancelButton")
        tap(screen, "buttonNo")
        tap(screen, "secondButton")
        tap(screen, "firstButton")                 // accept: boarded, on to the wallet step
        tap(screen, "confirmButton")               // use biometrics
        tap(screen, "offerBiometricsBox")          // add the card to the wallet: the new card, still to activate, goes to it
        assertTrue(shadowOf(screen).nextStartedActivity.hasExtra("extra_issuer_token_id"))
        tap(screen, "continueButton")              // go on without it
        assertTrue(stub.lastApplication().customer != null)
        assertEquals(MainTabsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
