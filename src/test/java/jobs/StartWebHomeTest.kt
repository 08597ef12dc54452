/*
 * With the master developer toggle set before sign-in, the signed-in home must hold the web
 * account-summary fragment. That fragment must have a resumed child placed in the home container.
 */
package jobs

import androidx.fragment.app.FragmentActivity
import app.garderio.FeatureToggleStore
import host.Backend
import host.SignedIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryWebFragment

/** The home as a web page: with the native summary off (the developer toggles), home holds the web fragment. */
@RunWith(RobolectricTestRunner::class)
class StartWebHomeTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun homeShowsTheWebPageInItsContainer() {
        // Set before the launch so the home is built with the toggle already on.
        FeatureToggleStore(RuntimeEnvironment.getApplication()).setMasterToggle(true)
        val home = SignedIn.launch(stub) as FragmentActivity
        val web = home.supportFragmentManager.fragments.first { it is AccountSummaryWebFragment }
        // The child list is the failure message; the check passes if any resumed child has the
        // home container's id.
        assertTrue(web.childFragmentManager.fragments.toString(), web.childFragmentManager.fragments.any { it.isResumed && it.id == com.fd.accessplusecs.aqua.R.id.home_container })
    }
}
