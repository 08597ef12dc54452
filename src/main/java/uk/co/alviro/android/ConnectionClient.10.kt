package uk.co.alviro.android

import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient

// API calls that obtain a session and then forward the request to the mobile API client.
class ConnectionClient : ConnectionApi, SessionListener {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionStore: TokenContainer
    private lateinit var appVersion: String
    private lateinit var sessionStore2: InMemorySessionRepository
    private lateinit var sessionStore3: InMemorySessionRepository
    private lateinit var userAgent: String
    private lateinit var clientSecret: String
    private lateinit var locale: String
    private lateinit var acquisitionApiName: String
    private var correlationId: String? = null
    private lateinit var deviceDetails: DeviceDetails
    private lateinit var sessionCache: ToggleableSessionRepository
    private lateinit var sessionCache2: ToggleableSessionRepository
    private lateinit var applicantProvider: ToggleableSessionRepository
    private lateinit var authenticator: Authenticator
    private lateinit var mobileApiClient: MobileAPIClient

    override suspend fun signInByTokenPasscode(token: String, input: PasscodeInput): APIResponse {
        // Without a first-step session no request is sent and the caller gets noSessionResponse()
        // instead.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.signInByTokenPasscode(session, token, input)

        if (response.isSuccessful) {
            // This cast assumes a successful sign-in always carries a Session in data; any other
            // type throws ClassCastException.
            val updatedSession = response.data as Session
            // The expiry is updated before either put so both stored copies hold the refreshed
            // date.
            updatedSession.updateExpiryDate()
            sessionStore3.putSession(updatedSession)
            sessionCache2.putSession(updatedSession)
        }

        return response
    }

    override suspend fun createDeviceForPasscode(): APIResponse {
        // All calls below need the second-step session; the first-step one is only used for
        // passcode sign-in.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.createDevice(session, deviceDetails)

        if (response.isSuccessful) {
            // transferSession runs only after a successful device creation; a failed call leaves
            // both repositories untouched here.
            transferSession(sessionStore2, sessionCache)
        }

        return response
    }

    override suspend fun verifyPendingAuthorisationTransactions(request: VerifyPendingAuthorisationTransactionRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.verifyPendingAuthorisationTransaction(session, request)
    }

    override suspend fun getBanners(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getBanners(session)
    }

    override suspend fun getPDFStatement(documentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPDFStatement(documentId, session)
    }

    override suspend fun deleteDirectDebit(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.deleteDirectDebit(session)
    }

    override suspend fun deviceBindingValidate(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // A missing unique id gives the same noSessionResponse() as a missing session, so callers
        // cannot tell them apart.
        val uniqueId = sessionStore3.getUniqueId() ?: return noSessionResponse()
        val data = DeviceValidateData(uniqueId)
        return mobileApiClient.deviceBindingValidate(session, data)
    }

    override suspend fun getChatAuthorizationCode(request: ChatAuthCodeRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getChatAuthorizationCode(session, request)
    }

}
