package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import auth.applyToken
import uk.co.alviro.android.ApiServiceFactory.ApiService
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.CancelDirectDebitResponse
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.LostAndStolenReportResponse
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.PaymentResponse
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.RefreshToken
import uk.co.alviro.android.dataclasses.RequestOTPResponse
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SignInResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioRegisterUserWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioResponseURLWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentWrapper

/**
 * Every authenticated call builds its header from the given session. Only the refresh calls write
 * to tokenStore.
 */
class MobileAPIClient(
    private val apiService: ApiService,
    private val tokenStore: TokenContainer,
) : MobileApi {

    override suspend fun postPayment(session: Session, paymentData: PostPaymentRequestData): APIResponse {
        val authorization = session.authorizationHeader()
        val jsonBody = JsonSerializer.toJson(paymentData)
        val response = apiService.createPayment(authorization, jsonBody)
        return parseTypedResponse(response, PaymentResponse::class.java)
    }

    override suspend fun alveRioGetCreditSummary(
        session: Session
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val response = apiService.getCreditSummary(authorization)
        // Unlike most calls here, this uses parseResponse with false rather than
        // parseTypedResponse. putDirectDebit does the same.
        return parseResponse(
            response,
            AlveRioCreditSummaryWrapper::class.java,
            false
        )
    }

    override suspend fun putDirectDebit(
        session: Session,
        requestData: DirectDebitData
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val requestBody = JsonSerializer.toJson(requestData)
        val rawResponse = apiService.updateDirectDebit(authorization, requestBody)
        return parseResponse(rawResponse, CancelDirectDebitResponse::class.java, false)

    }

    override suspend fun alveRioGetCreditViewUrl(
        session: Session,
        requestData: AlveRioPage
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val requestBody = requestData.toJson()
        val response = apiService.getCreditViewUrl(authorization, requestBody)

        return parseTypedResponse(response, AlveRioResponseURLWrapper::class.java)
    }

    /**
     * This is the non-suspending twin of refreshTokenAsync and calls refreshTokenSync instead of
     * refreshToken. Keep the two in step. No authorization header is sent; the refresh token
     * travels in the JSON body.
     */
    override fun refreshToken(session: Session): APIResponse {
        val refreshToken = RefreshToken(session.refreshToken)
        val jsonBody = JsonSerializer.toJson(refreshToken)
        val response =
            parseTypedResponse(apiService.refreshTokenSync(jsonBody), SignInResponse::class.java)
        // The token store is updated only on success, so a failed refresh leaves the previous
        // access token in place.
        if (response.isSuccessful()) {
            // The cast passes only when data is null or a Session. A null session hands a null
            // access token to applyToken.
            val newSession = response.data as Session?
            applyToken(newSession?.accessToken, tokenStore)
        }
        return response
    }

    override suspend fun alveRioGetUserRegistration(
        session: Session
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val rawResponse = apiService.getCreditHistoryRegistration(authorization)
        return parseTypedResponse(rawResponse, AlveRioUserConsentWrapper::class.java)
    }

    /**
     * This mirrors refreshToken step for step, so a change to one should be made to the other.
     */
    override suspend fun refreshTokenAsync(session: Session): APIResponse {
        val refreshToken = RefreshToken(session.refreshToken)
        val jsonBody = JsonSerializer.toJson(refreshToken)
        val response =
            parseTypedResponse(apiService.refreshToken(jsonBody), SignInResponse::class.java)
        if (response.isSuccessful()) {
            val newSession = response.data as Session?
            applyToken(newSession?.accessToken, tokenStore)
        }
        return response
    }

    override suspend fun alveRioRegisterUser(session: Session): APIResponse {
        val authorization = session.authorizationHeader()
        val rawResponse = apiService.registerCreditHistoryUser(authorization)
        return parseTypedResponse(rawResponse, AlveRioRegisterUserWrapper::class.java)
    }

    override suspend fun reportCardLostStolen(session: Session,
                                              data: LostAndStolenRequest): APIResponse {
        val jsonBody = JsonSerializer.toJson(data)
        val authorization = session.authorizationHeader()
        // reportCardLostOrStolen takes the body before the authorization header, the reverse of
        // the other calls here, so keep this argument order.
        val raw = apiService.reportCardLostOrStolen(jsonBody, authorization)
        return parseTypedResponse(raw, LostAndStolenReportResponse::class.java)
    }

    override suspend fun alveRioUnregisterUser(session: Session): APIResponse {
        val authorization = session.authorizationHeader()
        val rawResponse = apiService.unregisterCreditHistoryUser(authorization)
        // Unregistering parses into the same wrapper as registering, so both calls share one
        // response shape.
        return parseTypedResponse(rawResponse, AlveRioRegisterUserWrapper::class.java)
    }

    override suspend fun requestOTP(session: Session, data: SendOTPRequestData): APIResponse {
        val authorization = session.authorizationHeader()
        val jsonBody = JsonSerializer.toJson(data)
        val response = apiService.sendOtp(authorization, jsonBody)
        return parseTypedResponse(response, RequestOTPResponse::class.java)
    }
}
