/*
 * Starts the shared stub once, runs Onboarding.createPasscode with 32000 and 591730, and checks
 * that the passcode on the stub's latest application equals the one entered; the screen's text is
 * printed for the log.
 */
package jobs

import host.Backend
import host.Onboarding.createPasscode
import host.Onboarding.shown
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** Once eligible, the applicant creates and confirms a passcode, which the stub registers. */
@RunWith(RobolectricTestRunner::class)
class StartCreatePasscodeTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun eligibleApplicantCreatesAPasscode() {
        val screen = createPasscode("32000", "591730")
        assertEquals("591730", stub.lastApplication().passcode)
        println(shown(screen))
    }
}
