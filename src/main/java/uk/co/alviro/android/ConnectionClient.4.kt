package uk.co.alviro.android

import android.content.Context
import app.auth.SessionListener
import app.auth.TokenContainer
import okhttp3.Authenticator
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.VerifyOTPRequest
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.mobile_api.MobileAPIClient

class ConnectionClient(
    context: Context,
    eventPublisher: EventPublisher?,
    enableLogging: Boolean = false,
    mobileApiUrl: String,
    acquisitionApiUrl: String,
    certHash: String,
    certHashAcquisition: String,
    logServerDev: Boolean = true
) : ApiService, SessionListener {

    private val sessionStore: TokenContainer
    private val applicantProvider: ToggleableSessionRepository
    private val sessionRepository: ToggleableSessionRepository
    private val deviceDetails: DeviceDetails
    private val sessionCache: InMemorySessionRepository
    private val authenticator: Authenticator

    private val acquisitionApiUrl: String
    private val acquisitionAuthenticator: Authenticator

    /**
     * Both clients are lateinit, so any API call made before a client has first been assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mobileApiClient: MobileAPIClient
    private lateinit var acquisitionApiClient: AcquisitionAPIClient

    override suspend fun sendPaymentSessionStatus(paymentId: String): APIResponse {
        // A missing second-step session returns noSessionResponse() without any network call.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // Only this endpoint receives the header string rather than the session object.
        return mobileApiClient.getPaymentSessionStatus(session.authorizationHeader(), paymentId)
    }

    override suspend fun getActiveCardList(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getActiveCardList(session)
    }

    override suspend fun getTransactionsFromStatement(statementId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getTransactionsFromStatement(statementId, session)
    }

    override suspend fun getWelcomeProgress(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getWelcomeProgress(session)
    }

    override suspend fun updateStatementDeliveryPreferences(request: UpdateStatementsDeliveryRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateStatementDeliveryPreferences(session, request)
    }

    /**
     * The cached session is consulted only when the repository has none; false when neither holds
     * a session.
     */
    override fun isBiometricEnabled(): Boolean =
        (sessionRepository.getSession() ?: sessionCache.getSession())?.isValid() ?: false

    override suspend fun alveRioGetCreditViewUrl(page: AlveRioPage): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioGetCreditViewUrl(session, page)
    }

    // Rebuilds both API clients for the given endpoints; each client is only replaced
    // when the factory returns one.
    override fun trackEvent(
        newMobileAPIUrl: String,
        mobileAPICertificatePinHash: String,
        newAcquisitionAPIUrl: String,
        newAcquisitionAPICertificatePinHash: String,
        tcsVersion: String?,
    ) {

        ApiClientFactory.instance.createMobileClientStub(
            mobileApiUrl = newMobileAPIUrl,
            certificatePinHash = mobileAPICertificatePinHash,
            enableLogging = false,
            authenticator = authenticator,
            deviceDetails = deviceDetails,
            sessionStore = sessionStore,
            tcsVersion = tcsVersion
        )
            .let { apiClient ->
                if (apiClient != null) {
                    // A null from the factory keeps the previous client, so a failed rebuild
                    // leaves the old endpoint in use.
                    this@ConnectionClient.mobileApiClient = apiClient
                }
            }

        // Unlike the mobile client, this one gets no sessionStore and has its own authenticator.
        ApiClientFactory.instance.createAcquisitionClientStub(
            acquisitionApiUrl = newAcquisitionAPIUrl,
            certificatePinHash = newAcquisitionAPICertificatePinHash,
            enableLogging = false,
            authenticator = acquisitionAuthenticator,
            deviceDetails = deviceDetails,
            tcsVersion = tcsVersion
        )
            .let {
                if (it != null) {
                    this@ConnectionClient.acquisitionApiClient = it
                }
            }
    }

    override suspend fun requestSMSCodeForAML(): APIResponse {
        // AML calls use the acquisition session, not the second-step session used by the mobile
        // endpoints.
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        val session2 = session.authorizationHeader()
        // The saved state is sent as the credit id for the AML request.
        val creditId = getSavedState()
        val result = acquisitionApiClient.requestSMSCodeForAML(
            session = session2,
            creditId = creditId
        )
        return result
    }

    override suspend fun verifyOTPForAML(otp: String): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // Device details are built on each call and sent along with the OTP.
        val request = VerifyOTPRequest(
            oTP = otp,
            deviceDetails = buildDeviceRequest()
        )
        val sessionToken = session.authorizationHeader()
        val creditId = getSavedState()
        val result = acquisitionApiClient.verifyOTPForAML(sessionToken, creditId, request)
        return result
    }

}
