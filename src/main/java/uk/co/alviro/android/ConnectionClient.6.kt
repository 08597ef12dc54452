package uk.co.alviro.android

import app.auth.SessionListener
import app.auth.TokenContainer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.mobile_api.MobileAPIClient

// ConnectionClient holds the calls that fetch a session and pass it on to the
// mobile API, plus the biometric, payment status and inbox attachment requests.
class ConnectionClient : ConnectionApi, SessionListener {
    private val tokenContainer: TokenContainer
    private var mobileApiClient: MobileAPIClient

    override suspend fun getInboxAttachmentFile(request: InboxAttachmentRequest): APIResponse {
        // With no session the request is never sent and noSessionResponse() is returned; every
        // call in this class follows that rule.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getInboxAttachmentFile(session, request)
    }
    override suspend fun getStatementDeliveryPreferences(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getStatementDeliveryPreferences(session)
    }
    override suspend fun getPaymentStatus(paymentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // The bare id is wrapped in a GetPaymentStatusRequest.
        return mobileApiClient.getPaymentStatus(session, GetPaymentStatusRequest(paymentId))
    }
    override suspend fun updateMarketingPreferences(request: NotificationPreferencesUpdateRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateMarketingPreferences(session, request)
    }
    override suspend fun updateBiometricFailure(data: BiometricFailureData): APIResponse {
        // Biometric failure and OTP resend use the first-step session, unlike the other calls
        // here, which need the second-step one.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateBiometricFailure(session, data)
    }

    override suspend fun resendOTP(data: ResendOTPRequestData): APIResponse {
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return mobileApiClient.resendOtp(session, data)
    }

    suspend fun getFeatures(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getFeatures(session)
    }

    suspend fun getWidgetProgress(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getWidgetProgress(session)
    }
    suspend fun getCardsListForLostAndStolen(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getCardsListForLostAndStolen(session)
    }

    suspend fun getPublicIpAddress(): APIResponse {
        // No session is fetched for this call, so it works before sign-in; it goes to the public
        // ipify service with HMAC off rather than to the mobile API.
        val apiService = ApiServiceFactory.createService(
            baseUrl = "https://api.ipify.org?format=json",
            accessToken = "",
            enableHmac = false,
            null
        )
        // A new MobileAPIClient is built for this service on each call instead of using
        // mobileApiClient.
        return MobileAPIClient(apiService=apiService,tokenContainer).getAnyResponse("https://api.ipify.org?format=json")
    }
}
