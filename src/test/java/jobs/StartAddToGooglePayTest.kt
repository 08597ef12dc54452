package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** Add to Google Pay by deep link: the card tab offers the wallet for the backend's active primary card, not yet in a wallet. */
@RunWith(RobolectricTestRunner::class)
class StartAddToGooglePayTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { StartApp.settle() }

    @Test
    fun addToGooglePayByLink() {
        val home = SignedIn.launch(stub)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://aqua/my-card/add-to-google-pay")).setClass(home, NewDayDeepLinkActivity::class.java)
        val card = open(shadowOf(open(link)).nextStartedActivity)
        assertEquals(R.id.nav_my_card, card.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId)
        val add = card.findViewById<View>(R.id.add_to_gpay_button_my_card)
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()  // hands the card to the wallet service, which answers nothing here
        StartApp.settle()
        assertEquals(View.GONE, card.findViewById<View>(R.id.progress_bar_my_card_gpay_spinner).visibility)
        assertEquals(View.VISIBLE, add.visibility)
    }
}
