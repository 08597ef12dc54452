/*
 * Makes the stub's statement-dates call fail while the Transactions tab first loads, then checks
 * that only the error layout shows. Tapping Try again must load the tabs. The shared stub is
 * started once and a fixed ANDROID_ID is put in the secure settings. The test then sets the
 * MasterToggle and NativeAS flags in the app's featureToggles preferences before opening the tab.
 */
package jobs

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** On the older Transactions tab, failing statement dates show only the error and Try again, which loads the tabs. */
@RunWith(RobolectricTestRunner::class)
class StartOlderTransactionsErrorTest {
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
    fun olderTabShowsOnlyTheErrorWhenTheDatesFailAndTryAgainLoadsThem() {
        val home = SignedIn.launch(stub) as FragmentActivity
        home.getSharedPreferences(home.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("MasterToggle", true).putBoolean("NativeAS", true).commit()
        stub.customer.statements.add(null)  // the statement dates answer 500
        // The null is removed in finally, so only the first load fails and the stub is restored
        // even if the tap throws; Try again then gets real dates.
        try {
            // nav_transactions is looked up by name at run time rather than through R.id.
            home.findViewById<View>(home.resources.getIdentifier("nav_transactions", "id", home.packageName)).performClick()
            StartApp.settle()
        } finally {
            stub.customer.statements.remove(null)
        }
        val error = home.findViewById<View>(R.id.layout_transactions_error)
        assertTrue(StartApp.describe(home), error.isShown)
        val overview = listOf(R.id.textview_transactions_date_title, R.id.textview_transactions_balance_title, R.id.textview_transactions_recent_title)
        assertTrue(overview.none { home.findViewById<View>(it).isShown })
        Onboarding.touch(home, "button_transactions_try_again")
        StartApp.settle()
        val tabs = home.window.decorView.find { it is TabLayout } as TabLayout
        // One tab per stub statement plus one more: three statements give four tabs.
        assertTrue(!error.isShown && tabs.tabCount == stub.customer.statements.size + 1)
        assertTrue(home.findViewById<View>(R.id.textview_transactions_recent_title).isShown)
    }

    /**
     * Depth-first search from this view, the view itself included, returning the first match or
     * null when none matches.
     */
    private fun View.find(what: (View) -> Boolean): View? = if (what(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(what) } }
}
