package uk.co.alviro.android

import android.content.Context
import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.UUID
import okhttp3.Authenticator
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.IpAddressResponse
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.RefreshAcquisitionTokenRequest
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.DalsaLioInput
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient

// This part of the ConnectionClient class holds the calls that fetch sessions
// and then post or read data through the mobile and acquisition clients.
// Members declared elsewhere that this part uses:
//   private suspend fun getAndRefreshAcquisitionSession(): Session?
//   private suspend fun getAndRefreshSecondStepSession(): Session?
//   private fun noSessionResponse(): APIResponse
//   private fun getSavedState(): String
//   suspend fun getPublicIpAddress(): APIResponse
class ConnectionClient : ApiService, SessionListener {

    private lateinit var appVersion: String
    private lateinit var context: Context
    private lateinit var tokenContainer: TokenContainer
    /**
     * A fresh random id per instance; only clearSession replaces it, so every request until then
     * shares this one.
     */
    private var correlationId: String = UUID.randomUUID().toString()
    private val deviceDetails = DeviceDetails()
    private lateinit var deviceToken:String
    private lateinit var locale:String
    private lateinit var baseUrl: String

    private lateinit var mobileApiClient:MobileAPIClient
    private lateinit var acquisitionApiClient:AcquisitionAPIClient
    private lateinit var authenticator: Authenticator

    private val applicantProvider = ToggleableSessionRepository(InMemorySessionRepository())
    private val accountStore = InMemorySessionRepository()
    private val sessionStore = InMemorySessionRepository()
    private val sessionStore2 = InMemorySessionRepository()
    private val sessionCache = ToggleableSessionRepository(InMemorySessionRepository())
    private val sessionCache2 = ToggleableSessionRepository(InMemorySessionRepository())
    /**
     * This is used against the calls to refresh the acquisition API's access token
     */
    suspend fun refreshAcquisitionToken(cacheKey: String, userAgent: String, session: Session): APIResponse {
        // The caller supplies the session; only its refresh token and authorization header are
        // used, and no session is fetched here.
        val refreshRequest = RefreshAcquisitionTokenRequest(cacheKey,userAgent,session.refreshToken)
        return acquisitionApiClient.refreshAcquisitionTokenAsync(session.authorizationHeader(),getSavedState(),refreshRequest)

    }

    /**
     * Starts a new correlation id for the following requests.
     */
    override fun clearSession() {
        correlationId = UUID.randomUUID().toString()
    }

    override fun clearCache() {
        // This turns off sessionCache alone. applicantProvider and sessionCache2 keep their state,
        // and nothing here turns sessionCache back on.
        sessionCache.setEnabled(false)
    }

    /**
     * If no second-step session is found, the payment is not posted and noSessionResponse() is
     * returned.
     */
    suspend override fun postPayment(postPaymentRequestData: PostPaymentRequestData) =
            getAndRefreshSecondStepSession()?.let { mobileApiClient.postPayment(it,postPaymentRequestData) }
                    ?: noSessionResponse()


    /**
     * This is the blocking counterpart of refreshAcquisitionToken. It builds the same request but
     * calls the client's non-suspending method.
     */
    override fun fetchSessionData(deviceId: String, deviceInfo: String, session: Session): APIResponse {
        val refreshRequest = RefreshAcquisitionTokenRequest(deviceId,deviceInfo,session.refreshToken)
        return acquisitionApiClient.refreshAcquisitionToken(session.authorizationHeader(),getSavedState(),refreshRequest)
    }

    override suspend fun dismissNotification(accountId: String) =
            getAndRefreshSecondStepSession()
                    ?.let {
                        mobileApiClient.dismissNotification(it, DismissNotificationRequest(accountId))
                    }
                    ?:noSessionResponse()
    override suspend fun alveRioRegisterUser() =
            getAndRefreshSecondStepSession()
                    ?.let { mobileApiClient.alveRioRegisterUser(it) }
                    ?:noSessionResponse()
    /**
     * Unlike the calls around it, this takes the session from the caller and has no null fallback.
     */
    suspend fun fetchSessionResponse(session: Session): APIResponse = mobileApiClient.refreshTokenAsync(session)

    /**
     * Async call to get the credit summary from the AlveRio API.
     */
    suspend override fun alveRioGetCreditSummary(): APIResponse =
            getAndRefreshSecondStepSession()
                    ?.let { mobileApiClient.alveRioGetCreditSummary(it) }
            ?: noSessionResponse()


    /**
     * This uses the acquisition session, not the second-step one. Inside run,
     * authorizationHeader() is called on that session.
     */
    override suspend fun verifyPennyDropTransactionCode(postcode: String) =
            getAndRefreshAcquisitionSession()?.run {
                acquisitionApiClient.verifyPennyDropTransactionCode(postcode =  postcode,
                        authorizationHeader = authorizationHeader(),
                        savedState = getSavedState())
            }?:noSessionResponse()


    override suspend fun updatePhoneNumber(passcode: String) =
            getAndRefreshSecondStepSession()?.let {
                mobileApiClient.updatePhoneNumber(it,UpdatePhoneRequest(passcode))
            }
                    ?:noSessionResponse()

    override suspend fun dalsaLioLog(dalsaLioInput: DalsaLioInput): APIResponse {
        val moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<IpAddressResponse> = moshi.adapter(IpAddressResponse::class.java)
        val ipBody = getPublicIpAddress().body
        // If the IP call returns no body, or the JSON has no ip, the address sent is an empty
        // string. Malformed JSON makes Moshi throw, and that ends the call before the log is
        // posted.
        val ip = ipBody?.run { jsonAdapter.fromJson(ipBody)?.ip }
                ?: ""
        dalsaLioInput.ipAddress = ip

        // The session is passed on as fetched, also when there is none
        val session = getAndRefreshSecondStepSession()
        return mobileApiClient.dalsaLioLog(session,dalsaLioInput)
    }

    /**
     * The same null-session rule applies as for the calls above, though this one is not part of
     * ApiService.
     */
    suspend fun putDirectDebit(data: DirectDebitData): APIResponse {
        return getAndRefreshSecondStepSession()?.let {
            mobileApiClient.putDirectDebit(it,data)
        }
                ?:noSessionResponse()
    }

}
