package uk.co.alviro.android

import common.AppComponent
import common.AppInformation
import okhttp3.Authenticator
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BoardingRequest
import uk.co.alviro.android.dataclasses.BoardingResponseData
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient

/**
 * Sends each call to the mobile or acquisition API with a session taken from the matching
 * repository.
 */
class ConnectionClient(
    private val appInformation: AppInformation
    , private val userAgent: String
    , private val partialSessionProvided: InMemorySessionRepository
    , private val oauthSessionProvided: InMemorySessionRepository
    , private val v2Id: String
    , private val mobileBaseUrl: String
    , private val acquisitionBaseUrl: String
    , private val acquisitionAPISessionProvided: InMemorySessionRepository
    , private val deviceDetails: DeviceDetails
    , private val persistPartialSession: ToggleableSessionRepository
    , private val persistSession: ToggleableSessionRepository
    , private val acquisitionAccountIdentifiers: ToggleableSessionRepository
    , private val authenticator: Authenticator
    , private var mobileAPIClient: MobileAPIClient
    , private var acquisitionAPIClient: AcquisitionAPIClient
) : ApiService, AppComponent {

    override suspend fun createPayment(intent: String, oneTimeCode: String): APIResponse {
        // With no session, noSessionResponse comes back and the mobile API is not called.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileAPIClient.makePayment(session, CreatePaymentRequest(intent, oneTimeCode))
    }

    override suspend fun markMessageAsRead(documentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileAPIClient.markMessageAsRead(session, documentId)
    }

    override suspend fun updateWelcomePortalStatus(optIn: Boolean): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileAPIClient.updateWelcomeScreenConsent(session, UpdateWelcomeScreenRequest(optIn))
    }

    override suspend fun validateDirectDebit(validateDirectDebitData: ValidateDirectDebitData): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileAPIClient.validateDirectDebit(session, ValidateDirectDebitRequest(validateDirectDebitData))
    }

    override suspend fun refreshSecondStepToken(): APIResponse {
        // The in-memory session wins; the persisted one is the fallback. With neither, no request
        // is sent.
        val session = oauthSessionProvided.getSession() ?: persistSession.getSession() ?: return noSessionResponse()
        val response = fetchSessionResponse(session)
        // Only a successful refresh replaces the stored session, in memory and persisted alike. On
        // failure the old session is left in place and the failed response is passed back
        // unchanged.
        if (response.isSuccessful) {
            val refreshedSession = response.data as Session
            refreshedSession.updateExpiryDate()
            oauthSessionProvided.putSession(refreshedSession)
            persistSession.putSession(refreshedSession)
        }
        return response
    }

    override suspend fun getAccountSummary(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileAPIClient.getAccountSummary(session)
    }

    override suspend fun signBoardAndRegister(documentId: String): APIResponse {
        val refreshToken = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        val acquisitionRequest = BoardingRequest(buildDeviceRequest())
        val token = refreshToken.authorizationHeader()
        val boardAndRegisterResponse = acquisitionAPIClient.signBoardAndRegister(token, getSavedState(), documentId, acquisitionRequest)

        if (boardAndRegisterResponse.isSuccessful) {
            // Expiry falls back to 300 when the header is missing or not a number
            val partialAuthToken = boardAndRegisterResponse.headerForName("X-Partial-Auth-Token")
            val partialRefreshToken = boardAndRegisterResponse.headerForName("X-Partial-Refresh-Token")
            val partialExpiry = boardAndRegisterResponse.headerForName("X-Partial-Auth-Token-Expires-In")?.toIntOrNull() ?: 300
            val fullAuthToken = boardAndRegisterResponse.headerForName("X-Auth-Token")
            val fullRefreshToken = boardAndRegisterResponse.headerForName("X-Refresh-Token")
            val fullExpiry = boardAndRegisterResponse.headerForName("X-Auth-Token-Expires-In")?.toIntOrNull() ?: 300
            (boardAndRegisterResponse.data as? BoardingResponseData)?.let { boardingResponseData ->
                if (partialAuthToken != null && partialRefreshToken != null && fullAuthToken != null && fullRefreshToken != null) {
                    val oauthPartialSession = Session(
                        accessToken = partialAuthToken,
                        tokenType = "Bearer",
                        expiresIn = partialExpiry,
                        refreshToken = partialRefreshToken
                    )
                    val oauthFullSession = Session(
                        accessToken = fullAuthToken,
                        tokenType = "Bearer",
                        expiresIn = fullExpiry,
                        refreshToken = fullRefreshToken
                    )
                    // Expiry is stamped before either session is put in a repository.
                    oauthPartialSession.updateExpiryDate()
                    oauthFullSession.updateExpiryDate()
                    persistPartialSession.putSession(oauthPartialSession)
                    partialSessionProvided.putSession(oauthPartialSession)
                    oauthSessionProvided.putSession(oauthFullSession)
                    persistSession.putSession(
                        oauthFullSession
                    )
                    // These refreshes read from the repositories filled just above, so they must
                    // stay after the puts. Their responses are ignored, and the flag below is set
                    // even if they fail.
                    refreshFirstStepToken()
                    refreshSecondStepToken()
                    boardingResponseData.setDidHaveLoginTokens(true)
                }
            }
        } else {
            // A failed board and register returns early with the error prefixed, so
            // getSessionStatus is never reached on this path.
            boardAndRegisterResponse.error = "Failure in Board and Register: ${boardAndRegisterResponse.error}"
            return boardAndRegisterResponse
        }

        // Reached only on success, whether or not any tokens were stored.
        getSessionStatus()

        return boardAndRegisterResponse
    }

}
