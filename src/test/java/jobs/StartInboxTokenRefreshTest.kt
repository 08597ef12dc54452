package jobs

import android.content.Context
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** Inbox over GraphQL (the app's developer toggle) from the app's start, signed in: when the access token has
 * just expired, the GraphQL call's 401 refreshes the session and More › Inbox still lists the stub's messages. */
@RunWith(RobolectricTestRunner::class)
class StartInboxTokenRefreshTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun graphQlInboxLoadsWhenTheAccessTokenHasJustExpired() {
        stub.tokenLifetimeSeconds = 2 // the backend's tokens die after 2 s
        try {
            val home = SignedIn.launch(stub)
            home.getSharedPreferences(home.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
                .putBoolean("MasterToggle", true).putBoolean("GraphQL", true).commit()
            home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
            StartApp.settle()
            Thread.sleep(2000) // the token the last call got expires
            assertTrue(StartInboxTest.tapText(home.window.decorView, home.getString(R.string.label_inbox)))
            val list = StartApp.describe(home)
            for (msg in stub.customer.inbox) assertTrue(list, list.contains("text: " + msg.title + "\n"))
        } finally {
            stub.tokenLifetimeSeconds = 900
        }
    }
}
