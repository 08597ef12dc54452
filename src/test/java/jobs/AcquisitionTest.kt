package jobs

import android.app.Application
import host.AppChain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.android.dataclasses.ApplicationResponseData
import uk.co.alviro.android.dataclasses.EligibilityEnquiryResponse
import uk.co.alviro.android.dataclasses.MarketingConsent
import uk.co.alviro.android.dataclasses.PartialApplicantData

/**
 * Applying for a card (L4, L7, L9, L10, L12, L14). The acquisition repositories are not in the build yet,
 * so these drive ConnectionClient with the arguments ApplicantRepositoryImpl and AMLRepositoryImpl pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AcquisitionTest {
    private val app = AppChain(RuntimeEnvironment.getApplication())
    private val client = app.client
    private val mobile = "07700900456"

    @After
    fun stop() = app.stop()

    private suspend fun applyAndQuote(): EligibilityEnquiryResponse {
        val details = PartialApplicantData(
            title = "Mr", firstName = "Sam", lastName = "Taylor", dateOfBirth = "1990-05-04",
            consent = MarketingConsent(false, false, false, false, false), email = "sam.taylor@example.com",
            mobile = mobile, income = 32000, employmentStatus = "employed", residentialStatus = "tenant",
            addresses = listOf(AddressWithHistory(null, null, null, null, "3", "LS1 4AP", "Park Row", "Leeds", 48))
        )
        assertTrue(client.postApplicant(details).isSuccessful)
        val quote = client.checkEligibility()
        assertTrue(quote.error, quote.isSuccessful)
        return quote.data as EligibilityEnquiryResponse
    }

    @Test
    fun applicationIsQuotedVerifiedAcceptedAndBoardedIntoACustomerSession() = runBlocking<Unit> {
        assertEquals("quoteAccept", applyAndQuote().state)
        // L9: the code texted to the applicant's mobile
        assertTrue(client.requestSMSCodeForAML().isSuccessful)
        assertTrue(client.verifyOTPForAML(app.state.lastCodeSentTo(mobile)).body!!.contains("preSignScaAuthenticateSuccess"))
        // L7
        val applied = client.applyForCredit(ApplicationRequest("profiling-session", false))
        assertEquals("accept", (applied.data as ApplicationResponseData).state)
        // L14: the new passcode (repository order: passcode, then user id)
        val passcode = client.setPasscode("591730", "sam.taylor@example.com")
        assertTrue(passcode.body!!, passcode.body!!.contains("registerSuccess"))
        // L12: boarding hands over the customer's tokens, so servicing calls work at once
        assertTrue(client.signBoardAndRegister("agreement").isSuccessful)
        assertTrue(client.getAccountSummary().isSuccessful)
    }

    @Test
    fun wrongTextedCodeAsksForARetryAndPennyDropVerifiesTheBankAccount() = runBlocking<Unit> {
        applyAndQuote()
        client.requestSMSCodeForAML()
        val wrong = client.verifyOTPForAML("000000")
        assertTrue(wrong.body!!, wrong.body!!.contains("failureRetry"))
        // L10: a penny with a code goes to the bank account; the code read back verifies it
        assertTrue(client.sendPenny("31926819", "601613").body!!.contains("amlInitiateSuccess"))
        val code = app.state.lastCodeSentTo("31926819")
        assertTrue(client.verifyPennyDropTransactionCode(code).body!!.contains("amlAuthenticateSuccess"))
    }
}
