/*
 * Turns off the brand's PSD2_login flag by reflection on BrandRemoteConfig's static flags map, so
 * the launch opens the username-and-password LoginActivity. Log in must be disabled, and drawn
 * differently, while the fields are empty. A wrong password must be refused with an error dialog.
 * After OK and the right password, the passcode screen must start next.
 */
package jobs

import android.graphics.drawable.GradientDrawable
import app.garderio.BrandRemoteConfig
import host.Backend
import host.Onboarding
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

/** On the username-and-password sign-in (the brand's PSD2_login flag off), Log in works again after a refused password. */
@RunWith(RobolectricTestRunner::class)
class StartPasswordSignInTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun logInWorksAgainAfterAWrongPassword() {
        @Suppress("UNCHECKED_CAST") // the brand's remote-config flags, as the app's start left them
        (BrandRemoteConfig::class.java.getDeclaredField("flags").apply { isAccessible = true }.get(null) as HashMap<String, Boolean>)["PSD2_login"] = false
        val login = StartApp.launch()
        assertTrue(login is LoginActivity)
        // Log in, disabled while the fields are empty, is drawn unlike the enabled one
        val logIn = Onboarding.find(login, "button_login_log_in")
        // Reads the solid colour of the background's current state drawable, so the enabled and
        // disabled states give different colours to compare.
        fun look() = (logIn.background.current as GradientDrawable).color!!.defaultColor
        val disabled = look()
        assertTrue(!logIn.isEnabled)
        Onboarding.type(login, "edittext_login_username", stub.customer.username)
        Onboarding.type(login, "edittext_login_password", "Lighthouse78")
        assertTrue(logIn.isEnabled)
        assertNotEquals(disabled, look())
        Onboarding.touch(login, "button_login_log_in")
        // The message is matched as literal text, not through a string resource.
        assertTrue(Onboarding.shown(login), Onboarding.shown(login).contains("Your username or password is incorrect."))
        Onboarding.touchText(login, "OK")
        Onboarding.type(login, "edittext_login_password", stub.customer.password)
        Onboarding.touch(login, "button_login_log_in")
        assertEquals(PasscodeActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity?.component?.className)
    }
}
