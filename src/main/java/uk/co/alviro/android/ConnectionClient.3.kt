package uk.co.alviro.android

import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.mobile_api.MobileAPIClient

/**
 * Each request uses one session kind: account calls need the second-step session, requestOTP the
 * first-step one, and checkEligibility the acquisition one. A missing session returns
 * noSessionResponse without any network call.
 */
class ConnectionClient(
    private val tokenContainer: TokenContainer,
    private val baseUrl: String,
    private val sessionStore: ToggleableSessionRepository,
    private val locale: String,
    private val userAgent: String,
    private val deviceId: String,
    private val accountStore: ToggleableSessionRepository,
    private val deviceDetails: DeviceDetails,
    private val sessionRepository: InMemorySessionRepository,
    private var mobileApiClient: MobileAPIClient,
    private var acquisitionApiClient: AcquisitionAPIClient,
) : ConnectionApi, SessionListener {
    override suspend fun getAccountFullDetails(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getAccountFullDetails(session)
    }

    override suspend fun getStatementDates(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getStatementDates(session)
    }

    override suspend fun getAccountDetails(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getAccountDetails(session)
    }

    override suspend fun webViewAuthorizationHeader(firstStepOnly: Boolean): String {
        // Without a second-step session the first-step session is used instead.
        val session = if (!firstStepOnly) {
            getAndRefreshSecondStepSession() ?: getAndRefreshFirstStepSession()
        } else {
            getAndRefreshFirstStepSession()
        }
        // Formats as "<tokenType> <accessToken>", e.g. "Bearer abc". With no session at all the
        // result is an empty string, not null.
        return session?.let { "${it.tokenType} ${it.accessToken}" }.orEmpty()
    }

    /**
     * Only the second-step session is refreshed, and the returned session is discarded.
     */
    override suspend fun refreshSession() {
        getAndRefreshSecondStepSession()
    }

    /**
     * No session is needed here; only the saved state goes with the application.
     */
    override suspend fun postApplicant(data: PartialApplicantData): APIResponse {
        val response = acquisitionApiClient.postApplication(getSavedState(), data)
        // Runs before the response is returned, so the caller's next request always comes after
        // it.
        storeTokensFromResponse(response)
        return response
    }

    override suspend fun checkEligibility(): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        return acquisitionApiClient.checkEligibility(
            session.authorizationHeader(),
            getSavedState(),
        )
    }

    override suspend fun getCVV(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getCVV(session)
    }

    override suspend fun getStatementOverview(statementId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getStatementOverview(statementId, session)
    }

    override fun getDeviceDetails(): DeviceDetails = deviceDetails

    override suspend fun requestOTP(data: SendOTPRequestData): APIResponse {
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return mobileApiClient.requestOTP(session, data)
    }

}
