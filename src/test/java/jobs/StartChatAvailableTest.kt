package jobs

import android.app.Activity
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The chat's gate: at the app's start the chat SDK asks monitoring for an engagement; the stand-in offers one, so the
 * More screen opened from the login screen's help shows the chat-before-signing-in row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartChatAvailableTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            Backend.startChat()
        }
    }

    @Test
    fun engagementAnsweredShowsTheChatRow() {
        val login = StartApp.launch()
        login.findViewById<View>(R.id.button_login_psd2_help).performClick()
        val next = shadowOf(login).nextStartedActivity
        val more = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        val row = more.findViewById<View>(R.id.more_unauth_chat_layout)
        for (i in 0 until 20) if (row.visibility != View.VISIBLE) StartApp.settle()
        assertEquals(View.VISIBLE, row.visibility)
        assertTrue(Backend.messaging.state.brands.values.any { it.engagementLookups > 0 })
    }
}
