/*
 * Routes the app's API calls to a mobile API client or an acquisition API client, attaching
 * whichever session each endpoint needs. It keeps three in-memory sessions: a first-step (partial
 * login) session, a second-step (full login) session, and an acquisition session for applicants.
 * The first- and second-step sessions are mirrored into encrypted stores that can be switched on
 * and off, and are copied between the two layers. A login normally runs validateUsernameForLogin
 * or signIn, which fills the first-step stores, then a passcode or OTP sign-in, which fills the
 * second-step stores. Most account calls then fetch the second-step session through
 * getAndRefreshSecondStepSession, which refreshes an expired token before use. Acquisition calls
 * also carry a correlation id, which clearSession replaces, and an acquisition session built from
 * response headers.
 */
package uk.co.alviro.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.EncryptedSessionRepository
import app.session.InMemorySessionRepository
import app.session.SessionRepository
import app.session.ToggleableSessionRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.acquisition_api.SessionAuthenticator
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.AcquisitionDeviceRequest
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.BoardingRequest
import uk.co.alviro.android.dataclasses.BoardingResponseData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.DalsaLioInput
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.IpAddressResponse
import uk.co.alviro.android.dataclasses.KeyValueRequestPair
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.MarketingConsent
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.RefreshAcquisitionTokenRequest
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.dataclasses.VerifyOTPRequest
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient

/**
 * Implements both the app-facing ApiService and the SessionListener that its authenticators call
 * back into. The brand is lowercased before use. USE_PREFS sets whether the encrypted second-step
 * store starts enabled. customClientID is passed as the host to both client factories. The init
 * block builds the stores, authenticators and clients in an order where each step depends on the
 * one before it.
 */
