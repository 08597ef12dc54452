/*
 * Starts the stub backend once per class, launches the signed-in home and switches to the My card
 * tab. It then taps add-to-wallet and feeds back a successful wallet result through the activity
 * lifecycle. Finally it checks that the confirmation shows and that the button is hidden.
 */
package jobs

import android.app.Activity
import android.view.View
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubbackend.StubState

/** Add the card to the wallet from My card, signed in: the wallet takes the stub's card and My card confirms it. */
@RunWith(RobolectricTestRunner::class)
class StartAddToWalletTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun myCardAddsTheCardToTheWallet() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_my_card
        StartApp.settle()
        val add = home.findViewById<View>(R.id.add_to_gpay_button_my_card)
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        StartApp.settle()
        // the wallet's add-card screen opens over the app; the customer accepts and it hands back the token's id
        val wallet = Shadows.shadowOf(home).nextStartedActivityForResult
        // The intent handed to the wallet carries the issuer token id extra.
        assertTrue(wallet.intent.hasExtra("extra_issuer_token_id"))
        // The activity is paused, given the result and resumed through reflection, in the order
        // the platform runs around a returned activity result.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, home, "performPause")
        Shadows.shadowOf(home).receiveResult(wallet.intent, Activity.RESULT_OK, wallet.intent)
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, home, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "wallet"))
        StartApp.settle()
        // describe gathers the text on screen, and it also serves as the assertion message if the
        // check fails.
        val shown = StartApp.describe(home)
        assertTrue(shown, shown.contains("Your Aqua Card has been added to Google Pay."))
        // Once the card is added, the add button is hidden.
        assertEquals(View.GONE, add.visibility)
    }
}
