package jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import host.Backend
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import stubbackend.StubState
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioRepaymentCalculatorActivity
import java.util.Locale

/** Credit coach: interstitial › hub › terms accepted (registered at the stub) › repayment calculator › turned off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCreditCoachHubTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    /** Opens the screen the given one started, as the device would. */
    private fun follow(from: Activity): Activity {
        val next = Shadows.shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        StartApp.settle()
        return screen
    }

    /** Turns the phone: the screen is made again from its saved state, as the device does; returns the new one. */
    private fun turn(screen: Activity): Activity = (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        .get(Shadows.shadowOf(screen)) as ActivityController<*>).recreate().get().also { StartApp.settle() }

    @Test
    fun hubTermsCalculatorAndOptOut() {
        val home = SignedIn.launch(stub)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId = R.id.nav_more
        StartApp.settle()
        assertTrue(StartInboxTest.tapText(home.window.decorView, home.getString(R.string.label_aqua_coach)))
        val interstitial = follow(home)
        interstitial.findViewById<View>(R.id.button_continue).performClick()
        StartApp.settle()
        var hub = follow(follow(interstitial)) as FragmentActivity // its deep link › More › credit coach
        // not registered yet: the terms come up; accepting registers at the backend and shows the score
        val terms = hub.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<DialogFragment>().first { it.isVisible }
        terms.requireView().findViewById<View>(R.id.text_view_credit_coach_terms_conditions_accept).performClick()
        StartApp.settle()
        assertTrue(stub.customer.coachRegistered)
        assertTrue(hub.findViewById<View>(R.id.credit_coach_score_simulator_title).isShown)
        // the repayment calculator starts from the account's balance; a monthly amount gives a later end date
        hub.findViewById<View>(R.id.credit_coach_card_view_repayment_calc).performClick()
        StartApp.settle()
        val calculator = follow(hub)
        assertEquals(AlveRioRepaymentCalculatorActivity::class.java, calculator.javaClass)
        val balance = "%.2f".format(stub.customer.balance() / 100.0)
        assertEquals(calculator.getString(R.string.pound_currency_and_amount, balance),
            calculator.findViewById<TextView>(R.id.monthly_payment_seek_bar_max_value).text.toString())
        val endDate = calculator.findViewById<TextView>(R.id.monthly_payment_forecast_end_date_value)
        val payInFull = endDate.text.toString()
        calculator.findViewById<EditText>(R.id.monthly_payment_text_view_footer_seek_bar_value).apply { setText("50") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.settle()
        assertNotEquals(payInFull, endDate.text.toString())
        // end-date tab: the date opens the month picker, whose month labels are English; on a German-language phone
        // the due date's month (the first one) can still be picked and confirmed, and becomes the end date
        calculator.findViewById<TabLayout>(R.id.tabs_repayment_calc).getTabAt(1)!!.select()
        StartApp.settle()
        val language = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val chosen = calculator.findViewById<TextView>(R.id.end_date_text_view_footer_seek_bar_value)
            chosen.performClick()
            StartApp.settle()
            val due = stub.customer.lastStatement().due
            val scroll = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true } // where a user's scroll of the wheel ends
            scroll.invoke(calculator.findViewById<NumberPicker>(R.id.secondNumberPicker), due.year, true)
            scroll.invoke(calculator.findViewById<NumberPicker>(R.id.firstNumberPicker), due.monthValue - 1, true)
            val confirm = calculator.findViewById<TextView>(R.id.pickerNumber)
            assertTrue("Done is enabled for the due date's month", confirm.isEnabled)
            confirm.performClick()
            StartApp.settle()
            assertEquals(LocalDate.of(due.year, due.monthValue, 1).format(DateTimeFormatter.ofPattern("MMM yyyy")), chosen.text.toString())
        } finally {
            Locale.setDefault(language)
        }
        // learn more: the score's level, which stays with its score when the phone is turned
        hub.findViewById<View>(R.id.credit_coach_score_simulator_title).performClick()
        StartApp.settle()
        val level = { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_view_credit_coach_level_reached_sub_title).text.toString() }
        val shown = level()
        hub = turn(hub) as FragmentActivity
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(shown, level())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_level_back).performClick()
        StartApp.settle()
        // settings › turn off › confirm: unregistered at the backend
        Shadows.shadowOf(hub).clickMenuItem(R.id.menu_cc_settings)
        StartApp.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.credit_coach_settings_turn_off).performClick()
        StartApp.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertFalse(stub.customer.coachRegistered)
        assertTrue(hub.findViewById<View>(R.id.credit_coach_hub_score_switch).isShown)
    }
}
