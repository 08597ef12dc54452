package uk.co.alviro.android

import app.auth.SessionListener
import auth.SessionNotifier
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.mobile_api.MobileAPIClient

// Wraps the mobile and acquisition APIs. Most calls fetch a session, check it and
// forward it to the mobile API; the sign-in calls also keep the session stores up to date.
public class ConnectionClient : ConnectionApi, SessionListener {

    private val sessionNotifier: SessionNotifier
    private val primaryConfig: String
    private val accountStore: InMemorySessionRepository
    private val secondaryConfig: String
    private val tertiaryConfig: String
    private val secondaryAccountStore: InMemorySessionRepository
    private val deviceDetails: DeviceDetails
    private val sessionCache: ToggleableSessionRepository
    private val secondarySessionCache: ToggleableSessionRepository
    private var mobileApiClient: MobileAPIClient
    private var acquisitionApiClient: AcquisitionAPIClient

    override suspend fun applicantLogin(oldPassword: String, newPassword: String): APIResponse {
        // The saved state is passed along with both passwords, so the login depends on state kept
        // from earlier steps.
        val state = getSavedState()
        val response = acquisitionApiClient.login(state, oldPassword, newPassword)
        // Tokens are taken from every response, successful or not, and the response is returned
        // unchanged.
        storeTokensFromResponse(response)
        return response
    }

    override suspend fun getBannersInterstitial(): APIResponse {
        // With no session the mobile API is never called; the same guard starts every
        // session-based call here.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getBannersInterstitial(session)
    }

    suspend fun creditLimitIncreases(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.creditLimitIncreases(session)
    }

    override suspend fun signIn(credentials: UserCredentials): APIResponse {
        val response = mobileApiClient.signIn(credentials)
        val session = (response.data as? Session)

        // A failed response or one whose data is not a Session leaves both stores untouched; the
        // response is returned either way.
        if (response.isSuccessful && session != null) {
            // This runs before either store receives the session, and both stores then hold this
            // same instance.
            session.updateExpiryDate()
            accountStore.putSession(session)
            sessionCache.putSession(session)
        }

        return response
    }

    override suspend fun updateSingleWidget(widget: SingleWidget): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateSingleWidget(
            session,
            SingleWidgetProgressRequest(widget, true)
        )
    }

    override suspend fun activateCard(activationRequest: CardActivationRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.activateCard(session, activationRequest)
    }

    override suspend fun updateBiometricFailureStepUp(failureData: BiometricFailureData): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateBiometricFailureStepUp(session, failureData)
    }

    override suspend fun signInBiometric(documentId: String): APIResponse {
        // This reset runs before the session lookup, so it still happens when there is no session
        // and the call returns the no-session response.
        resetStateFlows()
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // The device id and brand are sent alongside the session and document id.
        val trainedDeviceId = deviceDetails.deviceId
        val model = deviceDetails.brand
        val response = mobileApiClient.signInBiometric(session, documentId, trainedDeviceId, model)
        return response
    }

    override suspend fun getPendingAuthorisationTransactions(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPendingAuthorisationTransactions(session)
    }

}
