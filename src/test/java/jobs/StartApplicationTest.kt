package jobs

import android.Manifest
import android.webkit.WebView
import com.google.android.material.textfield.TextInputLayout
import host.Backend
import host.Onboarding.find
import host.Onboarding.tap
import host.Onboarding.start
import host.Onboarding.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new applicant goes from the app's start through consent, summary and requirements to the form. */
@RunWith(RobolectricTestRunner::class)
class StartApplicationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() { Backend.start() }
    }

    @Test
    fun newApplicantReachesTheFormWhichRefusesAnEmptyFirstName() {
        val onboarding = start()
        for (button in listOf("thirdButton", "acceptAllButton", "firstButton", "scrollButton", "scrollButton")) tap(onboarding, button)
        // the requirements show the product's summary (before any quote) and save it as a PDF
        tap(onboarding, "secondButton")                                      // its summary button
        val summary = shadowOf(find(onboarding, "contentWebView") as WebView).lastLoadData.data
        assertTrue(summary, summary.contains("Representative APR"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(onboarding, "infoIcon")
        assertEquals(onboarding.getString(com.fd.accessplusecs.aqua.R.string.onb_CC_housekeeping_message), ShadowToast.getTextOfLatestToast())
        tap(onboarding, "firstButton")
        // with the data-use consent given, the application's events go out
        val events = StartDataUseConsentTest.events()
        assertTrue(events.toString(), events.contains("LANDING_PAGE"))
        // step one with a title but the first name left empty is refused with the app's message
        tap(onboarding, "radio_mr")
        tap(onboarding, "firstButton")
        val wrapper = find(onboarding, "layoutTitle") as TextInputLayout
        assertEquals(onboarding.getString(com.fd.accessplusecs.aqua.R.string.error_first_name), wrapper.error.toString())
        // filled in, it moves on to the contact details
        type(onboarding, "firstNameInput", "Sam")
        type(onboarding, "secondNameInput", "Taylor")
        type(onboarding, "thirdNameInput", "04/05/1990")
        tap(onboarding, "radio_single")
        tap(onboarding, "firstButton")
        assertFalse(wrapper.isShown)
    }
}
