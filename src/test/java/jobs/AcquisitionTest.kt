/*
 * Walks an applicant through the card application with the acquisition use cases on an AppChain,
 * without signing in. Each test first saves a partial applicant and asks for a quote through
 * applyAndQuote. It then goes on to text-code or penny-drop verification, submission, passcode
 * registration, resuming, or a document download. Codes the stub sends are read back with
 * app.state.lastCodeSentTo, so the tests can answer them. Each AppChain is stopped in @After.
 */
package jobs

import account.DocumentType
import android.app.Application
import host.AppChain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.android.dataclasses.CodeAndPhoneNumber
import uk.co.alviro.android.dataclasses.MarketingConsent
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.android.dataclasses.PassCodeState
import uk.co.alviro.android.dataclasses.SendOTPResponseState
import uk.co.alviro.android.dataclasses.SetPasscodeRequest
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponseState
import uk.co.alviro.android.dataclasses.VerifyOTPResponseState
import uk.co.alviro.android.dataclasses.VerifyOTPResponseSubState
import uk.co.alviro.creditcard.core.PostApplicantFailure
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.FetchApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.RetrieveApplicantLoginUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePartialApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SearchAddressUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetPasscodeUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SubmitApplicationUseCase

/** Applying for a card through the acquisition use cases and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AcquisitionTest {
    private val app = AppChain(RuntimeEnvironment.getApplication())
    /**
     * The stub accepts this mobile number; the last test shows that a short one such as "12345" is
     * refused.
     */
    private val mobile = "07700900456"
    private val email = "sam.taylor@example.com"

    @After
    fun stop() = app.stop()

    /**
     * Only the mobile number varies between calls, so a test can swap in an invalid one and keep
     * every other field.
     */
    private fun applicant(mobile: String) = PartialApplicant(applicant = PartialApplicantData(
        title = "Mr", firstName = "Sam", lastName = "Taylor", dateOfBirth = "1990-05-04",
        consent = MarketingConsent(false, false, false, false, false), email = email,
        mobile = mobile, income = 32000, employmentStatus = "employed", residentialStatus = "tenant",
        addresses = listOf(AddressWithHistory(null, null, null, null, "3", "LS1 4AP", "Park Row", "Leeds", 48))
    ))

    /**
     * fetchEligibility takes only Unit, so it relies on the save having run first on the same
     * AppChain.
     */
    private suspend fun applyAndQuote(): ApplicationState {
        SavePartialApplicantUseCase(app.applicants).execute(applicant(mobile))
        return CheckApplicantEligibilityUseCase(app.applicants).fetchEligibility(Unit).getApplicationState()
    }

    @Test
    fun applicationIsQuotedVerifiedAcceptedAndBoardedIntoACustomerSession() = runBlocking<Unit> {
        assertEquals(ApplicationState.ACCEPTED, applyAndQuote())
        val aml = AmlUseCase(app.aml)
        assertEquals(SendOTPResponseState.PRE_SIGN_SCA_INITIATE_SUCCESS, aml.sendOtp().state)
        // The code the stub texted to the mobile is read back from app.state and handed to
        // verifyAml.
        assertEquals(VerifyOTPResponseState.PRE_SIGN_SCA_AUTHENTICATE_SUCCESS, aml.verifyAml(app.state.lastCodeSentTo(mobile)).state)
        val outcome = SubmitApplicationUseCase(app.applicants).execute(ApplicationRequest("profiling-session", false))
        assertEquals(ApplicationState.ACCEPTED, outcome.getApplicationState())
        // An accepted application must come with a positive credit limit.
        assertTrue(outcome.getCreditLimit() > 0)
        assertEquals(PassCodeState.REGISTER_SUCCESS, SetPasscodeUseCase(app.applicants).setPasscode(SetPasscodeRequest(email, "591730")).state)
        // boarding hands over the new customer's tokens, so servicing calls work at once
        assertEquals("boardSuccess", FetchApplicantUseCase(app.applicants).execute(Unit).state)
        // A raw client call succeeds here with no signIn, which shows the boarded customer's
        // tokens are in use.
        assertTrue(app.client.getAccountSummary().isSuccessful)
    }

    @Test
    fun wrongTextedCodeAsksForARetryAndPennyDropVerifiesTheBankAccount() = runBlocking<Unit> {
        applyAndQuote()
        val aml = AmlUseCase(app.aml)
        aml.sendOtp()
        // A wrong code gives the FAILURE_RETRY sub-state, so the applicant may try again.
        assertEquals(VerifyOTPResponseSubState.FAILURE_RETRY, aml.verifyAml("000000").subState)
        // a penny with a code goes to the bank account; the code read back verifies it
        aml.sendPennyDropCode("31926819", "60-16-13")
        // The stub logs the penny-drop code under the account number it was sent to.
        val code = app.state.lastCodeSentTo("31926819")
        assertEquals(ValidatePennyDropCodeResponseState.AML_AUTHENTICATE_SUCCESS, aml.validatePennyDropCode(code).state)
    }

    @Test
    fun returningApplicantResumesWithThePasscodeAndGetsThePreContractPdf() = runBlocking<Unit> {
        applyAndQuote()
        // The address search is checked only for returning some results.
        assertTrue(SearchAddressUseCase(app.applicants)("LS1 4AP").isNotEmpty())
        // the passcode set after the quote, and the mobile number
        SetPasscodeUseCase(app.applicants).setPasscode(SetPasscodeRequest(email, "591730"))
        // Resuming needs both the passcode set just before and the mobile number used in the
        // application.
        val login = RetrieveApplicantLoginUseCase(app.applicants).execute(CodeAndPhoneNumber("591730", mobile))
        assertEquals("Sam", login.applicant.firstName)
        // a key document of the offer
        val pdf = DownloadDocumentUseCase(app.documents)(DocumentType.PreSecciPdfDocument)
        // A PDF file begins with the bytes "%PDF".
        assertEquals("%PDF", String(pdf.copyOf(4)))
    }

    @Test
    fun applicantDetailsTheServerRejectsAreNotSaved() {
        // assertThrows needs a plain lambda, so the suspend call runs inside its own runBlocking
        // and the test itself is not wrapped.
        assertThrows(PostApplicantFailure::class.java) { runBlocking { SavePartialApplicantUseCase(app.applicants).execute(applicant("12345")) } }
        // A rejected save must leave no partial applicant in the local database.
        assertEquals(null, app.database.getPartialApplicant())
    }
}
