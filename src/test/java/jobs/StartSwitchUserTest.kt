/*
 * Checks that Switch user on the More screen, once confirmed, leaves the app needing
 * authentication with no passcode held, and sends it to the splash screen. It reuses
 * StartMoreTest's helpers, so it starts the stub into StartMoreTest's shared field rather than
 * keeping one of its own.
 */
package jobs

import host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import com.fd.accessplusecs.aqua.R
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Switch user from More, signed in: the app forgets the user (own JVM: it wipes what StartMoreTest's sign-in needs). */
@RunWith(RobolectricTestRunner::class)
class StartSwitchUserTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // StartMoreTest().more() reads this companion field, so it has to be set before the
            // test builds that helper.
            StartMoreTest.stub = Backend.start()
        }
    }

    @Test
    fun switchUserForgetsTheUser() {
        val more = StartMoreTest()
        val home = more.more() as BaseActivity
        more.tapAndConfirm(home, R.id.button_more_switch_user)
        assertEquals(AuthState.AUTHENTICATION_REQUIRED, home.appState.getAuthState())
        assertFalse(home.appState.hasPasscode())
        assertEquals(SplashActivity::class.java.name, Shadows.shadowOf(home).nextStartedActivity.component!!.className)
    }
}
