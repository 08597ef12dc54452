package uk.co.alviro.android

import android.content.Context
import app.auth.SessionListener
import app.auth.TokenContainer
import okhttp3.Authenticator
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.mobile_api.MobileAPIClient

/**
 * Keeps three sessions (first-step, second-step, acquisition), each in an in-memory repository and
 * a toggleable persistent one, and picks one of them per call.
 */
class ConnectionClient : ApiService, SessionListener {
    private val context: Context
    private val sessionStore: TokenContainer
    private val appVersion: String
    private val firstStepSessionRepository: InMemorySessionRepository
    private val secondStepSessionRepository: InMemorySessionRepository
    private val userAgent: String
    private val acquisitionApiName: String
    private val acquisitionSessionRepository: InMemorySessionRepository
    private var correlationId: String
    private val deviceDetails: DeviceDetails
    private val firstStepPersistentRepository: ToggleableSessionRepository
    private val secondStepPersistentRepository: ToggleableSessionRepository
    private val acquisitionPersistentRepository: ToggleableSessionRepository
    private val authenticator: Authenticator
    private var mobileApiClient: MobileAPIClient
    private var acquisitionApiClient: AcquisitionAPIClient

    override suspend fun validateUsernameForLogin(username: String): APIResponse {
        val request = VerifyUsernameRequest(username, appVersion, deviceDetails.deviceId, deviceDetails.deviceModel)
        val response = mobileApiClient.validateUsernameForLogin(request)
        // The safe cast leaves data null for any other payload type, so nothing is stored and the
        // response is returned unchanged.
        val data = response.data as? VerifyUsernameResponseData
        if (response.isSuccessful && data != null) {
            val session = Session(data.accessToken, data.tokenType, data.expiresIn, data.refreshToken)
            firstStepSessionRepository.putSession(session)
            firstStepPersistentRepository.putSession(session)
        }
        return response
    }

    override suspend fun getWelcomePortalStatus(): APIResponse {
        // With no second-step session, the call returns noSessionResponse() and never reaches the
        // network.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getWelcomePortalStatus(session)
    }

    override suspend fun signInByPasscodeOtpToken(otpToken: String, input: PasscodeOtpInput): APIResponse {
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.signInByPasscodeOtpToken(session, otpToken, input)
        val data = response.data as OtpResponseBody?
        if (!response.isSuccessful || data == null) {
            return response
        }
        // The bound token goes to the second-step stores, the part-bound one to the first-step stores
        val boundToken = data.boundToken
        boundToken.updateExpiryDate()
        secondStepSessionRepository.putSession(boundToken)
        secondStepPersistentRepository.putSession(boundToken)
        val partBoundToken = data.partBoundToken
        partBoundToken.updateExpiryDate()
        firstStepSessionRepository.putSession(partBoundToken)
        firstStepPersistentRepository.putSession(partBoundToken)
        // This runs only after both stores hold the new tokens. Its result and getDirectDebit's
        // are discarded, so the caller always gets the sign-in response.
        refreshFirstStepToken()
        getDirectDebit()
        return response
    }

    override suspend fun applyForCredit(request: ApplicationRequest): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // The acquisition API takes a header string and saved state instead of the Session object.
        return acquisitionApiClient.applyForCredit(session.authorizationHeader(), getSavedState(), request)
    }

    override suspend fun getMarketingPreferences(request: MarketingPreferencesRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getMarketingPreferences(session, request)
    }

    override suspend fun checkDeviceStatus(): APIResponse {
        // This needs only the device details and no session, so it works before login.
        return mobileApiClient.checkDeviceStatus(deviceDetails)
    }

    override suspend fun updateDirectDebit(data: UpdateDirectDebitData): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateDirectDebit(session, UpdateDirectDebitRequest(data))
    }

    override suspend fun alveRioGetUserRegistration(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioGetUserRegistration(session)
    }

    override fun enableBiometricSession() {
        // The persistent store is enabled before the copy, so the transfer targets an active
        // repository.
        secondStepPersistentRepository.setEnabled(true)
        transferSession(secondStepSessionRepository, secondStepPersistentRepository)
    }

    override suspend fun createDeviceForBiometric(): APIResponse {
        // Copies the in-memory second-step session to the persistent store before it is read and
        // refreshed below.
        transferSession(secondStepSessionRepository, secondStepPersistentRepository)
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.createDeviceForBiometric(session, deviceDetails)
    }
}
