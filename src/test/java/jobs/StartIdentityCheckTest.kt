package jobs

import host.Backend
import host.Onboarding.createPasscode
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.type
import host.Onboarding.typeCode
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** L9/L10: the accepted applicant proves who they are by a penny drop into their bank account and a texted code. */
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
        println(shown(screen))
        tap(screen, "radioButton")             // credit limit increases: yes
        tap(screen, "button")
        println(shown(screen))
        tap(screen, "primary_button")          // apply now
        println(shown(screen))
        println("STUB " + stub.lastApplication().applyState)
        tap(screen, "continue_button")
        println(shown(screen))
        tap(screen, "actionButton")
        println(shown(screen))
        type(screen, "firstNameInput", "12345678")
        type(screen, "lastNameInput", "112233")
        tap(screen, "continueButton")
        println(shown(screen))
        typeCode(screen, stub.lastCodeSentTo("12345678"))
        tap(screen, "primaryButton")
        println(shown(screen))
        println("STUB " + stub.lastApplication().amlVerified)
    }
}
