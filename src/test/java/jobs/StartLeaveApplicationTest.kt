/*
 * Drives the acquisition form under Robolectric: it fills the first step and checks that the stub
 * backend recorded the applicant. It then backs out twice and confirms the exit dialog. It asserts
 * that the welcome fragment is resumed in the activity that was left. After a fresh
 * Onboarding.start(), it checks that the new activity shows the welcome again and holds no
 * ApplyForCreditFragment. The stub is started once for the class and read through its
 * lastApplication record.
 */
package jobs

import androidx.fragment.app.FragmentActivity
import com.fd.accessplusecs.aqua.R
import host.Backend
import host.Onboarding
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.tapText
import host.Onboarding.toForm
import host.Onboarding.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment

/** An applicant who leaves the form is back at the welcome, and the app keeps nothing of the application. */
@RunWith(RobolectricTestRunner::class)
class StartLeaveApplicationTest {
    companion object {
        /**
         * Assigned by host() before any test runs; being lateinit, reading it earlier throws.
         */
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun leavingTheApplicationClearsItSoANewStartShowsTheWelcome() {
        val form = toForm() as FragmentActivity
        tap(form, "radio_mr")
        type(form, "firstNameInput", "Sam")
        type(form, "secondNameInput", "Taylor")
        type(form, "thirdNameInput", "04/05/1990")
        tap(form, "radio_single")
        tap(form, "firstButton")
        assertEquals("Sam", stub.lastApplication().applicant["firstName"])    // the application was begun
        tap(form, "backButton")                                             // back to the first step
        tap(form, "backButton")                                             // leave?
        tapText(form, form.getString(R.string.dialog_exit_confirm))
        // shown(form) is only the failure message; the check is that some fragment in the manager
        // is a resumed welcome.
        assertTrue(shown(form), form.supportFragmentManager.fragments.any { it is AcquisitionWelcomeFragment && it.isResumed })
        val again = Onboarding.start() as FragmentActivity
        assertTrue(shown(again), again.supportFragmentManager.fragments.any { it is AcquisitionWelcomeFragment && it.isResumed })
        assertTrue(again.supportFragmentManager.fragments.none { it is ApplyForCreditFragment })
    }
}
