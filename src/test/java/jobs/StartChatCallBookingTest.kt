/*
 * Signs in through StartSignInTest's helper, opens the chat-now link on the deep-link activity,
 * and uses StartChatConversationTest's await to type a call request and wait for the agent's Book
 * a call button. The scheduler fragment then opens; its header day must differ from today's, its
 * first slot is picked and confirmed, and the conversation must show the booking for that day
 * while the customer's request names the day but no slot id. Confirming must also remove the
 * scheduler fragment.
 */
package jobs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.infra.messaging_ui.fragment.ChatConversationFragment
import com.fd.accessplusecs.aqua.R
import evrevo.EvreVoFragment
import host.Backend
import host.StartApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** Through the chat: a call asked for in the conversation is booked through the appointment scheduler. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChatCallBookingTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.startChat()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    /**
     * Asked for a call, the agent offers one; the customer picks a slot on another day in the scheduler and the agent books it,
     * the customer's message showing the slot's day and time but not its id.
     */
    @Test
    fun aCallIsBookedFromTheChat() {
        StartSignInTest.signIn(stub, StubState.PASSCODE)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://help#chat-now"))
        val screen = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, link).setup().get() as FragmentActivity
        StartApp.settle()
        // An instance made only to call its await helper, which reads no fields of that class.
        val chat = StartChatConversationTest()
        // single fails when the link opened no conversation fragment, or more than one.
        val view = screen.supportFragmentManager.fragments.filterIsInstance<ChatConversationFragment>().single().requireView()
        val list = view.findViewById<RecyclerView>(R.id.chat_sdk_messages)
        view.findViewById<EditText>(R.id.chat_sdk_input).setText("Can we have a call about my account?")
        view.findViewById<View>(R.id.chat_sdk_send).performClick()
        // await stops after 30 settles without failing; the first call below throws if the button
        // never came.
        chat.await(list, "Book a call")
        (0 until list.childCount).map { list.getChildAt(it) }.first { it is Button && it.text == "Book a call" }.performClick()
        StartApp.settle()
        val scheduler = screen.supportFragmentManager.fragments.filterIsInstance<EvreVoFragment>().single().requireView()
        val day = scheduler.findViewById<TextView>(R.id.appointment_scheduler_header_date).text.toString()
        // Today is formatted in the same day-name, day-of-month and month-name pattern; a match
        // would mean the scheduler opened on today.
        assertNotEquals(SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(Date()), day)
        val slots = scheduler.findViewById<RecyclerView>(R.id.appointment_scheduler_list)
        // The first slot row; the day read above is the one the booking must name.
        slots.getChildAt(0).performClick()
        scheduler.findViewById<View>(R.id.appointment_scheduler_confirm).performClick()
        val texts = chat.await(list, "booked for $day")
        assertTrue("no booking on $day in $texts", texts.any { "booked for $day" in it })
        // The request must begin with the day, and no text in the list may contain slot-.
        assertTrue("a slot id shown in $texts", texts.any { it.startsWith("Please book my call for $day") } && texts.none { "slot-" in it })
        assertTrue(screen.supportFragmentManager.fragments.none { it is EvreVoFragment })
    }
}
