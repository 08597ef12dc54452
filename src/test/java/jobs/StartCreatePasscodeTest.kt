package jobs

import host.Backend
import host.Onboarding.applyForQuote
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.typeCode
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** L14: once eligible, the applicant creates and confirms a passcode, which the stub registers. */
@RunWith(RobolectricTestRunner::class)
class StartCreatePasscodeTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun eligibleApplicantCreatesAPasscode() {
        val screen = applyForQuote("32000")
        tap(screen, "header_image_button")
        tap(screen, "eligibility_continue")
        println(shown(screen))
        typeCode(screen, "codeEntryView", "591730")
        tap(screen, "submitButton")
        println(shown(screen))
        typeCode(screen, "codeEntryView", "591730")
        tap(screen, "submitButton")
        println(shown(screen))
        assertEquals("591730", stub.lastApplication().passcode)
    }
}
