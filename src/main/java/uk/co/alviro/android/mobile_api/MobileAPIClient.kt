/*
 * Wraps the endpoints of the injected ApiService, one client method per call, and turns each raw
 * reply into an APIResponse. A typical method builds the authorization header from a Session,
 * serializes any request object to a JSON string through JsonSerializer (or the object's own
 * toJson), awaits the service call and hands the reply to parseTypedResponse or parseResponse
 * along with the class the body should be read as. The client holds no state besides its two
 * constructor values, and tokenStore is the only one it writes to. The sign-in and refresh methods
 * store a new access token there when the parsed result reports success, and logout overwrites it
 * with a fixed literal. Every method suspends except refreshToken, which blocks its caller on
 * execute().
 */
package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import app.auth.setToken as applyToken
import java.util.Locale
import javax.inject.Inject
import retrofit2.Response
import uk.co.alviro.android.ApiServiceFactory
import uk.co.alviro.android.ApiServiceFactory.ApiService
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.AccountDetailsResponse
import uk.co.alviro.android.dataclasses.AccountFullDetailsResponse
import uk.co.alviro.android.dataclasses.AccountSummaryResponseWrapper
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.BiometricInput
import uk.co.alviro.android.dataclasses.BiometricResponse
import uk.co.alviro.android.dataclasses.CVVDataWrapper
import uk.co.alviro.android.dataclasses.CancelDirectDebitResponse
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeResponse
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.CardsLostStolenResponse
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.ChatAuthCodeResponse
import uk.co.alviro.android.dataclasses.CreateDeviceResponse
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.CreatePaymentResponse
import uk.co.alviro.android.dataclasses.CreditLimitData
import uk.co.alviro.android.dataclasses.DalsaLioInput
import uk.co.alviro.android.dataclasses.DalsaLioResponseWrapper
import uk.co.alviro.android.dataclasses.DeviceBindingValidateResponse
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.DiscoveryResponse
import uk.co.alviro.android.dataclasses.FeaturesResponse
import uk.co.alviro.android.dataclasses.GetDirectDebitDetailsResponse
import uk.co.alviro.android.dataclasses.GetInboxAttachmentFileResponse
import uk.co.alviro.android.dataclasses.GetInboxMessagesResponse
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountResponse
import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.GetPaymentStatusResponse
import uk.co.alviro.android.dataclasses.GetStatementsDeliveryResponse
import uk.co.alviro.android.dataclasses.IDTokenResponse
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.LogInBackResponse
import uk.co.alviro.android.dataclasses.LogoutRequest
import uk.co.alviro.android.dataclasses.LogoutResponse
import uk.co.alviro.android.dataclasses.LostAndStolenReportResponse
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.MarkMessageAsReadResponse
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponseWrapper
import uk.co.alviro.android.dataclasses.MobileFeaturesResponse
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateResponseWrapper
import uk.co.alviro.android.dataclasses.OpaquePaymentCardResponseWrapper
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PDFStatement
import uk.co.alviro.android.dataclasses.PDFStatementResponse
import uk.co.alviro.android.dataclasses.PasscodeDigitsResponse
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PaymentResponse
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponseWrapper
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.RefreshToken
import uk.co.alviro.android.dataclasses.RequestOTPResponse
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.ResendOTPResponse
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SignInOtpResponse
import uk.co.alviro.android.dataclasses.SignInResponse
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.SingleWidgetProgressResponse
import uk.co.alviro.android.dataclasses.SpendingCapResponseWrapper
import uk.co.alviro.android.dataclasses.StatementDateResponse
import uk.co.alviro.android.dataclasses.StatementOverviewResponse
import uk.co.alviro.android.dataclasses.TransactionResponse
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.UpdateDirectDebitResponse
import uk.co.alviro.android.dataclasses.UpdateEmailPhoneResponse
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryResponse
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitResponse
import uk.co.alviro.android.dataclasses.VerifyAuthorisationTransactionResponseWrapper
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponse
import uk.co.alviro.android.dataclasses.WelcomePortalProgressResponse
import uk.co.alviro.android.dataclasses.WelcomePortalStatusResponse
import uk.co.alviro.android.dataclasses.WidgetProgressResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioRegisterUserWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioResponseURLWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentWrapper
import uk.co.alviro.android.dataclasses.notifications.BannerResponse
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponse
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationResponse
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponse

/**
 * Makes calls through [ApiService] and parses their responses into [APIResponse] values.
 */
