package jobs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.events.MessagingEventHandler
import com.evdedex.infra.messaging_ui.fragment.ChatConversationFragment
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.StartApp
import messaging.FirstInterstitialBinding
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import preferences.SettingsStore
import stubbackend.StubState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** Through the chat SDK: signed in, the chat-now link opens the conversation; four typed messages get the agent's answers, each newest message scrolled into view; the customer's own typing is not taken for the agent's. */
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

    /** The texts of the conversation's messages, each bound as the list binds it (the list's own layout untouched). */
    fun shown(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            val row = adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }
            row.itemView.findViewById<android.widget.TextView>(R.id.messageText).text.toString()
        }
    }

    /** The newest message lies whole within the list as its window lays it out, above the input bar. */
    fun assertNewestInView(list: RecyclerView) {
        StartApp.settle()
        val newest = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView
        assertTrue("the newest message is out of view", newest != null && newest.top >= 0 && newest.bottom <= list.height)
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
        val conversation = screen.supportFragmentManager.fragments.filterIsInstance<ChatConversationFragment>().single()
        val view = conversation.requireView()
        val list = view.findViewById<RecyclerView>(R.id.chat_sdk_messages)
        for (text in listOf("Hello, can you help with my card?", "Please raise my limit", "And send me a new card, please: the chip on mine no longer reads",
            "Thanks, and could the new card come to my new address?")) {
            view.findViewById<EditText>(R.id.chat_sdk_input).setText(text)
            view.findViewById<android.view.View>(R.id.chat_sdk_send).performClick()
            val texts = await(list, "\"$text\"")
            assertTrue("no answer to '$text' in $texts", texts.any { it.contains("\"$text\"") })
            assertNewestInView(list)
        }
        // the site settings name the event manager the SDK's event uploader sends to: the stand-in's own endpoint
        assertEquals(Backend.messaging.domain(), SettingsStore.getInstance()
            .getStringValue("site_settings_event_manager_domain_preference_key", "appLevelPreferences", null))
        val typing = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { typing += intent.getStringExtra("originator_id") }
        }, IntentFilter("agent_typing"))
        // the customer's own typing, then another participant's, arrive in one batch
        val controller = FirstInterstitialBinding.getInstance().controller
        val dialog = controller.dialogManager.activeDialog
        val self = controller.getOriginatorId(dialog.brandId)!!
        fun state(who: String, state: String) = JSONObject().put("dialogId", dialog.dialogId).put("originatorId", who)
            .put("event", JSONObject().put("type", "ChatStateEvent").put("chatState", state))
        MessagingEventHandler(controller).onFrame(JSONObject().put("body", JSONObject().put("changes", JSONArray().put(state(self, "COMPOSING")).put(state("other", "COMPOSING")))))
        for (i in 0 until 30) if ("other" !in typing) StartApp.settle()
        assertTrue("own typing shown as the agent's: $typing", "other" in typing && self !in typing)
    }
}
