/*
 * Opens the chat from the login screen before any sign-in. An unknown username must raise the
 * wrong-username alert, whose positive button brings up the chat sheet as a dialog fragment. The
 * companion's helper does these steps and returns the sheet so other tests can reuse them. The
 * test then checks that the sheet's dialog is showing and that its chat container holds a visible
 * conversation fragment.
 */
package jobs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import com.google.android.material.textfield.TextInputEditText
import host.Backend
import host.StartApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState

/** Before signing in, the wrong-username popup's chat opens the unauthenticated conversation in its sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartUnauthenticatedChatTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }

        /** On the login screen: an unknown username, then the wrong-username popup's chat button; returns the chat sheet. */
        @JvmStatic
        fun openChatFromWrongUsername(login: FragmentActivity): DialogFragment {
            // An unknown username alone raises the alert; no password is typed.
            StartSignInTest.find(login.window.decorView, TextInputEditText::class.java).setText("no-such-customer")
            StartSignInTest.tapContinue(login)
            val popup = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(popup.isShowing)
            popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StartApp.settle()
            // The sheet is found by this tag; the cast fails the test if the fragment is missing
            // or is not a DialogFragment.
            return login.supportFragmentManager.findFragmentByTag("LoginPSD2Activity") as DialogFragment
        }
    }

    @Test
    fun wrongUsernamePopupOpensTheChatBeforeSigningIn() {
        val sheet = openChatFromWrongUsername(StartApp.launch() as FragmentActivity)
        assertTrue(sheet.dialog!!.isShowing)
        val conversation = sheet.childFragmentManager.findFragmentById(R.id.chat_container)
        assertNotNull("no conversation in the chat sheet", conversation)
        assertTrue(conversation!!.isVisible)
    }
}
