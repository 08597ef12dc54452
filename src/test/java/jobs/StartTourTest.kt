package jobs

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.account_summary.onboarding.OnBoardingASPromoActivity

/** After a login the home screen opens the feature tour; once the user has gone through it, the next login doesn't. */
@RunWith(RobolectricTestRunner::class)
class StartTourTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun tourShowsAfterLoginUntilItIsDone() {
        // a phone without a fingerprint sensor: the passcode screen offers no biometrics
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val home = SignedIn.launch(stub) as BaseActivity
        stub.customer.showWelcome = false // portal and interstitials already seen
        stub.customer.dismissed.addAll(listOf("direct-debit", "credit-coach"))
        val first = logInToHome(home, walletPrompt = true) // the first sign-in counted also offers the wallet, skipped
        assertEquals(OnBoardingASPromoActivity::class.java.name, first?.component?.className)
        val tour = Robolectric.buildActivity(OnBoardingASPromoActivity::class.java, first).setup().get()
        StartApp.settle()
        repeat(4) { // Next, Next, Next, Done
            tour.findViewById<View>(R.id.on_boarding_as_promo_right_text_view).performClick()
            StartApp.settle()
        }
        assertTrue(tour.isFinishing)
        assertNull(logInToHome(home))
    }

    /** The session ends; the passcode unlocks the app again; returns what the home screen opened on top of itself. */
    private fun logInToHome(home: BaseActivity, walletPrompt: Boolean = false): Intent? {
        home.appState.setAuthenticationRequired()
        val screen = StartApp.launch()
        val digits = intArrayOf(R.id.edittext_passcode_1, R.id.edittext_passcode_2, R.id.edittext_passcode_3,
            R.id.edittext_passcode_4, R.id.edittext_passcode_5, R.id.edittext_passcode_6)
        for (i in 0 until 6) if (screen.findViewById<View>(digits[i]).isEnabled)
            screen.findViewById<EditText>(digits[i]).setText(StubState.PASSCODE[i].toString())
        StartApp.settle()
        var next = shadowOf(screen).nextStartedActivity
        if (walletPrompt) next = StartUnlockTest.skipWalletPrompt(next)
        assertEquals(MainTabsActivity::class.java.name, next.component!!.className)
        val tabs: Activity = Robolectric.buildActivity(MainTabsActivity::class.java, next).setup().get()
        StartApp.settle()
        return shadowOf(tabs).nextStartedActivity
    }
}
