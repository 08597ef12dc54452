package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import javax.inject.Inject
import uk.co.alviro.android.ApiServiceFactory
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponse
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CreateDeviceResponse
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.CreatePaymentResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.LogInBackResponse
import uk.co.alviro.android.dataclasses.LogoutRequest
import uk.co.alviro.android.dataclasses.LogoutResponse
import uk.co.alviro.android.dataclasses.MarkMessageAsReadResponse
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.WelcomePortalProgressResponse
import uk.co.alviro.android.dataclasses.WelcomePortalStatusResponse
import uk.co.alviro.android.dataclasses.WidgetProgressResponse

/**
 * Each call sends the session's authorization header and parses the raw reply into an APIResponse
 * for its expected type. Only logout touches the token store.
 */
class MobileAPIClient @Inject constructor(
    private val apiService: ApiServiceFactory.ApiService,
    private val tokenStore: TokenContainer
) : MobileApi {

    override suspend fun getWelcomePortalStatus(session: Session): APIResponse {
        val response = apiService.checkWelcomeScreenStatus(session.authorizationHeader())
        return parseTypedResponse(response, WelcomePortalStatusResponse::class.java)
    }

    override suspend fun getWelcomeProgress(session: Session): APIResponse {
        val response = apiService.getWelcomeWidgetsProgress(session.authorizationHeader())
        return parseTypedResponse(response, WelcomePortalProgressResponse::class.java)
    }

    override suspend fun getWidgetProgress(session: Session): APIResponse {
        val response = apiService.getAccountSetupWidgetsProgress(session.authorizationHeader())
        // Widget progress goes through parseResponse with false instead of parseTypedResponse.
        // Card activation does the same, so changing one parse path leaves the other unchanged.
        return parseResponse(response, WidgetProgressResponse::class.java, false)
    }


    suspend override fun activateCard(
        session: Session,
        request: CardActivationRequest
    ): APIResponse {
        // The request object is sent as a JSON string built by toJson2, not passed to the service
        // as an object.
        val response = apiService.activateCards(
            token = session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(request)
        )
        return parseResponse(response, CardActivationResponse::class.java, false)
    }


    suspend override fun answerPasscodeChallengeStepUp(
        session: Session,
        input: PasscodeInput
    ): APIResponse {
        val response = apiService.answerPasscodeChallengeStepUp(
            session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(input)
        )
        return parseTypedResponse(response, LogInBackResponse::class.java)
    }

    // binds the device
    suspend override fun bindDevice(session: Session, info: BindDeviceInfo): APIResponse {
        val response = apiService.generateDeviceBinding(
            token = session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(info)
        )
        return parseTypedResponse(response, BindDeviceResponse::class.java)
    }


    suspend override fun logout(session: Session, deviceId: String): APIResponse {
        // The body carries the session's refresh token, while the header carries the authorization
        // value. Both come from the same session object.
        val body = LogoutRequest(session.refreshToken)
        val response = apiService.logout(
            token = session.authorizationHeader(),
            deviceId = deviceId,
            body = JsonSerializer.instance.toJson2(body)
        )
        // The stored token is overwritten with a fixed value only after parsing returns, so if
        // parsing throws, the old token stays in the store. The reset runs whatever the parsed
        // result says, so a failed server logout still clears the local token.
        return parseTypedResponse(response, LogoutResponse::class.java).also {
            // reset the stored token once the logout response is parsed
            tokenStore.setToken("e30.e30.")
        }
    }

    // creates a new device
    suspend override fun createDevice(session: Session, details: DeviceDetails): APIResponse {
        val response = apiService.createDevice(
            token = session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(details)
        )
        return parseTypedResponse(response, CreateDeviceResponse::class.java)
    }

    /**
     * @see MobileApi.markMessageAsRead
     */
    suspend override fun markMessageAsRead(session: Session, messageId: String): APIResponse {
        // The message id is passed straight through with no request body. An empty id is not
        // checked here.
        val response = apiService.markMessageAsRead(
            session.authorizationHeader(),
            messageId
        )
        return parseTypedResponse(response, MarkMessageAsReadResponse::class.java)
    }

    /**
     * @see MobileApi.createPayment
     */
    suspend override fun createPayment(
        session: Session,
        request: CreatePaymentRequest
    ): APIResponse {
        val response = apiService.createFasterPayment(
            session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(request)
        )
        return parseTypedResponse(response, CreatePaymentResponse::class.java)
    }

}
