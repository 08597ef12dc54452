package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import uk.co.alviro.android.ApiServiceFactory.ApiService
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.FeaturesResponse
import uk.co.alviro.android.dataclasses.GetInboxAttachmentFileResponse
import uk.co.alviro.android.dataclasses.GetInboxMessagesResponse
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponseWrapper
import uk.co.alviro.android.dataclasses.MobileFeaturesResponse
import uk.co.alviro.android.dataclasses.OpaquePaymentCardResponseWrapper
import uk.co.alviro.android.dataclasses.PDFStatement
import uk.co.alviro.android.dataclasses.PDFStatementResponse
import uk.co.alviro.android.dataclasses.PasscodeDigitsResponse
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.VerifyAuthorisationTransactionResponseWrapper
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponse
import java.util.Locale

/**
 * Each call builds the authorization header from the given session, serializes any payload to a
 * JSON string, and parses the reply into the named response class.
 */
class MobileAPIClient(
    private val apiService: ApiService,
    private val tokenStore: TokenContainer
) : MobileApi {

    override suspend fun verifyPendingAuthorisationTransaction(session: Session, payload: VerifyPendingAuthorisationTransactionRequest): APIResponse {
        val authorizationString = session.authorizationHeader()
        val jsonPayload = JsonSerializer.instance.toJson2(payload)
        val response = apiService.updateTransactionAuthorisations(authorizationString, jsonPayload)

        return parseTypedResponse(response, VerifyAuthorisationTransactionResponseWrapper::class.java)
    }

    override suspend fun getFeatures(session: Session): APIResponse {
        val authorizationString = session.authorizationHeader()
        val response = apiService.getFeatures(authorizationString)

        // The only call that uses parseResponse, with false as its third argument, instead of
        // parseTypedResponse.
        return parseResponse(response, FeaturesResponse::class.java, false)
    }

    override suspend fun getInboxAttachmentFile(session: Session, payload: InboxAttachmentRequest): APIResponse {
        val body = JsonSerializer.instance.toJson2(payload)
        // Body comes before the authorization header here and in getPDFStatement, unlike the other
        // calls. Both are strings, so swapping them still compiles and only fails at request time.
        val response = apiService.getInboxAttachment(body, session.authorizationHeader())

        return parseTypedResponse(response, GetInboxAttachmentFileResponse::class.java)
    }

    override suspend fun getInboxMessages(session: Session): APIResponse {
        val authorizationString = session.authorizationHeader()
        val result = apiService.getInboxMessages(authorizationString)

        return parseTypedResponse(result, GetInboxMessagesResponse::class.java)
    }

    override suspend fun getInterstitial(session: Session): APIResponse {
        val result = apiService.getInterstitialNotifications(session.authorizationHeader())

        return parseTypedResponse(result, InterstitialResponse::class.java)
    }

    override suspend fun getMarketingPreferences(session: Session, payload: MarketingPreferencesRequest): APIResponse {
        val authorizationString = session.authorizationHeader()
        val jsonPayload = JsonSerializer.instance.toJson2(payload)
        val response = apiService.getMarketingPreference(authorizationString, jsonPayload)

        return parseTypedResponse(response, MarketingPreferencesResponseWrapper::class.java)
    }

    /**
     * Takes no session, so this request carries no authorization header and can be made before
     * sign-in.
     */
    override suspend fun getMobileFeatures(deviceDetails: DeviceDetails): APIResponse {
        // Lowercasing with a fixed locale keeps the path value the same on every device. Under a
        // Turkish default locale, "I" would become a dotless "ı" and the request would name a
        // variant the server does not expect.
        val variant = deviceDetails.osVariant.lowercase(Locale.UK)
        val result = apiService.getMobileFeatures(variant, "v1")

        return parseTypedResponse(result, MobileFeaturesResponse::class.java)
    }

    override suspend fun getOPC(session: Session): APIResponse {
        val token = session.authorizationHeader()
        val response = apiService.getAndroidOpc(token)

        return parseTypedResponse(response, OpaquePaymentCardResponseWrapper::class.java)
    }

    override suspend fun getPDFStatement(statementId: String, session: Session): APIResponse {
        // The id is wrapped in a PDFStatement so the body is a JSON object rather than a bare
        // string.
        val body = JsonSerializer.instance.toJson2(PDFStatement(statementId))
        val response = apiService.getStatement(body, session.authorizationHeader())

        return parseTypedResponse(response, PDFStatementResponse::class.java)
    }

    override suspend fun getPasscodeChallengeStepUp(session: Session): APIResponse {
        val response = apiService.getPasscodeChallengeStepUp(session.authorizationHeader())

        return parseTypedResponse(response, PasscodeDigitsResponse::class.java)
    }
}
