package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import auth.applyToken
import retrofit2.Response
import uk.co.alviro.android.ApiServiceFactory.ApiService
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.AccountDetailsResponse
import uk.co.alviro.android.dataclasses.AccountFullDetailsResponse
import uk.co.alviro.android.dataclasses.AccountSummaryResponseWrapper
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeResponse
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SignInResponse
import uk.co.alviro.android.dataclasses.DalsaLioInput
import uk.co.alviro.android.dataclasses.DalsaLioResponseWrapper

/**
 * Each call sends the session's authorization header and the request serialised to JSON. The
 * server reply is parsed into the given response class and wrapped in APIResponse.
 */
class MobileAPIClient(
    private val apiService: ApiService,
    private val tokenStore: TokenContainer
) : MobileApi {

    override suspend fun freezeCard(
        session: Session,
        request: CardFreezeUnfreezeRequest
    ): APIResponse {
        return parseTypedResponse(
            apiService.freezeCard(
                session.authorizationHeader(),
                JsonSerializer.toJson(request)
            ),
            CardFreezeUnfreezeResponse::class.java
        )
    }

    override suspend fun signInByTokenPasscode(
        session: Session,
        sessionToken: String,
        passcodeBody: PasscodeInput
    ): APIResponse {
        val response = parseTypedResponse(
            apiService.signInByToken(
                session.authorizationHeader(),
                sessionToken,
                JsonSerializer.toJson(passcodeBody)
            ),
            SignInResponse::class.java
        )

        // The access token goes into tokenStore only when the sign-in succeeds, so a failed
        // passcode attempt leaves the stored token unchanged. The result is returned either way,
        // so callers see failures too.
        if (response.isSuccessful())
            (response.data as Session?)?.accessToken.applyToken(tokenStore)

        return response
    }

    override suspend fun getAccountDetails(session: Session): APIResponse {
        return parseTypedResponse(
            apiService.getAccountDetails(session.authorizationHeader()),
            AccountDetailsResponse::class.java
        )
    }

    /**
     * Session is optional here, so this log can be sent without a session; the authorization
     * header is then null.
     */
    override suspend fun dalsaLioLog(session: Session?, request: DalsaLioInput): APIResponse {
        val body = JsonSerializer.toJson(request)
        return parseTypedResponse(
            apiService.sendDalsaLioRequest(
                session?.authorizationHeader(),
                body
            ),
            DalsaLioResponseWrapper::class.java
        )

    }

    override suspend fun getAccountFullDetails(session: Session): APIResponse {
        return parseTypedResponse(
            apiService.getFullAccountDetails(session.authorizationHeader()),
            AccountFullDetailsResponse::class.java
        )
    }

    /**
     * This uses the same request and response types as freezeCard; only the endpoint differs.
     */
    override suspend fun unfreezeCard(
        session: Session,
        request: CardFreezeUnfreezeRequest
    ): APIResponse {
        return parseTypedResponse(
            apiService.unfreezeCard(
                session.authorizationHeader(),
                JsonSerializer.toJson(request)
            ),
            CardFreezeUnfreezeResponse::class.java
        )
    }

    override suspend fun getAccountSummary(session: Session): APIResponse {
        return parseTypedResponse(
            apiService.getAccountSummaryDetailed(session.authorizationHeader()),
            AccountSummaryResponseWrapper::class.java
        )
    }

    override suspend fun updateBiometricFailure(
        session: Session,
        updateBiometricFailure: BiometricFailureData
    ): APIResponse {
        // This uses parseResponse with false rather than parseTypedResponse, like the other
        // biometric and card-list calls. Keep that flag if the call is changed.
        return parseResponse(
            apiService.updateBiometricFailure(
                session.authorizationHeader(),
                JsonSerializer.toJson(updateBiometricFailure)
            ),
            BiometricFailureResponse::class.java,
            false
        )
    }

    override suspend fun getActiveCardList(session: Session): APIResponse {
        return parseResponse(
            apiService.getActivationCards(session.authorizationHeader()),
            ActiveCardListResponse::class.java,
            false
        )
    }

    override suspend fun updateBiometricFailureStepUp(
        session: Session,
        updateBiometricFailure: BiometricFailureData
    ): APIResponse {
        return parseResponse(
            apiService.updateBiometricFailureStepUp(
                session.authorizationHeader(),
                JsonSerializer.toJson(updateBiometricFailure)
            ),
            BiometricFailureResponse::class.java,
            false
        )
    }

}
