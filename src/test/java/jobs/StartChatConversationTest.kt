package jobs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.infra.messaging_ui.fragment.a0_2
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import preferences.SettingsStore
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** N1 through the chat SDK: signed in, the chat-now link opens the conversation; two typed messages get the agent's answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChatConversationTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.startChat()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    /** The texts the conversation's list shows now. */
    fun shown(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map {
            (list.getChildAt(it).findViewById<android.widget.TextView>(R.id.messageText)).text.toString()
        }
    }

    /** Settles until the list shows a text containing [part], for up to 30 seconds. */
    fun await(list: RecyclerView, part: String): List<String> {
        var texts = shown(list)
        for (i in 0 until 30) {
            if (texts.any { part in it }) break
            StartApp.settle()
            texts = shown(list)
        }
        return texts
    }

    @Test
    fun twoMessagesGetTheAgentsAnswers() {
        StartSignInTest.signIn(stub, StubState.PASSCODE)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://help#chat-now"))
        val screen = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, link).setup().get() as FragmentActivity
        StartApp.settle()
        val conversation = screen.supportFragmentManager.fragments.filterIsInstance<a0_2>().single()
        val view = conversation.requireView()
        val list = view.findViewById<RecyclerView>(R.id.chat_sdk_messages)
        for (text in listOf("Hello, can you help with my card?", "Please raise my limit")) {
            view.findViewById<EditText>(R.id.chat_sdk_input).setText(text)
            view.findViewById<android.view.View>(R.id.chat_sdk_send).performClick()
            val texts = await(list, "\"$text\"")
            assertTrue("no answer to '$text' in $texts", texts.any { it.contains("\"$text\"") })
        }
        // the site settings name the event manager the SDK's event uploader sends to: the stand-in's own endpoint
        assertEquals(Backend.messaging.domain(), SettingsStore.getInstance()
            .getStringValue("site_settings_event_manager_domain_preference_key", "appLevelPreferences", null))
    }
}
