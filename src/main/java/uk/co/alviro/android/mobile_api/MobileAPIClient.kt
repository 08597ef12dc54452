package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.CardsLostStolenResponse
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.ChatAuthCodeResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.DiscoveryResponse
import uk.co.alviro.android.dataclasses.GetDirectDebitDetailsResponse
import uk.co.alviro.android.dataclasses.IDTokenResponse
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryResponse
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitResponse
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponse
import uk.co.alviro.android.dataclasses.WelcomePortalStatusResponse

/**
 * Makes calls through [ApiService] and parses their responses into [APIResponse] values.
 */
class MobileAPIClient(
    private val service: ApiService,
    private val tokenContainer: TokenContainer
): MobileApi {

    override suspend fun getCardsListForLostAndStolen(session: Session): APIResponse {
        val response = service.getCardsToReportLostOrStolen(
            session.authorizationHeader()
        )
        return parseTypedResponse(response, CardsLostStolenResponse::class.java)
    }

    override suspend fun updateStatementDeliveryPreferences(
        session: Session,
        updateBody: UpdateStatementsDeliveryRequest
    ): APIResponse {
        // Request bodies are turned into JSON strings with JsonSerializer before they reach
        // ApiService. The service receives text, not the request object.
        val response = service.updateStatementDeliveryPreference(
            session.authorizationHeader(),
            JsonSerializer.instance.toJson(updateBody)
        )
        return parseTypedResponse(response, UpdateStatementsDeliveryResponse::class.java)
    }

    override suspend fun getChatAuthorizationCode(
        session: Session,
        request: ChatAuthCodeRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()
        val authJson = JsonSerializer.instance.toJson(request)
        val response = service.createAuthorizationCode(
            authHeader,
            authJson
        )
        return parseTypedResponse(response, ChatAuthCodeResponse::class.java)
    }

    override suspend fun updateWelcomePortalStatus(
        session: Session,
        data: UpdateWelcomeScreenRequest
    ): APIResponse {
        val response = service.updateWelcomeScreenStatus(
            session.authorizationHeader(),
            JsonSerializer.instance.toJson(data)
        )
        return parseTypedResponse(response, WelcomePortalStatusResponse::class.java)
    }

    override suspend fun getChatIDTokenJWTFromAuthCode(
        authCode: String,
        idToken: String
    ): APIResponse {
        val response = service.getIdTokenByAuthorizationCode(
            authCode,
            idToken
        )
        // This is the only call here that uses parseResponse with a false flag instead of
        // parseTypedResponse, and it sends no session header. Its auth code and ID token go to the
        // service as raw arguments rather than as a JSON body.
        return parseResponse(response, IDTokenResponse::class.java, false)
    }

    override suspend fun validateDirectDebit(
        session: Session,
        data: ValidateDirectDebitRequest
    ): APIResponse {
        val response = service.validateBankDetails(
            session.authorizationHeader(),
            JsonSerializer.instance.toJson(data.validateDirectDebitData)
        )
        return parseTypedResponse(response, ValidateDirectDebitResponse::class.java)
    }

    override suspend fun getDirectDebit(session: Session): APIResponse {
        val response = service.getDirectDebitDetails(session.authorizationHeader())
        return parseTypedResponse(response, GetDirectDebitDetailsResponse::class.java)
    }

    override suspend fun validateUsernameForLogin(data: VerifyUsernameRequest): APIResponse {
        // This call takes no Session, so no authorization header is passed. The body is the
        // serialized VerifyUsernameRequest alone.
        val response = service.verifyUsername(JsonSerializer.instance.toJson(data))
        return parseTypedResponse(response, VerifyUsernameResponse::class.java)
    }

    override suspend fun getDiscovery(details: DeviceDetails): APIResponse {
        // The arguments are positional. Keep their order in line with ApiService.getDiscovery's
        // parameters, because swapping two fields of the same type would still compile.
        val response = service.getDiscovery(
            details.hardwareId,
            details.osVariant,
            details.osVersion,
            details.appVersionName,
            details.appVersionCode,
            details.deviceModel,
            details.display,
            details.brand
        )
        return parseTypedResponse(response, DiscoveryResponse::class.java)
    }
}
