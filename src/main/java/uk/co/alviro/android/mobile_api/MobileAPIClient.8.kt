package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer

import uk.co.alviro.android.ApiServiceFactory
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.CVVDataWrapper
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateResponseWrapper
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.SingleWidgetProgressResponse
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.UpdateDirectDebitResponse
import uk.co.alviro.android.dataclasses.UpdateEmailPhoneResponse
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.dataclasses.notifications.BannerResponse
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponse

/**
 * Every authenticated call builds its header from the Session it is given at call time. The client
 * keeps no session of its own.
 */
class MobileAPIClient(
    private val apiService: ApiServiceFactory.ApiService,
    private val tokenStore: TokenContainer
) : MobileApi {
    /**
     * No session or authorization header is used here. The query goes straight to fetchUrl, and
     * the result is parsed with parseVoidResponse, so no typed body comes back.
     */
    override suspend fun getAnyResponse(query: String): APIResponse {
        val rawResponse = apiService.fetchUrl(query)

        return parseVoidResponse(rawResponse)
    }

    override suspend fun updateDirectDebit(
        session: Session,
        updateDirectDebitRequest: UpdateDirectDebitRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.updateDirectDebitAuthorisation(
            authHeader,
            JsonSerializer.toJson2(updateDirectDebitRequest.updateDirectDebitData)
        )

        return parseTypedResponse(responseInString, UpdateDirectDebitResponse::class.java)
    }

    override suspend fun getBanners(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.getBannerNotifications(authHeader)

        return parseTypedResponse(responseInString, BannerResponse::class.java)
    }

    override suspend fun updateEmail(session: Session, updateEmailRequest: UpdateEmailRequest): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.updateEmail(
            authHeader,
            JsonSerializer.toJson2(updateEmailRequest)
        )
        // The email and phone updates share UpdateEmailPhoneResponse, so a change to that class
        // affects both calls.
        return parseTypedResponse(responseInString, UpdateEmailPhoneResponse::class.java)
    }

    override suspend fun getBannersInterstitial(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()

        // The interstitial banners are read from the getAllNotifications endpoint and parsed as
        // BannersInterstitialResponse, not as BannerResponse.
        val responseInString = apiService.getAllNotifications(authHeader)

        return parseTypedResponse(responseInString, BannersInterstitialResponse::class.java)
    }

    override suspend fun updateMarketingPreferences(
        session: Session,
        request: NotificationPreferencesUpdateRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()
        val responseInString = apiService.updateMarketingPreference(
            authHeader, JsonSerializer.toJson2(request)
        )
        return parseTypedResponse(responseInString, NotificationPreferencesUpdateResponseWrapper::class.java)
    }

    override suspend fun getCVV(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.getCvv(authHeader)

        return parseTypedResponse(responseInString, CVVDataWrapper::class.java)
    }

    override suspend fun updatePhoneNumber(session: Session, request: UpdatePhoneRequest): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.updatePhoneNumber(
            authHeader,
            JsonSerializer.toJson2(request)
        )
        return parseTypedResponse(responseInString, UpdateEmailPhoneResponse::class.java)
    }

    override suspend fun getCardNumbers(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()
        val rawResponse = apiService.getCardNumbers(authHeader)

        // This is the only call that goes through parseResponse with an explicit false flag
        // instead of parseTypedResponse. Keep that flag if the card-number parsing is changed.
        return parseResponse(rawResponse, CardNumberListResponse::class.java, false)
    }

    override suspend fun updateSingleWidget(
        session: Session,
        updateRequest: SingleWidgetProgressRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()
        val body = JsonSerializer.toJson2(updateRequest)

        val responseInString = apiService.updateSingleWidgetProgress(
            authHeader,
            body
        )

        return parseTypedResponse(responseInString, SingleWidgetProgressResponse::class.java)
    }

}
