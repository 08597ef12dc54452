package uk.co.alviro.android

import android.content.Context
import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.mobile_api.MobileAPIClient

/**
 * Each call uses one of two kinds of session. Mobile endpoints use the second-step session, and
 * acquisition endpoints use the acquisition session.
 */
class ConnectionClient internal constructor(
    private val context: Context,
    private val sessionStore: TokenContainer,
    private val appVersion: String,
    private val stepUpSessionRepository: ToggleableSessionRepository,
    private val mobileBaseUrl: String,
    private val acquisitionBaseUrl: String,
    private val brand: String,
    private val channel: String,
    private val acquisitionSessionRepository: ToggleableSessionRepository,
    private val deviceDetails: DeviceDetails,
    private val stepUpSessionCache: InMemorySessionRepository,
    private val acquisitionSessionCache: InMemorySessionRepository
) : ApiService, SessionListener {

    /**
     * This must be assigned before any mobile call, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileApiClient: MobileAPIClient

    /**
     * The same rule as for mobileApiClient applies here, for the acquisition calls.
     */
    private lateinit var acquisitionApiClient: AcquisitionAPIClient

    override suspend fun answerPasscodeChallengeStepUp(input: PasscodeInput): APIResponse {
        // When no session is returned, no request is sent and the caller gets the
        // noSessionResponse() result instead.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.answerPasscodeChallengeStepUp(session, input)
    }

    override suspend fun freezeCard(request: CardFreezeUnfreezeRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.freezeCard(session, request)
    }

    override suspend fun updateApplicant(data: PartialApplicantData): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // Acquisition endpoints take the header string and the saved state rather than the session
        // object. Both are read only after a session was obtained.
        return acquisitionApiClient.updateApplicant(session.authorizationHeader(), getSavedState(), data)
    }

    override suspend fun validateContactDetails(): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        return acquisitionApiClient.validateContactDetails(session.authorizationHeader(), getSavedState())
    }

    override suspend fun alveRioUpdateUserRegistration(enabled: Boolean): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioUpdateUserRegistration(
            session,
            AlveRioUpdateUserRegistrationResponse(enabled)
        )
    }

    override suspend fun getPayOnlineAmounts(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPayOnlineAmounts(session)
    }

    override suspend fun unfreezeCard(request: CardFreezeUnfreezeRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.unfreezeCard(session, request)
    }

    override suspend fun alveRioUnregisterUser(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioUnregisterUser(session)
    }
}