class ConnectionClient(
        context: Context,
        tokenContainer: TokenContainer,
        mobileAPIBaseUrl: String,
        mobileAPICertificatePinHash: String,
        acquisitionAPIBaseUrl: String,
        acquisitionAPICertificatePinHash: String,
        openMobileAPIBaseUrl: String,
        versionName: String,
        appVersionCode: Int,
        brand: String,
        isDebug: Boolean,
        USE_PREFS: Boolean,
        customClientID: String?

) : ApiService, SessionListener {

    private val context: Context
    private val sessionStore: TokenContainer
    private val brand: String
    private val appVersion: String
    /**
     * Partial-login session used by OTP, passcode-digit and username steps. It is seeded from
     * sessionCache in init and in resetStateFlows, and isLoggedIn reads only this store.
     */
    private val firstStepSessionStore = InMemorySessionRepository("FirstStepLogin")
    /**
     * Full-login session used by most account endpoints. It also holds the unique id written by
     * bindDevice and read by deviceBindingValidate.
     */
    private val secondStepSessionStore = InMemorySessionRepository("SecondStepLogin")
    private val deviceDetails: DeviceDetails
    /**
     * Mobile-API authenticator, given both in-memory stores, applicantProvider and this client as
     * listener. It is reused when updateEndpoints rebuilds the mobile client, so the replacement
     * client sees the same sessions.
     */
    private val authenticator: Authenticator
    /**
     * Acquisition authenticator built over accountStore. It is reused by updateEndpoints in the
     * same way as the mobile authenticator.
     */
    private val acquisitionAuthenticator: Authenticator
    /**
     * A var because updateEndpoints can swap in a new client after construction;
     * acquisitionApiClient below is a var for the same reason.
     */
    private var mobileApiClient: MobileAPIClient
    private var acquisitionApiClient: AcquisitionAPIClient

    // First login encrypted session store
    private val firstLoginKeyStore = "FirstStepKeyStore"
    /**
     * Element, key and preference names for the encrypted first-step store. Only sessionCache uses
     * them.
     */
    private val firstLoginKey = "FirstStepSessionKey"
    private val firstLoginPrefName = "PrefsFirstStepSessionKeyStore"

    /**
     * Names for the encrypted second-step store. applicantProvider reuses refreshTokenKey and
     * refreshTokenPrefName but pairs them with its own element name.
     */
    private val refreshTokenKeyStore = "KeyStore"
    private val refreshTokenKey = "SessionKey"
    private val refreshTokenPrefName = "PREFS_NAME"

    /**
     * Element name that separates applicantProvider from sessionCache2, since the two share a key
     * name and a preference file name.
     */
    private val applicantKeyStore = "RefreshToken"

    // acquisition api token
    private val acquisitionApiName = "AcquisitionAPI"
    /**
     * Acquisition session kept only in memory. storeTokensFromResponse fills it and
     * clearAcquisitionSession empties it. A new instance therefore starts with no acquisition
     * session until postApplicant, applicantLogin or setPasscode store one.
     */
    private val accountStore = InMemorySessionRepository(acquisitionApiName)

    /**
     * Encrypted copy of the first-step session. It is created enabled, clearCache disables it, and
     * refreshFirstStepToken falls back to it when memory is empty.
     */
    private val sessionCache: ToggleableSessionRepository
    /**
     * Encrypted copy of the second-step session. It starts enabled only when USE_PREFS is true.
     * enableBiometricSession turns it on, and isBiometricEnabled reads it first.
     */
    private val sessionCache2: ToggleableSessionRepository
    /**
     * Encrypted store whose only use here is being handed to TokenAuthenticator.
     */
    private val applicantProvider: ToggleableSessionRepository

    /**
     * Field order matters: deviceDetails must exist before the authenticators and clients that
     * take it, and the stores must exist before transferSession reads sessionCache.
     */
    init {
        this.context = context
        this.sessionStore = tokenContainer
        this.brand = brand.lowercase(Locale.ROOT)
        this.appVersion = versionName

        // Device details are built once and shared by every request builder, authenticator and
        // client; getDeviceDetails returns this same instance.
        this.deviceDetails = DeviceDetailsBuilder(context, this.brand, versionName, appVersionCode).details

        // The first-step cache is always enabled at creation, whereas the second-step cache
        // follows USE_PREFS.
        sessionCache = createSessionStore(
            firstLoginKeyStore, firstLoginKey, firstLoginPrefName, true
        )
        sessionCache2 = createSessionStore(
            refreshTokenKeyStore, refreshTokenKey, refreshTokenPrefName, USE_PREFS
        )
        applicantProvider = createSessionStore(
            applicantKeyStore, refreshTokenKey, refreshTokenPrefName, true
        )

        /*
        Copy the saved first step session into the in-memory
        first step store
         */
        transferSession(sessionCache, firstStepSessionStore)
        val userId = sessionCache2.getUniqueId()


        // Passing this as the listener routes the authenticator's callbacks to sessionHasExpired,
        // sessionRefreshNotRequired, refresh and sessionDidUpdate in this class.
        this.authenticator = TokenAuthenticator(firstStepSessionStore, secondStepSessionStore, applicantProvider, this)
        this.acquisitionAuthenticator = SessionAuthenticator(accountStore, deviceDetails, this)

        // Unlike the acquisition client, the mobile client also receives the token container.
        this.mobileApiClient = ApiClientFactory.instance.createMobileClient(
            baseUrl = mobileAPIBaseUrl,
            certificatePinHash = mobileAPICertificatePinHash,
            pinsEnabled = isDebug,
            authenticator = this.authenticator,
            deviceDetails = this.deviceDetails,
            tokenContainer = tokenContainer,
            host = customClientID
        )

        this.acquisitionApiClient = ApiClientFactory.instance.createAcquisitionClient(
            baseUrl = acquisitionAPIBaseUrl,
            certificatePinHash = acquisitionAPICertificatePinHash,
            pinsEnabled = isDebug,
            authenticator = this.acquisitionAuthenticator,
            deviceDetails = this.deviceDetails,
            host = customClientID
        )


        ApiClientFactory.instance.createOpenMobileClient(baseUrl = openMobileAPIBaseUrl)

        // clearSession only generates a new correlation id; none of the stores loaded above are
        // cleared.
        clearSession()
    }

    /**
     * The codes 701 and 702 are exactly the ones sessionHasExpired and sessionRefreshNotRequired
     * build below. Every other code, including 700 from noSessionResponse, counts as recoverable.
     */
    private fun isSessionRecoverable(response: APIResponse): Boolean
    {
        // Responses with code 701 or 702 mark a session that cannot be recovered
        return response.code != 701 && response.code != 702
    }

    /**
     * Creates a default successful [APIResponse] for responses that don't need to return any data
     */
    private fun emptyOkResponse(): APIResponse
    {
        // data is null here, so callers that cast data must handle null.
        return APIResponse(
            code = 200,
            body = "{}",
            isSuccessful = true,
            data = null
        )
    }

    /**
     * Builds the device block for the acquisition endpoints. Carrier, device locale and language
     * locale are fixed values, and the rest comes from deviceDetails or Build.MANUFACTURER. The OS
     * variant appears twice: inside the pairs and as the request's separate description.
     */
    private fun buildDeviceRequest(): AcquisitionDeviceRequest
    {
        // Screen height and width are converted with toString before being put in a pair; the
        // other values are passed as they are.
        val list = arrayOf(
            KeyValueRequestPair("app_build_number", deviceDetails.appVersionCode),
            KeyValueRequestPair("app_version", deviceDetails.appVersionName),
            KeyValueRequestPair("carrier", "unknown"),
            KeyValueRequestPair("description", deviceDetails.osVariant),
            KeyValueRequestPair("device_locale", "gb"),
            KeyValueRequestPair("os_version", deviceDetails.osVersion),
            KeyValueRequestPair("lang_locale", "en"),
            KeyValueRequestPair("manufacturer", Build.MANUFACTURER),
            KeyValueRequestPair("model", deviceDetails.deviceModel),
            KeyValueRequestPair("screen_height", deviceDetails.screenHeight.toString()),
            KeyValueRequestPair("screen_width", deviceDetails.screenWidth.toString())
        )
        // The pair array is serialised by the shared JsonSerializer, and the result goes into
        // deviceInfo. verifyOTPForAML and signBoardAndRegister call this builder on each request.
        val json = JsonSerializer.instance.toJson2(list)
        return AcquisitionDeviceRequest(
            deviceInfo = json,
            description = deviceDetails.osVariant
        )
    }

    /**
     * Returns null only when no acquisition session is stored. An expired session triggers a
     * refresh and a re-read. storeTokensFromResponse writes only on success with all headers
     * present, so after a failed refresh the re-read returns the same expired session and the call
     * goes ahead with it.
     */
    private suspend fun getAndRefreshAcquisitionSession(): Session?
    {
        val session = accountStore.getSession() ?: return null // No session saved
        if (session.hasExpired()) {
            // The current session needs to be refreshed
            refreshAcquisitionToken()
            return accountStore.getSession()
        }
        return session
    }


    /**
     * Same flow for the first-step store. refreshFirstStepToken writes only on success, so after a
     * failed refresh the stored expired session comes back unchanged.
     */
    private suspend fun getAndRefreshFirstStepSession(): Session?
    {
        val session = firstStepSessionStore.getSession() ?: return null // No session saved
        if (session.hasExpired()) {
            // The current session needs to be refreshed
            refreshFirstStepToken()
            return firstStepSessionStore.getSession()
        }
        return session
    }

    /**
     * Same flow for the second-step store. It is the entry point for most mobile API calls, and
     * when nothing is in memory it returns null without consulting sessionCache2.
     */
    private suspend fun getAndRefreshSecondStepSession(): Session?
    {
        val session = secondStepSessionStore.getSession() ?: return null // No session saved
        if (session.hasExpired()) {
            // The current session needs to be refreshed
            refreshSecondStepToken()
            return secondStepSessionStore.getSession()
        }
        return session
    }

    /**
     * Posts an applicant whose five consent flags are all false, only so that postApplicant stores
     * the tokens from the response headers. The result is whatever accountStore holds afterwards,
     * which is null if the post failed or lacked a header. getDocument calls this.
     */
    private suspend fun initiateAcquisitionSession(): Session?
    {
        val emptyData = PartialApplicantData(
            consent = MarketingConsent(false, false, false, false, false)
            )
        postApplicant(emptyData)
        return accountStore.getSession()
    }


    /**
     * Every encrypted store is built with the same context. canCache only sets the enabled flag;
     * how a disabled store behaves is left to EncryptedSessionRepository.
     */
    private fun createSessionStore(elementName: String,
                                   keyName: String,
                                   prefsName: String,
                                   canCache: Boolean): ToggleableSessionRepository
    {
        val sessionProvider = EncryptedSessionRepository(elementName, keyName, prefsName, context)
        sessionProvider.setEnabled(canCache)
        return sessionProvider
    }

    /**
     * Code 700 marks that no network call was made. Body and error carry the same message, so
     * callers can read either.
     */
    private fun noSessionResponse(): APIResponse
    {
        val exception = "No Session. Unable to make API call"
        return APIResponse(
            code = 700,
            body = exception,
            isSuccessful = false,
            error = exception,
            data = null
        )
    }

    /**
     * Bridges to the three-argument overload below: the device id goes in as cacheKey and the
     * device model as userAgent. Nothing happens when no acquisition session is stored.
     */
    private suspend fun refreshAcquisitionToken()
    {
        val currentSession = accountStore.getSession() ?: return
        // The current session needs to be refreshed
        val deviceId = deviceDetails.deviceId
        val deviceModel = deviceDetails.deviceModel
        val response = refreshAcquisitionToken(deviceId, deviceModel, currentSession)
        // The acquisition session is replaced only if the refresh response is successful and has
        // all three token headers; otherwise the old session stays.
        this.storeTokensFromResponse(response)
    }
    /**
     * Refreshes from the in-memory first-step session, falling back to sessionCache when memory is
     * empty. The response is not returned, so a failure leaves both stores as they were.
     */
    private suspend fun refreshFirstStepToken()
    {
        var currentSession = firstStepSessionStore.getSession()
        if (currentSession == null) {
            // fall back to the session saved in the encrypted store
            currentSession = sessionCache.getSession() ?: return
        }
        // The current session needs to be refreshed
        val response = fetchSessionResponse(currentSession)
        if (response.isSuccessful) {
            // A successful refresh must carry a Session in data, because this cast is unchecked
            // and throws otherwise. The new session goes to memory and to the encrypted cache.
            val newSess = response.data as Session
            newSess.updateExpiryDate()
            firstStepSessionStore.putSession(newSess)
            sessionCache.putSession(newSess)
        }
    }

    /**
     * Builds a Bearer session from response headers and stores it in accountStore only. For
     * example, X-Auth-Token-Expires-In "900" gives expiresIn 900 before updateExpiryDate.
     */
    private fun storeTokensFromResponse(response: APIResponse)
    {
        if (response.isSuccessful) {
            // Any one of the three headers missing makes this return with the old session still in
            // place.
            val token = response.headerForName("X-Auth-Token")?: return
            val refreshToken = response.headerForName("X-Refresh-Token")?: return
            // toInt throws NumberFormatException on a non-numeric expiry header;
            // signBoardAndRegister instead uses toIntOrNull with a default.
            val expiresIn = response.headerForName("X-Auth-Token-Expires-In")?.toInt() ?: return
            val newSess = Session(
                accessToken = token, tokenType =  "Bearer", expiresIn = expiresIn, refreshToken = refreshToken
                )
            newSess.updateExpiryDate()
            accountStore.putSession(newSess)
        }
    }

    /**
     * Removes the first- and second-step sessions from memory and from both encrypted caches.
     * accountStore, applicantProvider and the stored unique ids are left as they are. logout calls
     * this.
     */
    private fun clearSessions()
    {
        firstStepSessionStore.clearSession()
        secondStepSessionStore.clearSession()
        sessionCache.clearSession()
        sessionCache2.clearSession()
    }

    /**
     * Copies a session only when the source has one, so the destination keeps its old session
     * otherwise. The unique id is mirrored exactly. For example, a source with no session and id
     * "abc" leaves the destination's session unchanged but sets its id to "abc".
     */
    private fun transferSession(source: SessionRepository,
                                destination: SessionRepository)
    {
        val sess = source.getSession()
        if (sess != null) {
            destination.putSession(sess)
        }
        val tempId = source.getUniqueId()
        // A source without an id clears the destination's id rather than leaving a stale one.
        if (tempId == null) {
            destination.clearUniqueId()
        }
        else {
            destination.putUniqueId(tempId)
        }
    }

    /**
     * Every acquisition call in this class sends this value, so the calls share one id until
     * clearSession replaces it.
     */
    private fun getCorrelationId(): String
    {
        return correlationId
    }


    // ===============================================================================================
    // Mobile Web API Calls
    // ===============================================================================================


    override suspend fun getInterstitial(): APIResponse
    {
        // The pattern used by most mobile calls: take the second-step session, refreshed if
        // expired, or skip the network and return the 700 response.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getInterstitial(session)
    }

    // ===============================================================================================
    // Interface used by the authenticators
    // ===============================================================================================

    override fun sessionDidUpdate(context: TokenContainer)
    {
        TODO("Replace any stored references to the session with the updated version in the given context")
    }

    /**
     * Called by the authenticator. Only the correlation id is renewed, no stored session is
     * removed, and the 701 response is marked successful.
     */
    override fun sessionHasExpired(): APIResponse
    {
        clearSession()
        return APIResponse(
            code = 701, isSuccessful = true, data = null,
            body = "The session has expired and needs refreshing"
        )
    }

    /**
     * Forces a new second-step session; the refreshed token also lands in the token container.
     */
    override suspend fun refresh() {
        // The refresh response is discarded, so a caller of refresh cannot tell success from
        // failure.
        refreshSecondStepToken()
    }

    override fun sessionRefreshNotRequired(): APIResponse
    {
        // Like sessionHasExpired, only the correlation id is renewed before the 702 response is
        // returned.
        clearSession()
        return APIResponse(
            code = 702, isSuccessful = true, data = null,
            body = "The session does not need refreshing"
        )
    }


    override suspend fun applicantLogin(passcode: String, mobileNumber: String): APIResponse {
        // The correlation id is passed along with the passcode and mobile number, so the login
        // depends on state kept from earlier steps.
        val state = getCorrelationId()
        val response = acquisitionApiClient.login(state, passcode, mobileNumber)
        // Tokens in the login response headers become the acquisition session used by later
        // acquisition calls.
        storeTokensFromResponse(response)
        return response
    }

    override suspend fun getBannersInterstitial(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getBannersInterstitial(session)
    }

    suspend fun creditLimitIncreases(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.creditLimitIncreases(session)
    }

    /**
     * Needs no session. The response is stored only when it is successful and its data really is a
     * Session; a failed or differently shaped response leaves the stores untouched.
     */
    override suspend fun signIn(credentials: UserCredentials): APIResponse {
        val response = mobileApiClient.signIn(credentials)
        val session = (response.data as? Session)

        if (response.isSuccessful && session != null) {
            session.updateExpiryDate()
            // Stored in memory for the next login step and in the encrypted cache so init or
            // resetStateFlows can restore it.
            firstStepSessionStore.putSession(session)
            sessionCache.putSession(session)
        }

        return response
    }

    override suspend fun updateSingleWidget(widget: SingleWidget): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // The progress request always carries true as its second value.
        return mobileApiClient.updateSingleWidget(
            session,
            SingleWidgetProgressRequest(widget, true)
        )
    }

    override suspend fun activateCard(activationRequest: CardActivationRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.activateCard(session, activationRequest)
    }

    override suspend fun updateBiometricFailureStepUp(failureData: BiometricFailureData): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateBiometricFailureStepUp(session, failureData)
    }

    override suspend fun signInBiometric(documentId: String): APIResponse {
        // Reloads both in-memory sessions from the encrypted caches first, so the biometric call
        // uses the persisted second-step session if one exists.
        resetStateFlows()
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val trainedDeviceId = deviceDetails.deviceId
        // The device brand, not the device model, is what is passed as the model argument.
        val model = deviceDetails.brand
        // Nothing from the response is stored here.
        val response = mobileApiClient.signInBiometric(session, documentId, trainedDeviceId, model)
        return response
    }

    override suspend fun getPendingAuthorisationTransactions(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPendingAuthorisationTransactions(session)
    }

    override suspend fun getAccountFullDetails(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getAccountFullDetails(session)
    }

    override suspend fun getStatementDates(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getStatementDates(session)
    }

    override suspend fun getAccountDetails(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getAccountDetails(session)
    }

    override suspend fun webViewAuthorizationHeader(firstStepOnly: Boolean): String {
        // Without a second-step session the first-step session is used instead.
        val session = if (!firstStepOnly) {
            getAndRefreshSecondStepSession() ?: getAndRefreshFirstStepSession()
        } else {
            getAndRefreshFirstStepSession()
        }
        // Formats tokenType and accessToken with a space. For example, "Bearer" and "abc" give
        // "Bearer abc", and no session gives an empty string.
        return session?.let { "${it.tokenType} ${it.accessToken}" }.orEmpty()
    }

    override suspend fun refreshSession() {
        // Refreshes the second-step token only if it has expired; no response is returned.
        getAndRefreshSecondStepSession()
    }

    /**
     * No session is needed here; only the correlation id goes with the application.
     */
    override suspend fun postApplicant(data: PartialApplicantData): APIResponse {
        // Successful responses with all token headers become the acquisition session, which
        // initiateAcquisitionSession then reads back.
        val response = acquisitionApiClient.postApplication(getCorrelationId(), data)
        storeTokensFromResponse(response)
        return response
    }

    override suspend fun checkEligibility(): APIResponse {
        // The pattern for acquisition calls: the authorization header string and the correlation
        // id replace the session object.
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        return acquisitionApiClient.checkEligibility(
            session.authorizationHeader(),
            getCorrelationId(),
        )
    }

    override suspend fun getCVV(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getCVV(session)
    }

    override suspend fun getStatementOverview(statementId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getStatementOverview(statementId, session)
    }

    /**
     * Returns the instance built once in init, not a fresh snapshot.
     */
    override fun getDeviceDetails(): DeviceDetails = deviceDetails

    override suspend fun requestOTP(data: SendOTPRequestData): APIResponse {
        // OTP steps come before the full login, so they use the first-step session.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return mobileApiClient.requestOTP(session, data)
    }





    override suspend fun getPaymentSessionStatus(paymentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // This mobile endpoint takes the header string instead of the session.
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
     * Prefers the encrypted second-step session and falls back to memory only when the cache
     * returns null. If the cache holds an invalid session, memory is never checked and the result
     * is false; no session at all also gives false.
     */
    override fun isBiometricEnabled(): Boolean =
        (sessionCache2.getSession() ?: secondStepSessionStore.getSession())?.isValid() ?: false

    override suspend fun alveRioGetCreditViewUrl(page: AlveRioPage): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioGetCreditViewUrl(session, page)
    }

    // Rebuilds both API clients for the given endpoints; each client is only replaced
    // when the factory returns one.
    override fun updateEndpoints(
        newMobileAPIUrl: String,
        mobileAPICertificatePinHash: String,
        newAcquisitionAPIUrl: String,
        newAcquisitionAPICertificatePinHash: String,
        tcsVersion: String?,
    ) {

        // The new clients reuse the authenticators, device details and token container made in
        // init, so sessions stored before the switch keep working. pinsEnabled is passed as false
        // and tcsVersion as host.
        ApiClientFactory.instance.createMobileClientStub(
            baseUrl = newMobileAPIUrl,
            certificatePinHash = mobileAPICertificatePinHash,
            pinsEnabled = false,
            authenticator = authenticator,
            deviceDetails = deviceDetails,
            tokenContainer = sessionStore,
            host = tcsVersion
        )
            .let { apiClient ->
                if (apiClient != null) {
                    this@ConnectionClient.mobileApiClient = apiClient
                }
            }

        ApiClientFactory.instance.createAcquisitionClientStub(
            baseUrl = newAcquisitionAPIUrl,
            certificatePinHash = newAcquisitionAPICertificatePinHash,
            pinsEnabled = false,
            authenticator = acquisitionAuthenticator,
            deviceDetails = deviceDetails,
            host = tcsVersion
        )
            .let {
                if (it != null) {
                    this@ConnectionClient.acquisitionApiClient = it
                }
            }
    }

    override suspend fun requestSMSCodeForAML(): APIResponse {
        // The session object is reduced to its authorization header, because the acquisition
        // client takes strings.
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        val session2 = session.authorizationHeader()
        // The correlation id is sent with the AML request.
        val correlationId = getCorrelationId()
        val result = acquisitionApiClient.requestSMSCodeForAML(
            authorizationHeader = session2,
            correlationId = correlationId
        )
        return result
    }

    override suspend fun verifyOTPForAML(otp: String): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // The device block is rebuilt on every call and sent with the OTP code.
        val request = VerifyOTPRequest(
            code = otp,
            device = buildDeviceRequest()
        )
        val sessionToken = session.authorizationHeader()
        val correlationId = getCorrelationId()
        val result = acquisitionApiClient.verifyOTPForAML(sessionToken, correlationId, request)
        return result
    }


    override suspend fun createPayment(amount: String, currency: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // Amount and currency pass through as strings without parsing.
        return mobileApiClient.createPayment(session, CreatePaymentRequest(amount, currency))
    }

    override suspend fun markMessageAsRead(documentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.markMessageAsRead(session, documentId)
    }

    override suspend fun updateWelcomePortalStatus(optIn: Boolean): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateWelcomePortalStatus(session, UpdateWelcomeScreenRequest(optIn))
    }

    override suspend fun validateDirectDebit(validateDirectDebitData: ValidateDirectDebitData): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.validateDirectDebit(session, ValidateDirectDebitRequest(validateDirectDebitData))
    }

    /**
     * Takes the in-memory session, then sessionCache2, and returns 700 without a network call when
     * neither exists. The session is used as the refresh source even if it has expired.
     */
    override suspend fun refreshSecondStepToken(): APIResponse {
        val session = secondStepSessionStore.getSession() ?: sessionCache2.getSession() ?: return noSessionResponse()
        val response = fetchSessionResponse(session)
        if (response.isSuccessful) {
            // An unchecked cast: a successful response must carry a Session. Both second-step
            // stores get the new session, and the response is returned so callers can see a
            // failure.
            val refreshedSession = response.data as Session
            refreshedSession.updateExpiryDate()
            secondStepSessionStore.putSession(refreshedSession)
            sessionCache2.putSession(refreshedSession)
        }
        return response
    }

    override suspend fun getAccountSummary(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getAccountSummary(session)
    }

    override suspend fun signBoardAndRegister(documentId: String): APIResponse {
        // Boarding requires an acquisition session. The device block and documentId are sent with
        // the correlation id.
        val refreshToken = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        val acquisitionRequest = BoardingRequest(buildDeviceRequest())
        val token = refreshToken.authorizationHeader()
        val boardAndRegisterResponse = acquisitionApiClient.signBoardAndRegister(token, getCorrelationId(), documentId, acquisitionRequest)

        if (boardAndRegisterResponse.isSuccessful) {
            // Expiry falls back to 300 when the header is missing or not a number
            val partialAuthToken = boardAndRegisterResponse.headerForName("X-Partial-Auth-Token")
            val partialRefreshToken = boardAndRegisterResponse.headerForName("X-Partial-Refresh-Token")
            val partialExpiry = boardAndRegisterResponse.headerForName("X-Partial-Auth-Token-Expires-In")?.toIntOrNull() ?: 300
            val fullAuthToken = boardAndRegisterResponse.headerForName("X-Auth-Token")
            val fullRefreshToken = boardAndRegisterResponse.headerForName("X-Refresh-Token")
            val fullExpiry = boardAndRegisterResponse.headerForName("X-Auth-Token-Expires-In")?.toIntOrNull() ?: 300
            (boardAndRegisterResponse.data as? BoardingResponseData)?.let { boardingResponseData ->
                if (partialAuthToken != null && partialRefreshToken != null && fullAuthToken != null && fullRefreshToken != null) {
                    val oauthPartialSession = Session(
                        accessToken = partialAuthToken,
                        tokenType = "Bearer",
                        expiresIn = partialExpiry,
                        refreshToken = partialRefreshToken
                    )
                    val oauthFullSession = Session(
                        accessToken = fullAuthToken,
                        tokenType = "Bearer",
                        expiresIn = fullExpiry,
                        refreshToken = fullRefreshToken
                    )
                    // Each expiry date is computed from its own expiresIn, for example 300 when
                    // the header was missing.
                    oauthPartialSession.updateExpiryDate()
                    oauthFullSession.updateExpiryDate()
                    // The partial session feeds the first-step stores and the full session feeds
                    // the second-step stores, in memory and in the encrypted caches.
                    sessionCache.putSession(oauthPartialSession)
                    firstStepSessionStore.putSession(oauthPartialSession)
                    secondStepSessionStore.putSession(oauthFullSession)
                    sessionCache2.putSession(
                        oauthFullSession
                    )
                    // Both refreshes run only after the new tokens are stored, because they read
                    // those stores. Their responses are discarded, and a failed refresh keeps the
                    // tokens from the boarding headers.
                    refreshFirstStepToken()
                    refreshSecondStepToken()
                    // Lets the caller tell a boarding that produced login tokens from one that did
                    // not.
                    boardingResponseData.didHaveLoginTokens = true
                }
            }
        } else {
            // A failed board and register returns early with the error prefixed, so
            // clearAcquisitionSession is never reached on this path.
            boardAndRegisterResponse.error = "Failure in Board and Register: ${boardAndRegisterResponse.error}"
            return boardAndRegisterResponse
        }

        // Reached after any successful boarding, with or without stored login tokens. It drops the
        // acquisition session and its id but keeps the correlation id.
        clearAcquisitionSession()

        return boardAndRegisterResponse
    }


    override suspend fun getInboxAttachmentFile(request: InboxAttachmentRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getInboxAttachmentFile(session, request)
    }
    override suspend fun getStatementDeliveryPreferences(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getStatementDeliveryPreferences(session)
    }
    override suspend fun getPaymentStatus(paymentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPaymentStatus(session, GetPaymentStatusRequest(paymentId))
    }
    override suspend fun updateMarketingPreferences(request: NotificationPreferencesUpdateRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateMarketingPreferences(session, request)
    }
    override suspend fun updateBiometricFailure(data: BiometricFailureData): APIResponse {
        // Uses the first-step session, unlike updateBiometricFailureStepUp, which needs the
        // second-step session.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateBiometricFailure(session, data)
    }

    override suspend fun resendOTP(data: ResendOTPRequestData): APIResponse {
        // Uses the first-step session, as requestOTP does.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return mobileApiClient.resendOTP(session, data)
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
        // ipify service (or the one the setting ip.lookup.url names) with HMAC off rather than to
        // the mobile API.
        val ipLookupUrl = System.getProperty("ip.lookup.url", "https://api.ipify.org?format=json")
        // Pinning is off, so the empty pin hash is not used to check anything. The lookup URL is
        // read from the system property and the default is used when the property is unset.
        val apiService = ApiServiceFactory.createService(
            baseUrl = ipLookupUrl,
            certificatePinHash = "",
            pinningEnabled = false,
            null
        )
        // A new client is built on each call around the same token container. The response is
        // returned as it is and nothing is stored.
        return MobileAPIClient(apiService=apiService,sessionStore).getAnyResponse(ipLookupUrl)
    }



    override suspend fun getAddress(postcode: String): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // The postcode argument is sent as the addressId value.
        val response = acquisitionApiClient.getAddress(
            authorizationHeader = session.authorizationHeader(),
            correlationId = getCorrelationId(),
            addressId = postcode
        )

        return response
    }

    override suspend fun clearAcquisitionSession() {
        // Removes the acquisition session and its unique id. The next acquisition call gets 700
        // unless getDocument starts a new session or postApplicant, applicantLogin or setPasscode
        // store one.
        accountStore.clearSession()
        accountStore.clearUniqueId()
    }

    override suspend fun setSpendingCap(request: SetSpendCapRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response: APIResponse = mobileApiClient.setSpendingCap(session, request)

        return response
    }

    override suspend fun getCardNumbers(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.getCardNumbers(session)

        return response
    }

    override suspend fun getInboxMessages(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.getInboxMessages(session)
        return response
    }

    override suspend fun lookupAddress(query: String): APIResponse {
        // Get current session, refresh if necessary.
        val session = getAndRefreshAcquisitionSession()
            ?: return noSessionResponse()
        // The query string is sent as the postCode value.
        val response = acquisitionApiClient.lookupAddress(
            authorizationHeader = session.authorizationHeader(),
            correlationId = getCorrelationId(),
            postCode = query
        )

        return response
    }


    /**
     * A stored but invalid session counts as logged out. Only firstStepSessionStore is checked.
     */
    override fun isLoggedIn(): Boolean {
        val existingSession = firstStepSessionStore.getSession()
        return existingSession != null && existingSession.isValid()
    }

    override suspend fun sendPenny(accountNumber: String, sortCode: String): APIResponse {
        // Get current session, refresh if necessary.
        val session = getAndRefreshAcquisitionSession()
            ?: return noSessionResponse()

        // The account number and sort code pass through unchanged with the acquisition header and
        // the correlation id.
        val response = acquisitionApiClient.sendPenny(
            accountNumber = accountNumber,
            sortCode = sortCode,
            authorizationHeader = session.authorizationHeader(),
            correlationId = getCorrelationId()
        )
        return response
    }

    override suspend fun getPasscodeChallengeStepUp(): APIResponse {
        // Falls back to the first-step session when no second-step session is available.
        val response = (getAndRefreshSecondStepSession()
            ?: getAndRefreshFirstStepSession())?.let { session ->
            mobileApiClient.getPasscodeChallengeStepUp(session)
        } ?: noSessionResponse()
        return response
    }

    override suspend fun setPasscode(passcode: String, userId: String): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // If the response carries all three token headers, they replace the acquisition session
        // before the same response is returned.
        val response = acquisitionApiClient.setPasscode(
            passcode = passcode,
            userId = userId,
            authorizationHeader = session.authorizationHeader(),
            correlationId = getCorrelationId()
        ).also {
            storeTokensFromResponse(it)
        }

        return response
    }

    /**
     * isLoggedIn reads firstStepSessionStore, so once the second transfer runs, login state reflects the
     * session taken from sessionCache.
     */
    fun resetStateFlows() {
        // The second-step cache is copied first. A cache without a unique id clears the in-memory
        // id, which makes deviceBindingValidate return 700 until bindDevice stores a new one.
        transferSession(sessionCache2, secondStepSessionStore)
        transferSession(sessionCache, firstStepSessionStore)
    }

    override suspend fun getTransactions(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.getTransactions(session)
        return response
    }

    /**
     * A random UUID that clearSession replaces. init, sessionHasExpired and
     * sessionRefreshNotRequired call clearSession.
     */
    private var correlationId: String = UUID.randomUUID().toString()


    /**
     * This is used against the calls to refresh the acquisition API's access token
     */
    suspend fun refreshAcquisitionToken(cacheKey: String, userAgent: String, session: Session): APIResponse {
        // The header carries the session's access token and the body carries its refresh token.
        // Nothing is stored here; the no-argument refreshAcquisitionToken stores the result.
        val refreshRequest = RefreshAcquisitionTokenRequest(cacheKey,userAgent,session.refreshToken)
        return acquisitionApiClient.refreshAcquisitionTokenAsync(session.authorizationHeader(),getCorrelationId(),refreshRequest)

    }

    /**
     * Starts a new correlation id for the following requests.
     */
    override fun clearSession() {
        // Stored sessions and unique ids are left untouched; only later acquisition requests see
        // the new id.
        correlationId = UUID.randomUUID().toString()
    }

    override fun clearCache() {
        // Only the first-step cache is disabled, and nothing stored in it is removed here. The
        // second-step cache keeps its flag.
        sessionCache.setEnabled(false)
    }

    suspend override fun postPayment(postPaymentRequestData: PostPaymentRequestData) =
            getAndRefreshSecondStepSession()?.let { mobileApiClient.postPayment(it,postPaymentRequestData) }
                    ?: noSessionResponse()


    /**
     * A non-suspending form of the acquisition refresh with the same request shape as the overload
     * above. It stores nothing, so the caller handles the response.
     */
    override fun fetchSessionData(deviceId: String, deviceInfo: String, session: Session): APIResponse {
        val refreshRequest = RefreshAcquisitionTokenRequest(deviceId,deviceInfo,session.refreshToken)
        return acquisitionApiClient.refreshAcquisitionToken(session.authorizationHeader(),getCorrelationId(),refreshRequest)
    }

    override suspend fun dismissNotification(accountId: String) =
            getAndRefreshSecondStepSession()
                    ?.let {
                        // The account id is wrapped in the dismiss request.
                        mobileApiClient.dismissNotification(it, DismissNotificationRequest(accountId))
                    }
                    ?:noSessionResponse()
    override suspend fun alveRioRegisterUser() =
            getAndRefreshSecondStepSession()
                    ?.let { mobileApiClient.alveRioRegisterUser(it) }
                    ?:noSessionResponse()
    /**
     * First- and second-step refreshes both go through this, so both use the mobile API's refresh
     * endpoint with the session being replaced.
     */
    suspend fun fetchSessionResponse(session: Session): APIResponse = mobileApiClient.refreshTokenAsync(session)

    /**
     * Async call to get the credit summary from the AlveRio API.
     */
    suspend override fun alveRioGetCreditSummary(): APIResponse =
            getAndRefreshSecondStepSession()
                    ?.let { mobileApiClient.alveRioGetCreditSummary(it) }
            ?: noSessionResponse()


    override suspend fun verifyPennyDropTransactionCode(postcode: String) =
            getAndRefreshAcquisitionSession()?.run {
                acquisitionApiClient.verifyPennyDropTransactionCode(code =  postcode,
                        authorizationHeader = authorizationHeader(),
                        correlationId = getCorrelationId())
            }?:noSessionResponse()


    override suspend fun updatePhoneNumber(passcode: String) =
            getAndRefreshSecondStepSession()?.let {
                // The passcode argument is wrapped in UpdatePhoneRequest.
                mobileApiClient.updatePhoneNumber(it,UpdatePhoneRequest(passcode))
            }
                    ?:noSessionResponse()

    override suspend fun dalsaLioLog(dalsaLioInput: DalsaLioInput): APIResponse {
        // The IP lookup runs on every log call, before and regardless of the session check. A null
        // body or null parse result gives an empty IP, and malformed JSON makes Moshi's fromJson
        // throw out of this method.
        val moshi = Moshi.Builder().build()
        // A new Moshi instance and adapter are built on each call.
        val jsonAdapter: JsonAdapter<IpAddressResponse> = moshi.adapter(IpAddressResponse::class.java)
        val ipBody = getPublicIpAddress().body
        val ip = ipBody?.run { jsonAdapter.fromJson(ipBody)?.ip }
                ?: ""
        dalsaLioInput.ipAddress = ip

        // The session is passed on as fetched, also when there is none
        val session = getAndRefreshSecondStepSession()
        return mobileApiClient.dalsaLioLog(session,dalsaLioInput)
    }

    suspend fun putDirectDebit(data: DirectDebitData): APIResponse {
        return getAndRefreshSecondStepSession()?.let {
            // The direct debit data passes through unchanged.
            mobileApiClient.putDirectDebit(it,data)
        }
                ?:noSessionResponse()
    }


    private val userAgent: String = System.getProperty("http.agent")
        ?: "Mozilla/5.0 (Linux; U; Android 5.0.2; en-us; Galaxy Nexus Build/ICL53F) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"

    private val mobileAPIHostname = "${exampleVar}/mobileAPI"
    private val acquisitionHostname = "ACQ/Acquisition.ashx/"

    override suspend fun updateEmail(email: String): APIResponse {
        val sessionCopy = getAndRefreshSecondStepSession()
        // The email is wrapped in UpdateEmailRequest only once a session exists.
        return if (sessionCopy != null) {
            val apiRequest = UpdateEmailRequest(
                emailAddress = email,
            )
            mobileApiClient.updateEmail(sessionCopy, apiRequest)
        } else {
            noSessionResponse()
        }
    }

    override suspend fun getOPC(): APIResponse {
        val sessionCopy = getAndRefreshSecondStepSession()
        return if (sessionCopy != null) {
            mobileApiClient.getOPC(sessionCopy)
        } else {
            noSessionResponse()
        }
    }

    suspend fun reportCardLostStolen(request: LostAndStolenRequest): APIResponse {
        val sessionCopy = getAndRefreshSecondStepSession()
        return if (sessionCopy != null) {
            mobileApiClient.reportCardLostStolen(sessionCopy, request)
        } else {
            noSessionResponse()
        }
    }

    override suspend fun bindDevice(bindInfo: BindDeviceInfo): APIResponse {
        val sessionCopy = getAndRefreshSecondStepSession()
        // A successful response must carry BindDeviceResponseData, because the cast is unchecked.
        return if (sessionCopy == null) {
            noSessionResponse()
        } else {
            val result = mobileApiClient.bindDevice(sessionCopy, bindInfo)

            if (result.isSuccessful) {
                val response = (result.data as BindDeviceResponseData)
                val uniqueId = response.uniqueId
                // The unique id goes only to the in-memory second-step store.
                // enableBiometricSession or createDeviceForBiometric copy it to sessionCache2, and
                // deviceBindingValidate reads it from memory.
                secondStepSessionStore.putUniqueId(uniqueId)
            }
            result
        }
    }

    override suspend fun getDirectDebit(): APIResponse {
        val sessionCopy = getAndRefreshSecondStepSession()
        return if (sessionCopy != null) {
            mobileApiClient.getDirectDebit(sessionCopy)
        } else {
            noSessionResponse()
        }
    }

    override suspend fun getDocument(op: String, oc: String): APIResponse {
        // If no acquisition session exists, one is started by posting an empty applicant. 700
        // comes back only if that also stores nothing. The first argument is sent as documentType
        // and the second as documentId.
        val session = getAndRefreshAcquisitionSession() ?: initiateAcquisitionSession() ?: return noSessionResponse()
        return acquisitionApiClient.getDocument(
            authorizationHeader = session.authorizationHeader(),
            correlationId = getCorrelationId(),
            documentType = op,
            documentId = oc,
        )
    }

    override fun refreshSession(session: Session): APIResponse {
        // A non-suspending refresh that returns the raw response. Unlike refreshSecondStepToken,
        // it stores nothing.
        val apiResponse = mobileApiClient.refreshToken(session)
        return apiResponse
    }

    override suspend fun logout(fcmToken: String) {
        // 1: clean up
        val sessionCopy = getAndRefreshSecondStepSession()
        // Local sessions are cleared before the remote call, so a failing or throwing logout
        // request still leaves the device signed out locally. The acquisition session is not
        // cleared.
        clearSessions()

        // 2: call the remote api with whatever sessions we currently have.
        sessionCopy?.let { session ->
            mobileApiClient.logout(session, fcmToken)
        }
    }

    override suspend fun getPasscodeDigits(): APIResponse {
        // Passcode digits are requested during login, so the first-step session is used.
        val sessionCopy = getAndRefreshFirstStepSession()
        return if (sessionCopy != null) {
            mobileApiClient.getPasscodeDigits(sessionCopy)
        } else {
            noSessionResponse()
        }
    }

    companion object {
        private const val exampleVar = "https://api.bank.example"
        private const val acquisitionAPIKey = "YOUR_ACQUISITION_API_KEY"
        private const val languageCode = "EN"
    }



    override suspend fun signInByTokenPasscode(token: String, input: PasscodeInput): APIResponse {
        // The first-step session authorises the passcode check, and its result becomes the
        // second-step session.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.signInByTokenPasscode(session, token, input)

        if (response.isSuccessful) {
            // An unchecked cast: a successful response must carry a Session. The new session is
            // stored in memory and in sessionCache2.
            val updatedSession = response.data as Session
            updatedSession.updateExpiryDate()
            secondStepSessionStore.putSession(updatedSession)
            sessionCache2.putSession(updatedSession)
        }

        return response
    }

    override suspend fun createDeviceForPasscode(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.createDevice(session, deviceDetails)

        if (response.isSuccessful) {
            // After a device is created, the in-memory first-step session and unique id are
            // written to sessionCache; a missing in-memory id clears the cached one.
            transferSession(firstStepSessionStore, sessionCache)
        }

        return response
    }

    override suspend fun verifyPendingAuthorisationTransactions(request: VerifyPendingAuthorisationTransactionRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.verifyPendingAuthorisationTransaction(session, request)
    }

    override suspend fun getBanners(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getBanners(session)
    }

    override suspend fun getPDFStatement(documentId: String): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPDFStatement(documentId, session)
    }

    override suspend fun deleteDirectDebit(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.deleteDirectDebit(session)
    }

    override suspend fun deviceBindingValidate(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // A missing bound-device id is reported with the same 700 response as a missing session.
        val uniqueId = secondStepSessionStore.getUniqueId() ?: return noSessionResponse()
        val data = DeviceValidateData(uniqueId)
        return mobileApiClient.deviceBindingValidate(session, data)
    }

    override suspend fun getChatAuthorizationCode(request: ChatAuthCodeRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getChatAuthorizationCode(session, request)
    }


    override suspend fun validateUsernameForLogin(username: String): APIResponse {
        // Builds the request from the version name given to the constructor and the device id and
        // model, with no session.
        val request = VerifyUsernameRequest(username, appVersion, deviceDetails.deviceId, deviceDetails.deviceModel)
        val response = mobileApiClient.validateUsernameForLogin(request)
        val data = response.data as? VerifyUsernameResponseData
        if (response.isSuccessful && data != null) {
            // Builds a first-step session from the response fields, computes its expiry, and
            // stores it in memory and in sessionCache.
            val session = Session(data.accessToken, data.tokenType, data.expiresIn, data.refreshToken)
            session.updateExpiryDate()
            firstStepSessionStore.putSession(session)
            sessionCache.putSession(session)
        }
        return response
    }

    override suspend fun getWelcomePortalStatus(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getWelcomePortalStatus(session)
    }

    override suspend fun signInByPasscodeOtpToken(otpToken: String, input: PasscodeOtpInput): APIResponse {
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        val response = mobileApiClient.signInByPasscodeOtpToken(session, otpToken, input)
        // A null data value returns the response unchanged, but data of another type makes this
        // cast throw.
        val data = response.data as OtpResponseBody?
        if (!response.isSuccessful || data == null) {
            return response
        }
        // The bound token goes to the second-step stores, the part-bound one to the first-step stores
        val boundToken = data.boundToken
        boundToken.updateExpiryDate()
        secondStepSessionStore.putSession(boundToken)
        sessionCache2.putSession(boundToken)
        val partBoundToken = data.partBoundToken
        partBoundToken.updateExpiryDate()
        firstStepSessionStore.putSession(partBoundToken)
        sessionCache.putSession(partBoundToken)
        // This runs only after both stores hold the new tokens. Both refresh results are
        // discarded, so the caller always gets the sign-in response.
        refreshFirstStepToken()
        refreshSecondStepToken()
        return response
    }

    override suspend fun applyForCredit(request: ApplicationRequest): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // The acquisition API takes a header string and correlation id instead of the Session object.
        return acquisitionApiClient.applyForCredit(session.authorizationHeader(), getCorrelationId(), request)
    }

    override suspend fun getMarketingPreferences(request: MarketingPreferencesRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getMarketingPreferences(session, request)
    }

    override suspend fun getMobileFeatures(): APIResponse {
        // Needs no session; only the device details are sent.
        return mobileApiClient.getMobileFeatures(deviceDetails)
    }

    override suspend fun updateDirectDebit(data: UpdateDirectDebitData): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.updateDirectDebit(session, UpdateDirectDebitRequest(data))
    }

    override suspend fun alveRioGetUserRegistration(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioGetUserRegistration(session)
    }

    override fun enableBiometricSession() {
        // The cache is enabled before the copy, so the second-step session and unique id are
        // written into an enabled store.
        sessionCache2.setEnabled(true)
        transferSession(secondStepSessionStore, sessionCache2)
    }

    override suspend fun createDeviceForBiometric(): APIResponse {
        // The in-memory second-step session and id are copied to sessionCache2 without changing
        // its enabled flag. The session is then fetched from memory.
        transferSession(secondStepSessionStore, sessionCache2)
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // Uses the same createDevice call as createDeviceForPasscode but copies nothing
        // afterwards.
        return mobileApiClient.createDevice(session, deviceDetails)
    }



    override suspend fun answerPasscodeChallengeStepUp(input: PasscodeInput): APIResponse {
        // A passcode step-up answer needs a full second-step session, unlike
        // getPasscodeChallengeStepUp, which falls back to the first-step one.
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.answerPasscodeChallengeStepUp(session, input)
    }

    override suspend fun freezeCard(request: CardFreezeUnfreezeRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.freezeCard(session, request)
    }

    override suspend fun updateApplicant(data: PartialApplicantData): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // Acquisition endpoints take the header string and the correlation id rather than the session
        // object. Both are read only after a session was obtained.
        return acquisitionApiClient.updateApplicant(session.authorizationHeader(), getCorrelationId(), data)
    }

    override suspend fun validateContactDetails(): APIResponse {
        val session = getAndRefreshAcquisitionSession() ?: return noSessionResponse()
        // No request body is sent: only the header and the correlation id.
        return acquisitionApiClient.validateContactDetails(session.authorizationHeader(), getCorrelationId())
    }

    override suspend fun alveRioUpdateUserRegistration(enabled: Boolean): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        // The enabled flag is wrapped in AlveRioUpdateUserRegistrationResponse, which serves as
        // the request body.
        return mobileApiClient.alveRioUpdateUserRegistration(
            session,
            AlveRioUpdateUserRegistrationResponse(enabled)
        )
    }

    override suspend fun getPayOnlineAmounts(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.getPayOnlineAmounts(session)
    }

    override suspend fun unfreezeCard(request: CardFreezeUnfreezeRequest): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.unfreezeCard(session, request)
    }

    override suspend fun alveRioUnregisterUser(): APIResponse {
        val session = getAndRefreshSecondStepSession() ?: return noSessionResponse()
        return mobileApiClient.alveRioUnregisterUser(session)
    }
}
