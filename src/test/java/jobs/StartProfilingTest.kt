/*
 * Drives the application flow through its view models rather than its screens. The steps are the
 * eligibility continue, saving an applicant and fetching eligibility, and then the terms step's
 * apply. The view models come from the launched activity's factory, and private collaborators are
 * reached by field reflection, so each step works on the app's own repository and provider
 * instances. The test then checks that the provider's device-profile id is no longer its
 * not-profiled value and equals the verificationId in the last application the stub recorded.
 */
package jobs

import host.Backend
import host.SignedIn.field
import host.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState
import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.android.dataclasses.MarketingConsent
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsViewModel
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationTermsViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePartialApplicantUseCase

/** P1 in the started app: the eligibility screen's continue profiles the device; the application's submit sends its session id. */
@RunWith(RobolectricTestRunner::class)
class StartProfilingTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
        }
    }

    @Test
    fun submitSendsTheDeviceProfileSessionId() {
        val app = StartApp.launch() as BaseActivity
        // Runs first, so profiling has begun before the submit reads the profile id.
        app.viewModelFactory.create(EligibilityRequirementsViewModel::class.java).onContinueClicked()
        val terms = app.viewModelFactory.create(PreApplicationTermsViewModel::class.java)
        // the form's steps before the submit, on the app's own applicant repository
        val applicants = field(field(terms, "eligibilityUseCase"), "applicantRepository") as ApplicantRepository
        // runBlocking waits for the suspend save and fetch, so the repository holds the applicant
        // before apply runs.
        runBlocking {
            SavePartialApplicantUseCase(applicants).execute(PartialApplicant(applicant = PartialApplicantData(
                title = "Mr", firstName = "Sam", lastName = "Taylor", dateOfBirth = "1990-05-04",
                consent = MarketingConsent(false, false, false, false, false), email = "sam.taylor@example.com",
                mobile = "07700900456", income = 32000, employmentStatus = "employed", residentialStatus = "tenant",
                addresses = listOf(AddressWithHistory(null, null, null, null, "3", "LS1 4AP", "Park Row", "Leeds", 48)))))
            CheckApplicantEligibilityUseCase(applicants).fetchEligibility(Unit)
        }
        StartApp.settle()
        terms.apply()
        StartApp.settle()

        // Read after apply and a settle, from the same provider the terms view model uses.
        val sessionId = (field(terms, "buildConfigInfoProvider") as app.ui.adapters.BuildConfigInfoProvider).deviceProfileId
        assertNotEquals("NOT_PROFILED_YET", sessionId)
        @Suppress("UNCHECKED_CAST")
        val applications = field(stub, "applications") as Map<String, Any>
        // Takes the stub's last application entry and compares its applicant map's verificationId
        // with the device-profile id.
        assertEquals(sessionId, (field(applications.values.last(), "applicant") as Map<String, Any>)["verificationId"])
    }
}
