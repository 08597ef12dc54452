/*
 * Signs in once against the shared stub backend, then sends pushes straight into the app's
 * messaging service. It checks that each push posts a notification and follows a notification's
 * tap to the screen it opens. For each tap, the notification's PendingIntent is unwrapped and
 * every activity started in turn is built until none remains. A final step hands the service a new
 * token and checks that the marketing SDK holds it.
 */
package jobs

import android.app.Activity
import android.app.NotificationManager
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService

/** From the signed-in app: pushes post the app's notifications, a tap opens the app's screen, a new token is registered. */
@RunWith(RobolectricTestRunner::class)
class StartPushTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    private fun push(vararg data: Pair<String, String>) {
        // Each push builds a fresh service through Robolectric and passes it a RemoteMessage whose
        // data map is the given pairs.
        val service = Robolectric.buildService(NewDayMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    /** Taps the notification with this title and follows the screens it opens. */
    private fun tap(title: String): Activity {
        // Matches by the notification's android.title extra; first throws if no posted
        // notification has that title.
        val shown = shadowOf(manager()).allNotifications.first { it.extras.getString("android.title") == title }
        // savedIntent is the intent the PendingIntent wraps, which is what a tap would send.
        val opened = shadowOf(shown.contentIntent).savedIntent
        var current: Activity = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup().get()
        StartApp.settle()
        // Follows each started activity until one starts nothing more, so the screen returned is
        // where the chain stops.
        while (true) {
            val next = shadowOf(current).nextStartedActivity ?: break
            current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            StartApp.settle()
        }
        return current
    }

    private fun manager() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    @Test
    fun pushesPostNotificationsThatOpenTheApp() {
        SignedIn.launch(stub)
        push("title" to "Statement ready", "message" to "Your new statement is ready")
        val home = tap("Statement ready")
        assertTrue(StartApp.describe(home), home.javaClass.simpleName == "MainTabsActivity")

        push("title" to "New message", "message" to "An agent replied", "payload" to "chat")
        val chatScreen = tap("New message") as BaseActivity
        // the chat notification's tap opens the signed-in conversation over the home screen
        assertTrue(chatScreen.chatManager.chatEngine.getState().value is ChatEngine.ChatState.ChatSessionActiveState)

        // The marketing source carries its text under alert instead of message; only the posting
        // is checked, not a tap.
        push("source" to "marketing", "title" to "Offer", "alert" to "A new offer for you")
        assertTrue(shadowOf(manager()).allNotifications.any { it.extras.getString("android.title") == "Offer" })

        Robolectric.buildService(NewDayMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        // Asserts inside the SDK's callback that the token handed to the service is the push token
        // it holds.
        MarketingCloudSdk.requestSdk { assertEquals("fcm-token-2", it.pushMessageManager.pushToken) }
    }
}
