package jobs

import host.Backend
import host.Onboarding.createPasscode
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.type
import host.Onboarding.typeCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** The accepted applicant proves who they are by a penny drop into their bank account,
 * then by a code texted to their mobile. */
@RunWith(RobolectricTestRunner::class)
class StartIdentityCheckTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun applicantVerifiesByPennyDropAndTextedCode() {
        val screen = createPasscode("32000", "591730")
        tap(screen, "button")                  // pre-application check: ok
        tap(screen, "autoCreditLimitYes")             // credit limit options, continue
        tap(screen, "button")
        tap(screen, "primary_button")          // apply now
        val application = stub.lastApplication()
        assertEquals("accept", application.applyState)
        assertTrue(shown(screen), shown(screen).contains("34.9"))   // the offer's APR
        tap(screen, "continue_button")

        tap(screen, "actionButton")            // bank account for the penny drop
        type(screen, "firstNameInput", "12345678")
        type(screen, "lastNameInput", "112233")
        tap(screen, "continueButton")
        typeCode(screen, stub.lastCodeSentTo("12345678"))   // the reference on the 1p payment
        tap(screen, "primaryButton")
        assertTrue(application.amlVerified)

        tap(screen, "submitButton")            // text me a code
        typeCode(screen, stub.lastCodeSentTo("07700900456"))
        tap(screen, "secondaryButton")
        println(shown(screen))
        assertTrue(application.smsVerified)
    }
}
