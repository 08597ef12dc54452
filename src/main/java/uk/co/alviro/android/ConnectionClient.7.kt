package uk.co.alviro.android

import android.content.Context
import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient

/**
 * Each call obtains and refreshes a session first; when none is available it returns
 * noSessionResponse() without calling either API client.
 */
class ConnectionClient(
    private val context: Context,
    private val sessionStore: TokenContainer,
    private val appVersion: String,
    private val sessionStore2: InMemorySessionRepository,
    private val sessionStore3: InMemorySessionRepository,
    private val userAgent: String,
    private val acquisitionApiName: String,
    private val accountStore: InMemorySessionRepository,
    private val deviceDetails: DeviceDetails,
    private val sessionCache: ToggleableSessionRepository,
    private val sessionCache2: ToggleableSessionRepository,
    private val applicantProvider: ToggleableSessionRepository,
    private var mobileApiClient: MobileAPIClient,
    private var acquisitionApiClient: AcquisitionAPIClient
) : ApiService, SessionListener {



    override suspend fun getAddress(postcode: String): APIResponse {
        // Acquisition API calls send both the session's authorization header and the saved call
        // state.
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        val response = acquisitionApiClient.getAddress(
            authHeader = session.authorizationHeader(),
            callState = getSavedState(),
            postcode = postcode
        )

        return response
    }

    override suspend fun getSessionStatus() {
        // Clears both the session and the unique id in accountStore and returns nothing.
        accountStore.clearSession()
        accountStore.clearUniqueId()
    }

    override suspend fun setSpendingCap(request: SetSpendCapRequest): APIResponse {
        // Mobile API calls here need a second-step session and, unlike getPasscodeChallengeStepUp,
        // never fall back to the first-step session.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response: APIResponse = mobileApiClient.setSpendingCap(session, request)

        return response
    }

    override suspend fun getCardNumbers(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.getCardNumbers(session)

        return response
    }

    override suspend fun getInboxMessages(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.getInboxMessages(session)
        return response
    }

    override suspend fun lookupAddress(query: String): APIResponse {
        // Get current session, refresh if necessary.
        val session = getAndRefreshAcquisitionSession()
            ?: return noSessionResponse()
        val response = acquisitionApiClient.lookupAddress(
            authHeader = session.authorizationHeader(),
            callState = getSavedState(),
            query = query
        )

        return response
    }


    /**
     * A stored but invalid session counts as logged out. Only sessionStore2 is checked.
     */
    override fun isLoggedIn(): Boolean {
        val existingSession = sessionStore2.getSession()
        return existingSession != null && existingSession.isValid()
    }

    override suspend fun sendPenny(username: String, password: String): APIResponse {
        // Get current session, refresh if necessary.
        val session = getAndRefreshAcquisitionSession()
            ?: return noSessionResponse()

        val response = acquisitionApiClient.sendPenny(
            amount = username,
            accountNumber = password,
            authHeader = session.authorizationHeader(),
            callState = getSavedState()
        )
        return response
    }

    /**
     * The first-step session is only fetched when the second-step lookup returns null. If both are
     * null, noSessionResponse() is returned.
     */
    override suspend fun getPasscodeChallengeStepUp(): APIResponse {
        // Falls back to the first-step session when no second-step session is available.
        val response = (getAndRefreshSecondStepSession()
            ?: getAndRefreshFirstStepSession())?.let { session ->
            mobileApiClient.getPasscodeChallengeStepUp(session)
        } ?: noSessionResponse()
        return response
    }

    override suspend fun setPasscode(email: String, passcode: String): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        val response = acquisitionApiClient.setPasscode(
            passcode = email,
            passcodeConfirm = passcode,
            authHeader = session.authorizationHeader(),
            callState = getSavedState()
        ).also {
            // Tokens are stored before the response is returned, so the caller gets the same
            // response object after storage has run.
            storeTokensFromResponse(it)
        }

        return response
    }

    /**
     * isLoggedIn reads sessionStore2, so once the second transfer runs, login state reflects the
     * session taken from sessionCache.
     */
    fun resetStateFlows() {
        transferSession(from = sessionCache2, to = sessionStore3)
        transferSession(from = sessionCache, to = sessionStore2)
    }

    override suspend fun getTransactions(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.getTransactions(session)
        return response
    }
}
