package jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.StartApp
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** View the card and its CVV, from the servicing home's "My account" (see StartServicingHomeTest). */
@RunWith(RobolectricTestRunner::class)
class StartViewCardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            StartServicingHomeTest.stub = Backend.start()
        }

        fun myAccount(): Activity {
            val home = StartServicingHomeTest.servicingHome()
            home.findViewById<View>(R.id.button_my_account).performClick()
            StartApp.settle()
            return home
        }
    }

    @Test
    fun myAccountShowsTheFullCardNumberAndItsCvv() {
        val home = myAccount()
        val card = StartServicingHomeTest.stub.customer.primaryCard()
        // the full number, from the cards call, in groups of four; a long press copies it
        val number = card.number.chunked(4).joinToString(" ")
        assertTrue(StartApp.describe(home), StartApp.describe(home).contains("text: $number\n"))
        home.findViewById<View>(R.id.cardNumber).performLongClick()
        val clipboard = home.getSystemService(android.content.ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString() == number)
        home.findViewById<View>(R.id.cardCvv).findViewById<View>(R.id.button).performClick()
        // the CVV shows for two seconds once the stub's answer is in
        var shown = ""
        for (i in 0 until 30) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            shown = StartApp.describe(home)
            if (shown.contains("text: " + card.cvv + "\n")) break
        }
        assertTrue(shown, shown.contains("text: " + card.cvv + "\n"))
    }
}
