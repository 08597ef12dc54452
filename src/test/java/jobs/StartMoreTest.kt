/*
 * Signs in through SignedIn and switches the bottom navigation to the More tab. It checks the
 * account number, the Help row, and that the row count stays the same after leaving the tab and
 * coming back. Confirming logout must then leave the app needing the passcode. more() and
 * tapAndConfirm() are internal so other tests can reuse them. tapAndConfirm presses the positive
 * button of the latest dialog, so it needs the tap to open an AlertDialog.
 */
package jobs

import java.time.Duration
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

/** More jobs from the app's start, signed in: the menu with the stub's account, log out (switch user: StartSwitchUserTest). */
@RunWith(RobolectricTestRunner::class)
class StartMoreTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    internal fun more(): Activity {
        val home = SignedIn.launch(stub)
        // Setting selectedItemId switches tabs as a tap would; settle lets the More screen show.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
        StartApp.settle()
        return home
    }

    internal fun tapAndConfirm(home: Activity, button: Int) {
        home.findViewById<View>(button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
    }

    @Test
    fun moreShowsTheAccountAndLogsOut() {
        val home = more()
        val shown = StartApp.describe(home)
        println(shown)
        assertTrue(shown, shown.contains(stub.customer.accountNumber))
        // the help section, further down the list
        val menu = home.findViewById<RecyclerView>(R.id.list_more_menu_items)
        val seen = StringBuilder()
        // Rows off screen are not in the view tree, so the list is scrolled one row at a time and
        // each description appended; 50 ms of main-looper time lets every scroll lay out.
        for (row in 0 until menu.adapter!!.itemCount) {
            menu.scrollToPosition(row)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.append(StartApp.describe(home))
        }
        // The trailing newline makes the match whole-line, so a longer text that merely begins
        // with the Help label does not count.
        assertTrue(seen.toString(), seen.contains("text: " + home.getString(R.string.label_help) + "\n"))
        // back from another tab, each section is listed once
        val rows = home.findViewById<RecyclerView>(R.id.list_more_menu_items).adapter!!.itemCount
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_home
        StartApp.settle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
        StartApp.settle()
        // An equal count shows that returning to More does not add the sections a second time.
        assertEquals(rows, home.findViewById<RecyclerView>(R.id.list_more_menu_items).adapter!!.itemCount)
        tapAndConfirm(home, R.id.button_more_logout)
        // Logout ends in PASSCODE_REQUIRED with the passcode screen started next and home
        // finishing.
        assertEquals(AuthState.PASSCODE_REQUIRED, (home as BaseActivity).appState.getAuthState())
        assertEquals(PasscodeActivity::class.java.name, Shadows.shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }
}
