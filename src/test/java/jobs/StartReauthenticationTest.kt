package jobs

import android.os.Looper
import android.provider.Settings
import host.Backend
import host.SignedIn
import host.StartApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

/** Signed in, the app goes to the background, the session times out, and on return the app asks for the passcode. */
@RunWith(RobolectricTestRunner::class)
// the app reads the time through core.utils' currentTimeSeconds (System.currentTimeMillis); instrumented, it reads Robolectric's clock
@Config(instrumentedPackages = ["uk.co.alviro.creditcard.core.utils"])
class StartReauthenticationTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun returningAfterTheSessionTimeoutAsksForThePasscode() {
        val home = SignedIn.launch(stub)
        // every open screen leaves the foreground, so the process lifecycle reports the app paused
        StartApp.OPENED.forEach { it.pause() }
        // six minutes pass in the background, more than the session's five
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        StartApp.OPENED.last { it.get() === home }.resume()
        StartApp.settle()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PasscodeActivity::class.java.name, next?.component?.className)
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, next).setup().get()
        StartApp.settle()
        val shown = StartApp.describe(passcode)
        println(shown)
        assertTrue(shown, shown.contains("tap: button_passcode_forgot_code"))
    }
}
