package jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import app.garderio.FeatureToggleStore
import host.Backend
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity

/** L1-L4: a new applicant goes from the app's start through consent, summary and requirements to the form. */
@RunWith(RobolectricTestRunner::class)
class StartApplicationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() { Backend.start() }
    }

    @Test
    fun newApplicantReachesTheFormWhichRefusesAnEmptyFirstName() {
        // the data-use consent sheet is off for this brand; the app's developer toggles switch it on
        FeatureToggleStore(RuntimeEnvironment.getApplication()).apply { setMasterToggle(true); setCookies(true) }
        val login = StartApp.launch() as BaseActivity
        // the app routes its ONBOARDING auth state to the onboarding screens (NavigatorImpl.handleAuthState)
        login.appState.setOnboarding()
        StartApp.settle()
        val next = shadowOf(login).nextStartedActivity
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        StartApp.settle()

        tap(onboarding, "thirdButton")          // L1: start my application, then the data-use consent
        tap(onboarding, "acceptAllButton")
        tap(onboarding, "firstButton")          // L2: product summary, check eligibility
        tap(onboarding, "scrollButton")         // eligibility intro, let's get started
        tap(onboarding, "scrollButton")         // eligibility information, continue
        tap(onboarding, "firstButton")          // L3: eligibility requirements, continue

        // L4: step one with a title but the first name left empty is refused with the app's message
        tap(onboarding, "radio_mr")
        tap(onboarding, "firstButton")
        val wrapper = find(onboarding, "layoutTitle") as TextInputLayout
        assertEquals(onboarding.getString(com.fd.accessplusecs.aqua.R.string.error_first_name), wrapper.error.toString())
        // filled in, it moves on to the contact details
        (find(onboarding, "firstNameInput") as TextView).text = "Sam"
        (find(onboarding, "secondNameInput") as TextView).text = "Taylor"
        (find(onboarding, "thirdNameInput") as TextView).text = "04/05/1990"
        tap(onboarding, "radio_single")
        tap(onboarding, "firstButton")
        assertFalse(wrapper.isShown)
    }

    private fun views(activity: Activity): List<View> {
        val roots = mutableListOf(activity.window.decorView)
        (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().mapNotNullTo(roots) { it.dialog?.window?.decorView }
        return roots
    }

    private fun find(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val found = views(activity).mapNotNull { it.findViewById<View>(id) }.firstOrNull { it.isShown }
        assertTrue("no $idName on\n" + StartApp.describe(activity), found != null)
        return found!!
    }

    private fun tap(activity: Activity, idName: String) {
        find(activity, idName).performClick()
        StartApp.settle()
    }
}
