package jobs

import androidx.fragment.app.FragmentActivity
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService

/** The push token's refresh: the new push token is kept by the app, and the chat sheet registers it for chat pushes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPushTokenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            Backend.startChat()
        }
    }

    @Test
    fun refreshedTokenIsRegisteredForChatPushes() {
        val login = StartApp.launch() as FragmentActivity
        Robolectric.buildService(NewDayMessagingService::class.java).create().get().onNewToken("fcm-token-7")
        StartUnauthenticatedChatTest.openChatFromWrongUsername(login)
        // the chat SDK registered the token the app kept with the messaging service, for the chat's consumer
        var registered = emptyList<String?>()
        for (i in 0 until 10) {
            registered = Backend.messaging.state.brands.values.flatMap { b -> b.consumersByToken.values.map { it.pushToken } }
            if ("fcm-token-7" in registered) break
            StartApp.settle()
        }
        assertEquals(listOf("fcm-token-7"), registered)
    }
}