class MobileAPIClient(
    private val apiService: ApiService,
    private val tokenStore: TokenContainer
): MobileApi {

    /**
     * The session's authorization header is the only input sent, and the reply is parsed against
     * CardsLostStolenResponse.
     */
    suspend fun getCardsListForLostAndStolen(session: Session): APIResponse {
        val response = apiService.getCardsToReportLostOrStolen(
            session.authorizationHeader()
        )
        return parseTypedResponse(response, CardsLostStolenResponse::class.java)
    }

    /**
     * Writes the preference that getStatementDeliveryPreferences reads. The whole request object
     * is serialized with JsonSerializer.instance.toJson and sent as the body next to the header,
     * and the reply is parsed as UpdateStatementsDeliveryResponse.
     */
    suspend fun updateStatementDeliveryPreferences(
        session: Session,
        updateBody: UpdateStatementsDeliveryRequest
    ): APIResponse {
        val response = apiService.updateStatementDeliveryPreference(
            session.authorizationHeader(),
            JsonSerializer.instance.toJson(updateBody)
        )
        return parseTypedResponse(response, UpdateStatementsDeliveryResponse::class.java)
    }

    /**
     * The request is turned into a JSON string before the call, so createAuthorizationCode
     * receives the header and that string, never the object itself. The reply is parsed as
     * ChatAuthCodeResponse.
     */
    suspend fun getChatAuthorizationCode(
        session: Session,
        request: ChatAuthCodeRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()
        val authJson = JsonSerializer.instance.toJson(request)
        val response = apiService.createAuthorizationCode(
            authHeader,
            authJson
        )
        return parseTypedResponse(response, ChatAuthCodeResponse::class.java)
    }

    /**
     * Uses WelcomePortalStatusResponse as its result type, the same type getWelcomePortalStatus
     * parses, so reading and updating this status share one response shape.
     */
    suspend fun updateWelcomePortalStatus(
        session: Session,
        data: UpdateWelcomeScreenRequest
    ): APIResponse {
        val response = apiService.updateWelcomeScreenStatus(
            session.authorizationHeader(),
            JsonSerializer.instance.toJson(data)
        )
        return parseTypedResponse(response, WelcomePortalStatusResponse::class.java)
    }

    /**
     * Takes no Session and builds no authorization header. The two strings are passed to
     * getIdTokenByAuthorizationCode in the order given, and the reply goes through parseResponse
     * with the flag false rather than through parseTypedResponse.
     */
    suspend fun getChatIDTokenJWTFromAuthCode(
        authCode: String,
        idToken: String
    ): APIResponse {
        val response = apiService.getIdTokenByAuthorizationCode(
            authCode,
            idToken
        )
        return parseResponse(response, IDTokenResponse::class.java, false)
    }

    /**
     * Only the inner validateDirectDebitData property is serialized, not the
     * ValidateDirectDebitRequest wrapper. Any other field placed on the wrapper therefore never
     * reaches the service.
     */
    suspend fun validateDirectDebit(
        session: Session,
        data: ValidateDirectDebitRequest
    ): APIResponse {
        val response = apiService.validateBankDetails(
            session.authorizationHeader(),
            JsonSerializer.instance.toJson(data.validateDirectDebitData)
        )
        return parseTypedResponse(response, ValidateDirectDebitResponse::class.java)
    }

    /**
     * Header-only read whose reply is parsed as GetDirectDebitDetailsResponse.
     */
    suspend fun getDirectDebit(session: Session): APIResponse {
        val response = apiService.getDirectDebitDetails(session.authorizationHeader())
        return parseTypedResponse(response, GetDirectDebitDetailsResponse::class.java)
    }

    /**
     * Needs no Session and sends no authorization header. The serialized VerifyUsernameRequest is
     * the only thing passed to verifyUsername.
     */
    suspend fun validateUsernameForLogin(data: VerifyUsernameRequest): APIResponse {
        val response = apiService.verifyUsername(JsonSerializer.instance.toJson(data))
        return parseTypedResponse(response, VerifyUsernameResponse::class.java)
    }

    /**
     * Sends no header. The eight DeviceDetails fields go to ApiService.getDiscovery as separate
     * positional arguments, so their order here must match that method's parameter order. Swapping
     * two values of the same type would still compile and send wrong data.
     */
    suspend fun getDiscovery(details: DeviceDetails): APIResponse {
        val response = apiService.getDiscovery(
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


    /**
     * The payload is serialized with JsonSerializer.instance.toJson2 and sent with the header
     * through updateTransactionAuthorisations. The reply is parsed as
     * VerifyAuthorisationTransactionResponseWrapper.
     */
    suspend fun verifyPendingAuthorisationTransaction(session: Session, payload: VerifyPendingAuthorisationTransactionRequest): APIResponse {
        val authorizationString = session.authorizationHeader()
        val jsonPayload = JsonSerializer.instance.toJson2(payload)
        val response = apiService.updateTransactionAuthorisations(authorizationString, jsonPayload)

        return parseTypedResponse(response, VerifyAuthorisationTransactionResponseWrapper::class.java)
    }

    /**
     * Header-only call whose reply goes through parseResponse with the flag false, not through
     * parseTypedResponse.
     */
    suspend fun getFeatures(session: Session): APIResponse {
        val authorizationString = session.authorizationHeader()
        val response = apiService.getFeatures(authorizationString)

        return parseResponse(response, FeaturesResponse::class.java, false)
    }

    /**
     * The argument order differs from most calls here: the JSON body is passed to
     * getInboxAttachment before the authorization header.
     */
    suspend fun getInboxAttachmentFile(session: Session, payload: InboxAttachmentRequest): APIResponse {
        val body = JsonSerializer.instance.toJson2(payload)
        val response = apiService.getInboxAttachment(body, session.authorizationHeader())

        return parseTypedResponse(response, GetInboxAttachmentFileResponse::class.java)
    }

    /**
     * Header-only read; the result is parsed as GetInboxMessagesResponse.
     */
    suspend fun getInboxMessages(session: Session): APIResponse {
        val authorizationString = session.authorizationHeader()
        val result = apiService.getInboxMessages(authorizationString)

        return parseTypedResponse(result, GetInboxMessagesResponse::class.java)
    }

    /**
     * Header-only read of interstitial notifications, parsed as InterstitialResponse.
     */
    suspend fun getInterstitial(session: Session): APIResponse {
        val result = apiService.getInterstitialNotifications(session.authorizationHeader())

        return parseTypedResponse(result, InterstitialResponse::class.java)
    }

    /**
     * Sends the payload, serialized with toJson2, alongside the header to getMarketingPreference.
     * The reply is parsed as MarketingPreferencesResponseWrapper.
     */
    suspend fun getMarketingPreferences(session: Session, payload: MarketingPreferencesRequest): APIResponse {
        val authorizationString = session.authorizationHeader()
        val jsonPayload = JsonSerializer.instance.toJson2(payload)
        val response = apiService.getMarketingPreference(authorizationString, jsonPayload)

        return parseTypedResponse(response, MarketingPreferencesResponseWrapper::class.java)
    }

    /**
     * Needs no Session and sends no header. The OS variant is lower-cased with the fixed
     * Locale.UK, so "Android" becomes "android" whatever the device's default locale is. The
     * second argument is always the literal "v1".
     */
    suspend fun getMobileFeatures(deviceDetails: DeviceDetails): APIResponse {
        val variant = deviceDetails.osVariant.lowercase(Locale.UK)
        val result = apiService.getMobileFeatures(variant, "v1")

        return parseTypedResponse(result, MobileFeaturesResponse::class.java)
    }

    /**
     * Header-only call to getAndroidOpc; the reply is parsed as OpaquePaymentCardResponseWrapper.
     */
    suspend fun getOPC(session: Session): APIResponse {
        val token = session.authorizationHeader()
        val response = apiService.getAndroidOpc(token)

        return parseTypedResponse(response, OpaquePaymentCardResponseWrapper::class.java)
    }

    /**
     * Wraps the bare statementId in a PDFStatement before serializing, so callers pass only the
     * identifier. As in getInboxAttachmentFile, the body comes before the header in the service
     * call.
     */
    suspend fun getPDFStatement(statementId: String, session: Session): APIResponse {
        val body = JsonSerializer.instance.toJson2(PDFStatement(statementId))
        val response = apiService.getStatement(body, session.authorizationHeader())

        return parseTypedResponse(response, PDFStatementResponse::class.java)
    }

    /**
     * Header-only call whose reply is parsed as PasscodeDigitsResponse, the same type
     * getPasscodeDigits uses.
     */
    suspend fun getPasscodeChallengeStepUp(session: Session): APIResponse {
        val response = apiService.getPasscodeChallengeStepUp(session.authorizationHeader())

        return parseTypedResponse(response, PasscodeDigitsResponse::class.java)
    }


    // Retrieve the passcode digits requested for the session
    suspend fun getPasscodeDigits(session: Session): APIResponse {
        // Named arguments make the response and the expected class explicit; no body is sent.
        return parseTypedResponse(
            response = apiService.getPasscodeDigits(session.authorizationHeader()),
            type = PasscodeDigitsResponse::class.java,
        )
    }

    // Retrieve the amounts that can be paid online for the account
    suspend fun getPayOnlineAmounts(session: Session): APIResponse {
        // The service call is getFasterPaymentAmounts; only the header is sent.
        return parseTypedResponse(
            response = apiService.getFasterPaymentAmounts(session.authorizationHeader()),
            type = GetPayOnlineAmountResponse::class.java,
        )
    }

    /**
     * Unlike the other calls, this one takes no Session but the authorization header itself. The
     * payment session is identified by sessionId, passed after the header.
     */
    suspend fun getPaymentSessionStatus(authorization: String, sessionId: String): APIResponse {
        // The authorization string goes to getPaymentSession exactly as given, because no Session
        // method formats it here. The caller must pass the header in its final form.
        return parseTypedResponse(
            response = apiService.getPaymentSession(authorization, sessionId),
            type = PaymentResponse::class.java,
        )
    }

    // Retrieve payment status for an in-progress payment
    suspend fun getPaymentStatus(session: Session, request: GetPaymentStatusRequest): APIResponse {
        // Only paymentId is taken from the request and passed after the header; no other field of
        // GetPaymentStatusRequest is sent.
        return parseTypedResponse(
            response = apiService.getPaymentStatus(session.authorizationHeader(), request.paymentId),
            type = GetPaymentStatusResponse::class.java,
        )
    }

    /**
     * Header-only call to getAuthorisations; the result is parsed as
     * PendingAuthorisationTransactionsResponseWrapper.
     */
    suspend fun getPendingAuthorisationTransactions(
        session: Session,
    ): APIResponse {
        return parseTypedResponse(
            response = apiService.getAuthorisations(session.authorizationHeader()),
            type = PendingAuthorisationTransactionsResponseWrapper::class.java,
        )
    }

    // Retrieve list of available statement dates for an account
    suspend fun getStatementDates(session: Session): APIResponse {
        // Header-only read parsed as StatementDateResponse.
        return parseTypedResponse(
            response = apiService.getStatementDates(session.authorizationHeader()),
            type = StatementDateResponse::class.java,
        )
    }

    // Get the statement delivery preferences for an account session
    suspend fun getStatementDeliveryPreferences(session: Session): APIResponse {
        // Reads what updateStatementDeliveryPreferences writes, sending only the header.
        return parseTypedResponse(
            response = apiService.getStatementDeliveryPreference(session.authorizationHeader()),
            type = GetStatementsDeliveryResponse::class.java,
        )
    }

    // Get the overview of a given statement
    suspend fun getStatementOverview(statementId: String, session: Session): APIResponse {
        // statementId is passed unchanged as the first argument and the header second.
        return parseTypedResponse(
            response = apiService.getStatementOverview(statementId, session.authorizationHeader()),
            type = StatementOverviewResponse::class.java,
        )
    }

    /**
     * Calls getUnstatementedTransactions and parses the reply as TransactionResponse.
     * getTransactionsFromStatement uses the same type, so both transaction lists share one
     * response shape.
     */
    suspend fun getTransactions(session: Session): APIResponse {
        return parseTypedResponse(
            response = apiService.getUnstatementedTransactions(session.authorizationHeader()),
            type = TransactionResponse::class.java,
        )
    }

    // Get a list of statemented transactions for a given date
    suspend fun getTransactionsFromStatement(
        statementDate: String,
        session: Session,
    ): APIResponse {
        // statementDate is passed to getStatementTransactions as the caller gave it, with no
        // parsing or formatting here, and it comes before the header.
        return parseTypedResponse(
            response = apiService.getStatementTransactions(
                statementDate,
                session.authorizationHeader(),
            ),
            type = TransactionResponse::class.java,
        )
    }



    /**
     * Header-only read via checkWelcomeScreenStatus; updateWelcomePortalStatus writes the same
     * status type.
     */
    suspend fun getWelcomePortalStatus(session: Session): APIResponse {
        val response = apiService.checkWelcomeScreenStatus(session.authorizationHeader())
        return parseTypedResponse(response, WelcomePortalStatusResponse::class.java)
    }

    /**
     * Calls getWelcomeWidgetsProgress and parses the reply as WelcomePortalProgressResponse.
     */
    suspend fun getWelcomeProgress(session: Session): APIResponse {
        val response = apiService.getWelcomeWidgetsProgress(session.authorizationHeader())
        return parseTypedResponse(response, WelcomePortalProgressResponse::class.java)
    }

    /**
     * Calls getAccountSetupWidgetsProgress and uses parseResponse with the flag false instead of
     * parseTypedResponse. updateSingleWidget changes one widget's progress through a separate
     * call.
     */
    suspend fun getWidgetProgress(session: Session): APIResponse {
        val response = apiService.getAccountSetupWidgetsProgress(session.authorizationHeader())
        return parseResponse(response, WidgetProgressResponse::class.java, false)
    }


    /**
     * Passes the header and the toJson2 body by name to activateCards, then parses the reply
     * through parseResponse with the flag false.
     */
    suspend fun activateCard(
        session: Session,
        request: CardActivationRequest
    ): APIResponse {
        val response = apiService.activateCards(
            authorization = session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(request)
        )
        return parseResponse(response, CardActivationResponse::class.java, false)
    }


    /**
     * Sends the PasscodeInput as a toJson2 body and parses the reply as LogInBackResponse. Unlike
     * the sign-in methods, it leaves tokenStore untouched even when the result reports success.
     */
    suspend fun answerPasscodeChallengeStepUp(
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
    suspend fun bindDevice(session: Session, info: BindDeviceInfo): APIResponse {
        // The BindDeviceInfo is serialized with toJson2 and passed as the named request argument
        // to generateDeviceBinding.
        val response = apiService.generateDeviceBinding(
            authorization = session.authorizationHeader(),
            request = JsonSerializer.instance.toJson2(info)
        )
        return parseTypedResponse(response, BindDeviceResponse::class.java)
    }


    /**
     * The body carries only the session's refresh token. fcmToken travels as its own argument
     * alongside the header and body, not inside LogoutRequest.
     */
    suspend fun logout(session: Session, fcmToken: String): APIResponse {
        val body = LogoutRequest(session.refreshToken)
        val response = apiService.logout(
            authorization = session.authorizationHeader(),
            fcmToken = fcmToken,
            body = JsonSerializer.instance.toJson2(body)
        )
        // The also block runs after parsing for every returned result, so the stored token is
        // overwritten even when the logout is reported as failed. If the service call or the parse
        // throws, the block does not run and the token stays as it was.
        return parseTypedResponse(response, LogoutResponse::class.java).also {
            // reset the stored token once the logout response is parsed
            tokenStore.setToken("e30.e30.")
        }
    }

    // creates a new device
    suspend fun createDevice(session: Session, details: DeviceDetails): APIResponse {
        // The DeviceDetails object is serialized whole with toJson2, unlike getDiscovery, which
        // spreads its fields into separate arguments.
        val response = apiService.createDevice(
            authorization = session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(details)
        )
        return parseTypedResponse(response, CreateDeviceResponse::class.java)
    }

    /**
     * @see MobileApi.markMessageAsRead
     */
    suspend fun markMessageAsRead(session: Session, messageId: String): APIResponse {
        // messageId is passed to the service unchanged after the header; no body is built.
        val response = apiService.markMessageAsRead(
            session.authorizationHeader(),
            messageId
        )
        return parseTypedResponse(response, MarkMessageAsReadResponse::class.java)
    }

    /**
     * @see MobileApi.createPayment
     */
    suspend fun createPayment(
        session: Session,
        request: CreatePaymentRequest
    ): APIResponse {
        // Calls apiService.createFasterPayment, whereas postPayment below calls
        // apiService.createPayment. Keep that naming crossover in mind when changing either
        // method.
        val response = apiService.createFasterPayment(
            session.authorizationHeader(),
            body = JsonSerializer.instance.toJson2(request)
        )
        return parseTypedResponse(response, CreatePaymentResponse::class.java)
    }



    /**
     * Serializes paymentData through the companion JsonSerializer.toJson rather than
     * instance.toJson. The reply is PaymentResponse, the same type getPaymentSessionStatus parses.
     */
    suspend fun postPayment(session: Session, paymentData: PostPaymentRequestData): APIResponse {
        val authorization = session.authorizationHeader()
        val jsonBody = JsonSerializer.toJson(paymentData)
        val response = apiService.createPayment(authorization, jsonBody)
        return parseTypedResponse(response, PaymentResponse::class.java)
    }

    /**
     * Header-only call to getCreditSummary, parsed through parseResponse with the flag false.
     */
    suspend fun alveRioGetCreditSummary(
        session: Session
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val response = apiService.getCreditSummary(authorization)
        return parseResponse(
            response,
            AlveRioCreditSummaryWrapper::class.java,
            false
        )
    }

    /**
     * Sends DirectDebitData to apiService.updateDirectDebit but parses the reply as
     * CancelDirectDebitResponse, the type deleteDirectDebit also expects. This class's own
     * updateDirectDebit method is a separate path that calls updateDirectDebitAuthorisation.
     */
    suspend fun putDirectDebit(
        session: Session,
        requestData: DirectDebitData
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val requestBody = JsonSerializer.toJson(requestData)
        val rawResponse = apiService.updateDirectDebit(authorization, requestBody)
        return parseResponse(rawResponse, CancelDirectDebitResponse::class.java, false)

    }

    /**
     * The AlveRioPage builds its own JSON with toJson() instead of going through JsonSerializer.
     */
    suspend fun alveRioGetCreditViewUrl(
        session: Session,
        requestData: AlveRioPage
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val requestBody = requestData.toJson()
        val response = apiService.getCreditViewUrl(authorization, requestBody)

        return parseTypedResponse(response, AlveRioResponseURLWrapper::class.java)
    }

    /**
     * Not a suspend function: execute() runs the call on the caller's thread and blocks until a
     * reply arrives or an exception is thrown. The session's refresh token is the only body field,
     * and no authorization header is sent.
     */
    fun refreshToken(session: Session): APIResponse {
        val refreshToken = RefreshToken(session.refreshToken)
        val jsonBody = JsonSerializer.toJson(refreshToken)
        val response =
            parseTypedResponse(apiService.refreshTokenBlocking(jsonBody).execute(), SignInResponse::class.java)
        // The token store changes only on success. data is cast with as Session?, so a null data
        // gives applyToken a null access token, and a non-null value of another type throws
        // ClassCastException.
        if (response.isSuccessful) {
            val newSession = response.data as Session?
            applyToken(newSession?.accessToken, tokenStore)
        }
        return response
    }

    /**
     * Header-only call to getCreditHistoryRegistration; the reply is parsed as
     * AlveRioUserConsentWrapper.
     */
    suspend fun alveRioGetUserRegistration(
        session: Session
    ): APIResponse {
        val authorization = session.authorizationHeader()
        val rawResponse = apiService.getCreditHistoryRegistration(authorization)
        return parseTypedResponse(rawResponse, AlveRioUserConsentWrapper::class.java)
    }

    /**
     * Follows the same steps as refreshToken but awaits the suspending refreshToken endpoint
     * instead of executing a blocking call. Both methods update tokenStore the same way, so a
     * change to one's token handling should be made in the other too.
     */
    suspend fun refreshTokenAsync(session: Session): APIResponse {
        val refreshToken = RefreshToken(session.refreshToken)
        val jsonBody = JsonSerializer.toJson(refreshToken)
        val response =
            parseTypedResponse(apiService.refreshToken(jsonBody), SignInResponse::class.java)
        // As in refreshToken, only a successful result reaches applyToken, with the access token
        // read from data cast to Session?.
        if (response.isSuccessful) {
            val newSession = response.data as Session?
            applyToken(newSession?.accessToken, tokenStore)
        }
        return response
    }

    /**
     * Sends only the header to registerCreditHistoryUser; no body is built.
     */
    suspend fun alveRioRegisterUser(session: Session): APIResponse {
        val authorization = session.authorizationHeader()
        val rawResponse = apiService.registerCreditHistoryUser(authorization)
        return parseTypedResponse(rawResponse, AlveRioRegisterUserWrapper::class.java)
    }

    /**
     * The body is passed to reportCardLostOrStolen before the authorization header, the reverse of
     * most calls here.
     */
    suspend fun reportCardLostStolen(session: Session,
                                              data: LostAndStolenRequest): APIResponse {
        val jsonBody = JsonSerializer.toJson(data)
        val authorization = session.authorizationHeader()
        val raw = apiService.reportCardLostOrStolen(jsonBody, authorization)
        return parseTypedResponse(raw, LostAndStolenReportResponse::class.java)
    }

    /**
     * Parses with AlveRioRegisterUserWrapper, the same type alveRioRegisterUser uses, so
     * registering and unregistering share one response shape.
     */
    suspend fun alveRioUnregisterUser(session: Session): APIResponse {
        val authorization = session.authorizationHeader()
        val rawResponse = apiService.unregisterCreditHistoryUser(authorization)
        return parseTypedResponse(rawResponse, AlveRioRegisterUserWrapper::class.java)
    }

    /**
     * Calls sendOtp with the header and the serialized request. resendOTP uses a separate endpoint
     * and its own response type.
     */
    suspend fun requestOTP(session: Session, data: SendOTPRequestData): APIResponse {
        val authorization = session.authorizationHeader()
        val jsonBody = JsonSerializer.toJson(data)
        val response = apiService.sendOtp(authorization, jsonBody)
        return parseTypedResponse(response, RequestOTPResponse::class.java)
    }


    /**
     * Uses the type-argument form parseTypedResponse<T>(response) instead of passing a Class
     * object, as the following expression-bodied methods also do.
     */
    suspend fun alveRioUpdateUserRegistration(
        session: Session,
        registrationData: AlveRioUpdateUserRegistrationResponse
    ): APIResponse =
        parseTypedResponse<AlveRioUpdateUserRegistrationWrapper>(
            apiService.updateCreditHistoryRegistration(
                authorization = session.authorizationHeader(),
                body = JsonSerializer.instance.toJson(registrationData)
            )
        )


    /**
     * The serialized ResendOTPRequestData is passed as the named request argument; the reply type
     * is ResendOTPResponse, distinct from requestOTP's.
     */
    suspend fun resendOTP(session: Session, resendOTPData: ResendOTPRequestData): APIResponse =
        parseTypedResponse<ResendOTPResponse>(
            apiService.resendOtp(
                session.authorizationHeader(),
                request = JsonSerializer.instance.toJson(resendOTPData)
            )
        )


    /**
     * The only method here that calls parseResponse as an extension on the service result, with
     * CreditLimitData as its type argument. No request body is sent.
     */
    suspend fun creditLimitIncreases(session: Session): APIResponse =
        apiService.requestCreditLimitIncrease(session.authorizationHeader())
            .parseResponse<CreditLimitData>()


    /**
     * The request is serialized with instance.toJson and passed as the named body argument; the
     * reply is parsed as SpendingCapResponseWrapper.
     */
    suspend fun setSpendingCap(session: Session, setSpendCapRequest: SetSpendCapRequest): APIResponse =
            parseTypedResponse<SpendingCapResponseWrapper>(apiService.setSpendCap(session.authorizationHeader(),body = JsonSerializer.instance.toJson(setSpendCapRequest)))


    /**
     * Sends only the header to cancelDirectDebit, so no identifying body is built here.
     */
    suspend fun deleteDirectDebit(session: Session): APIResponse =
        parseTypedResponse<CancelDirectDebitResponse>(apiService.cancelDirectDebit(session.authorizationHeader()))

    // On success the returned session's access token is handed to the token store
    suspend fun signIn(userCredentials: UserCredentials): APIResponse =
            parseTypedResponse<SignInResponse>(apiService.signInByUsernamePassword(body = JsonSerializer.instance.toJson(userCredentials))).also {
                // On a failed sign-in nothing is written, so whatever token was stored before
                // stays in place. On success, data cast to Session? supplies the access token, and
                // a null data passes null.
                if (it.isSuccessful) {
                    applyToken((it.data as Session?)?.accessToken, tokenStore)
                }
            }

    /**
     * The DeviceValidateData is serialized with instance.toJson and passed as the named request
     * argument to validateDeviceBinding.
     */
    suspend fun deviceBindingValidate(session: Session,validateData: DeviceValidateData): APIResponse =
        parseTypedResponse<DeviceBindingValidateResponse>(
            apiService.validateDeviceBinding(
                session.authorizationHeader(),
                request = JsonSerializer.instance.toJson(validateData)))

    /**
     * deviceId is passed positionally between the named authorization and request arguments. The
     * public key and signature are wrapped together in a BiometricInput before serializing.
     */
    suspend fun signInBiometric(
        session: Session,
        deviceId: String,
        userPublicKey: String,
        signature: String
    ): APIResponse =
        parseTypedResponse<BiometricResponse>(
            apiService.signInBiometric(
                authorization = session.authorizationHeader(), deviceId,
                request = JsonSerializer.instance.toJson(BiometricInput(userPublicKey, signature))
            )).also {
                // On success the access token stored is the one on the Session passed in; nothing
                // is read from the response data.
                if (it.isSuccessful) {
                    applyToken(session.accessToken, tokenStore)
                }
            }

    /**
     * The DismissNotificationRequest is serialized and sent by name as body together with the
     * header.
     */
    suspend fun dismissNotification(session: Session, body: DismissNotificationRequest): APIResponse =
        parseTypedResponse<DismissNotificationResponse>(
            apiService.dismissNotification(authorization = session.authorizationHeader(),
                body = JsonSerializer.instance.toJson(body)))


    /**
     * token is passed between the header and the serialized PasscodeOtpInput. The parse type is
     * SignInOtpResponse, while the success branch reads data as OtpResponseBody.
     */
    suspend fun signInByPasscodeOtpToken(session: Session, token: String, accountIdentity: PasscodeOtpInput): APIResponse =
        parseTypedResponse<SignInOtpResponse>(apiService.signInByPasscodeOtpToken(session.authorizationHeader(), token, body = JsonSerializer.instance.toJson(accountIdentity)))
            .also {
                if (it.isSuccessful) {
                    // Each ?. step yields null if data, boundToken or its accessToken is missing,
                    // and applyToken then receives that null.
                    applyToken((it.data as OtpResponseBody?)?.boundToken?.accessToken, tokenStore)
                }
            }


    /**
     * Shares CardFreezeUnfreezeRequest and CardFreezeUnfreezeResponse with unfreezeCard; only the
     * service call differs.
     */
    suspend fun freezeCard(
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

    /**
     * Sends the header, sessionToken and the passcode body serialized with the companion toJson.
     */
    suspend fun signInByTokenPasscode(
        session: Session,
        sessionToken: String,
        passcodeBody: PasscodeInput
    ): APIResponse {
        val response = parseTypedResponse(
            apiService.signInByTokenPasscode(
                session.authorizationHeader(),
                sessionToken,
                JsonSerializer.toJson(passcodeBody)
            ),
            SignInResponse::class.java
        )

        // Same rule as signIn: only a successful result stores the access token from data cast to
        // Session?.
        if (response.isSuccessful)
            applyToken((response.data as Session?)?.accessToken, tokenStore)

        return response
    }

    /**
     * Header-only call; parsed as AccountDetailsResponse, distinct from the full-details type used
     * by getAccountFullDetails.
     */
    suspend fun getAccountDetails(session: Session): APIResponse {
        return parseTypedResponse(
            apiService.getAccountDetails(session.authorizationHeader()),
            AccountDetailsResponse::class.java
        )
    }

    /**
     * session may be null, in which case the ?. call yields null and sendDalsaLioRequest receives
     * a null header argument. The body is still serialized and sent either way.
     */
    suspend fun dalsaLioLog(session: Session?, request: DalsaLioInput): APIResponse {
        val body = JsonSerializer.toJson(request)
        return parseTypedResponse(
            apiService.sendDalsaLioRequest(
                session?.authorizationHeader(),
                body
            ),
            DalsaLioResponseWrapper::class.java
        )

    }

    /**
     * Calls getFullAccountDetails and parses the reply as AccountFullDetailsResponse.
     */
    suspend fun getAccountFullDetails(session: Session): APIResponse {
        return parseTypedResponse(
            apiService.getFullAccountDetails(session.authorizationHeader()),
            AccountFullDetailsResponse::class.java
        )
    }

    /**
     * Mirror of freezeCard that calls apiService.unfreezeCard with the same request and response
     * types.
     */
    suspend fun unfreezeCard(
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

    /**
     * Calls getAccountSummaryDetailed and parses the reply as AccountSummaryResponseWrapper.
     */
    suspend fun getAccountSummary(session: Session): APIResponse {
        return parseTypedResponse(
            apiService.getAccountSummaryDetailed(session.authorizationHeader()),
            AccountSummaryResponseWrapper::class.java
        )
    }

    /**
     * Serializes the BiometricFailureData with the companion toJson and parses the reply through
     * parseResponse with the flag false.
     */
    suspend fun updateBiometricFailure(
        session: Session,
        updateBiometricFailure: BiometricFailureData
    ): APIResponse {
        return parseResponse(
            apiService.updateBiometricFailure(
                session.authorizationHeader(),
                JsonSerializer.toJson(updateBiometricFailure)
            ),
            BiometricFailureResponse::class.java,
            false
        )
    }

    /**
     * Calls getActivationCards with only the header, parsed through parseResponse with the flag
     * false.
     */
    suspend fun getActiveCardList(session: Session): APIResponse {
        return parseResponse(
            apiService.getActivationCards(session.authorizationHeader()),
            ActiveCardListResponse::class.java,
            false
        )
    }

    /**
     * Takes the same input and reply type as updateBiometricFailure but calls the step-up endpoint
     * updateBiometricFailureStepUp.
     */
    suspend fun updateBiometricFailureStepUp(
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


    /**
     * query is handed to fetchUrl as is, with no header. parseVoidResponse is given no expected
     * type, unlike every other parse in this class.
     */
    suspend fun getAnyResponse(query: String): APIResponse {
        val rawResponse = apiService.fetchUrl(query)

        return parseVoidResponse(rawResponse)
    }

    /**
     * Only the inner updateDirectDebitData is serialized, with the companion toJson2, so the
     * wrapper's other fields are not sent.
     */
    suspend fun updateDirectDebit(
        session: Session,
        updateDirectDebitRequest: UpdateDirectDebitRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()

        // responseInString holds the service result as returned, and it is passed straight to the
        // parser.
        val responseInString = apiService.updateDirectDebitAuthorisation(
            authHeader,
            JsonSerializer.toJson2(updateDirectDebitRequest.updateDirectDebitData)
        )

        return parseTypedResponse(responseInString, UpdateDirectDebitResponse::class.java)
    }

    /**
     * Calls getNotifications and parses the reply as BannerResponse. getBannersInterstitial calls
     * getAllNotifications and uses a different type.
     */
    suspend fun getBanners(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.getNotifications(authHeader)

        return parseTypedResponse(responseInString, BannerResponse::class.java)
    }

    /**
     * Shares UpdateEmailPhoneResponse with updatePhoneNumber, so both contact updates yield the
     * same response shape.
     */
    suspend fun updateEmail(session: Session, updateEmailRequest: UpdateEmailRequest): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.updateEmail(
            authHeader,
            JsonSerializer.toJson2(updateEmailRequest)
        )
        return parseTypedResponse(responseInString, UpdateEmailPhoneResponse::class.java)
    }

    /**
     * Calls getAllNotifications, whose reply is parsed as BannersInterstitialResponse rather than
     * as BannerResponse.
     */
    suspend fun getBannersInterstitial(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.getAllNotifications(authHeader)

        return parseTypedResponse(responseInString, BannersInterstitialResponse::class.java)
    }

    /**
     * A NotificationPreferencesUpdateRequest is what is sent to updateMarketingPreference. The
     * reply is parsed as NotificationPreferencesUpdateResponseWrapper.
     */
    suspend fun updateMarketingPreferences(
        session: Session,
        request: NotificationPreferencesUpdateRequest
    ): APIResponse {
        val authHeader = session.authorizationHeader()
        val responseInString = apiService.updateMarketingPreference(
            authHeader, JsonSerializer.toJson2(request)
        )
        return parseTypedResponse(responseInString, NotificationPreferencesUpdateResponseWrapper::class.java)
    }

    /**
     * Header-only call to getCvv; the reply is parsed as CVVDataWrapper.
     */
    suspend fun getCVV(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.getCvv(authHeader)

        return parseTypedResponse(responseInString, CVVDataWrapper::class.java)
    }

    /**
     * Serializes the UpdatePhoneRequest with toJson2 and parses the reply as
     * UpdateEmailPhoneResponse.
     */
    suspend fun updatePhoneNumber(session: Session, request: UpdatePhoneRequest): APIResponse {
        val authHeader = session.authorizationHeader()

        val responseInString = apiService.updatePhoneNumber(
            authHeader,
            JsonSerializer.toJson2(request)
        )
        return parseTypedResponse(responseInString, UpdateEmailPhoneResponse::class.java)
    }

    /**
     * Header-only call; parseResponse with the flag false is used here rather than
     * parseTypedResponse.
     */
    suspend fun getCardNumbers(session: Session): APIResponse {
        val authHeader = session.authorizationHeader()
        val rawResponse = apiService.getCardNumbers(authHeader)

        return parseResponse(rawResponse, CardNumberListResponse::class.java, false)
    }

    /**
     * Serializes one SingleWidgetProgressRequest before the call. getWidgetProgress and
     * getWelcomeProgress read progress through other endpoints.
     */
    suspend fun updateSingleWidget(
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
