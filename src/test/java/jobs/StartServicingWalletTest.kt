package jobs

import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity

/** The servicing home's wallet prompt, with the developer switch that skips the real wallet on: Add reports the card added. */
@RunWith(RobolectricTestRunner::class)
class StartServicingWalletTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun skippedWalletAddShowsTheCardAdded() {
        SignedIn.launch(stub)
        // developer settings: toggles on, then the switch that skips the real wallet
        val settings = Robolectric.buildActivity(EventLogActivity::class.java).setup().get()
        StartApp.settle()
        Onboarding.touch(settings, "button_adjust_config")
        Onboarding.touch(settings, "enable_dev_toggles")
        StartEnvironmentSettingsTest.scrollTo(settings, "switch_skip_add_to_google_wallet")
        Onboarding.touch(settings, "switch_skip_add_to_google_wallet")
        // the home's prompt: the card isn't in the wallet yet; Add to Google Pay
        val home = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        StartApp.settle()
        Onboarding.touch(home, "add_to_gpay_button")
        StartApp.settle() // the simulated add takes two seconds
        val shown = Onboarding.shown(home)
        assertTrue(shown, shown.contains(home.getString(R.string.welcome_success_title)) && !shown.contains(home.getString(R.string.content_loading)))
    }
}
