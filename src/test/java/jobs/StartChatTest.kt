package jobs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import host.Backend
import host.SignedIn.field
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubbackend.StubState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity

/** After signing in on the login screens: the chat-now link opens the signed-in conversation with an authorisation code from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChatTest {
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
    fun chatNowOpensTheSignedInConversation() {
        // signed in on the login screens, whose chat connect starts the chat SDK
        StartSignInTest.signIn(stub, StubState.PASSCODE)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mobilelink://help#chat-now"))
        val screen = Robolectric.buildActivity(NewDayDeepLinkActivity::class.java, link).setup().get()
        StartApp.settle()
        assertEquals(1, (field(stub, "authCodes") as Map<*, *>).size)
        assertTrue(screen.chatManager.chatEngine.getState().value is ChatEngine.ChatState.ChatSessionActiveState)
        assertTrue((screen as FragmentActivity).supportFragmentManager.fragments.any { it.isVisible })
    }
}
