package uk.co.alviro.android

import android.content.Context
import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.EncryptedSessionRepository
import app.session.InMemorySessionRepository
import app.session.SessionRepository
import app.session.ToggleableSessionRepository
import okhttp3.Authenticator
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.acquisition_api.SessionAuthenticator
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.AcquisitionDeviceRequest
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.KeyValueRequestPair
import uk.co.alviro.android.dataclasses.MarketingConsent
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.mobile_api.MobileAPIClient
import java.util.Locale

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
    private val firstStepSessionStore = InMemorySessionRepository("FirstStepLogin")
    private val secondStepSessionStore = InMemorySessionRepository("SecondStepLogin")
    private val deviceDetails: DeviceDetails
    private val authenticator: Authenticator
    private val acquisitionAuthenticator: Authenticator
    private var mobileApiClient: MobileAPIClient
    private var acquisitionApiClient: AcquisitionAPIClient

    // First login encrypted session store
    private val firstLoginKeyStore = "FirstStepKeyStore"
    private val firstLoginKey = "FirstStepSessionKey"
    private val firstLoginPrefName = "PrefsFirstStepSessionKeyStore"

    private val refreshTokenKeyStore = "KeyStore"
    private val refreshTokenKey = "SessionKey"
    private val refreshTokenPrefName = "PREFS_NAME"

    private val applicantKeyStore = "RefreshToken"

    // acquisition api token
    private val acquisitionApiName = "AcquisitionAPI"
    private val accountStore = InMemorySessionRepository(acquisitionApiName)

    private val sessionCache: ToggleableSessionRepository
    private val sessionCache2: ToggleableSessionRepository
    private val applicantProvider: ToggleableSessionRepository

    private var correlationId: String = ""

    init {
        this.context = context
        this.sessionStore = tokenContainer
        // Locale.ROOT keeps the lowercasing the same on every device locale. The lowered brand
        // must be set before DeviceDetailsBuilder reads this.brand.
        this.brand = brand.toLowerCase(Locale.ROOT)

        this.deviceDetails = DeviceDetailsBuilder(context, this.brand, versionName, appVersionCode).getDetails()

        // The first step store always caches. sessionCache2 caches only when USE_PREFS is set.
        sessionCache = createSessionStore(
            firstLoginKeyStore, firstLoginKey, firstLoginPrefName, true
        )
        sessionCache2 = createSessionStore(
            refreshTokenKeyStore, refreshTokenKey, refreshTokenPrefName, USE_PREFS
        )
        // This shares key and prefs name with sessionCache2 and differs only in element name.
        applicantProvider = createSessionStore(
            applicantKeyStore, refreshTokenKey, refreshTokenPrefName, true
        )

        /*
        Copy the saved first step session into the in-memory
        first step store
         */
        transferSession(sessionCache, firstStepSessionStore)
        val userId = sessionCache2.getUniqueId()


        // Both authenticators need deviceDetails and the stores above, so they are built after
        // them.
        this.authenticator = TokenAuthenticator(firstStepSessionStore, secondStepSessionStore, applicantProvider, this)
        this.acquisitionAuthenticator = SessionAuthenticator(accountStore, deviceDetails, this)

        this.mobileApiClient = ApiClientFactory.instance.createMobileClient(
            baseUrl = mobileAPIBaseUrl,
            certificatePinHash = mobileAPICertificatePinHash,
            isDebug = isDebug,
            authenticator = this.authenticator,
            deviceDetails = this.deviceDetails,
            sessionRepository = tokenContainer,
            clientIdentifier = customClientID
        )

        this.acquisitionApiClient = ApiClientFactory.instance.createAcquisitionClient(
            baseUrl = acquisitionAPIBaseUrl,
            certificatePinHash = acquisitionAPICertificatePinHash,
            isDebug = isDebug,
            authenticator = this.acquisitionAuthenticator,
            deviceDetails = this.deviceDetails,
            clientIdentifier = customClientID
        )


        ApiClientFactory.instance.createOpenMobileClient(baseUrl = openMobileAPIBaseUrl)

        clearSession()
    }

    /**
     * The authenticator callbacks below return 701 and 702 with isSuccessful set to true, so only
     * the code tells them apart from a real success. The 700 from noSessionResponse still counts
     * as recoverable.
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
        // The body is "{}" rather than empty, so parsing it as JSON gives an empty object.
        return APIResponse(
            code = 200,
            body = "{}",
            isSuccessful = true,
            exception = null,
            data = null
        )
    }

    private fun buildDeviceRequest(): AcquisitionDeviceRequest
    {
        // Carrier, device and language locale are sent as fixed values, not read from the device.
        val list = arrayOf(
            KeyValueRequestPair("app_build_number", deviceDetails.appVersionCode),
            KeyValueRequestPair("app_version", deviceDetails.appVersionName),
            KeyValueRequestPair("carrier", "unknown"),
            KeyValueRequestPair("description", deviceDetails.osVariant),
            KeyValueRequestPair("device_locale", "gb"),
            KeyValueRequestPair("os_version", deviceDetails.osVersion),
            KeyValueRequestPair("lang_locale", "en"),
            KeyValueRequestPair("manufacturer", deviceDetails.deviceId),
            KeyValueRequestPair("model", deviceDetails.deviceModel),
            KeyValueRequestPair("screen_height", deviceDetails.screenHeight.toString()),
            KeyValueRequestPair("screen_width", deviceDetails.screenWidth.toString())
        )
        val json = JsonSerializer.instance.toJson2(list)
        return AcquisitionDeviceRequest(
            device = json,
            description = deviceDetails.osVariant
        )
    }

    private suspend fun getAndRefreshAcquisitionSession(): Session?
    {
        // A session that has not expired is returned as is, without any network call.
        val session = accountStore.getSession() ?: return null // No session saved
        if (session.hasExpired()) {
            // The current session needs to be refreshed
            refreshAcquisitionToken()
            return accountStore.getSession()
        }
        return session
    }


    private suspend fun getAndRefreshFirstStepSession(): Session?
    {
        val session = firstStepSessionStore.getSession() ?: return null // No session saved
        if (session.hasExpired()) {
            // The current session needs to be refreshed
            refreshFirstStepToken()
            // The store is read again after the refresh. If the refresh stored nothing, this
            // returns the old expired session.
            return firstStepSessionStore.getSession()
        }
        return session
    }

    private suspend fun getAndRefreshSecondStepSession(): Session?
    {
        val session = secondStepSessionStore.getSession() ?: return null // No session saved
        if (session.hasExpired()) {
            // The current session needs to be refreshed
            getDirectDebit()
            // The store is read again rather than returning the local value, so whatever the call
            // above stored is returned. It may still be null or expired.
            return secondStepSessionStore.getSession()
        }
        return session
    }

    private suspend fun initiateAcquisitionSession(): Session?
    {
        // All five consent flags are false. The session is then read from accountStore, so null
        // comes back if the save stored none.
        val emptyData = PartialApplicantData(
            marketingConsent = MarketingConsent(false, false, false, false, false)
            )
        saveApplication(emptyData)
        return accountStore.getSession()
    }


    private fun createSessionStore(elementName: String,
                                   keyName: String,
                                   prefsName: String,
                                   canCache: Boolean): ToggleableSessionRepository
    {
        // When enabled is false, the repository is created but does not cache.
        val sessionProvider = EncryptedSessionRepository(elementName, keyName, prefsName, context)
        sessionProvider.enabled = canCache
        return sessionProvider
    }

    private fun noSessionResponse(): APIResponse
    {
        val exception = "No Session. Unable to make API call"
        return APIResponse(
            code = 700,
            body = exception,
            isSuccessful = false,
            exception = exception,
            data = null
        )
    }

    private suspend fun refreshAcquisitionToken()
    {
        val currentSession = accountStore.getSession() ?: return
        // The current session needs to be refreshed
        val deviceId = deviceDetails.deviceId
        val deviceModel = deviceDetails.deviceModel
        val response = refreshAcquisitionToken(deviceId, deviceModel, currentSession)
        this.storeTokensFromResponse(response)
    }
    private suspend fun refreshFirstStepToken()
    {
        var currentSession = firstStepSessionStore.getSession()
        // If nothing is in memory, the encrypted copy is used. If neither store holds a session,
        // nothing is refreshed.
        if (currentSession == null) {
            // fall back to the session saved in the encrypted store
            currentSession = sessionCache.getSession() ?: return
        }
        // The current session needs to be refreshed
        val response = fetchSessionResponse(currentSession)
        if (response.isSuccessful) {
            // A successful response must carry a Session in data. It is written to both stores so
            // memory and disk stay in step. On failure, both stores are left unchanged.
            val newSess = response.data as Session
            newSess.updateExpiryDate()
            firstStepSessionStore.putSession(newSess)
            sessionCache.putSession(newSess)
        }
    }

    private fun storeTokensFromResponse(response: APIResponse)
    {
        if (response.isSuccessful) {
            // All three headers are required. If any is missing, the stored session stays
            // unchanged.
            val token = response.headerForName("X-Auth-Token")?: return
            val refreshToken = response.headerForName("X-Refresh-Token")?: return
            // The expiry header must be numeric ("3600" gives 3600). Any other text makes toInt
            // throw.
            val expiresIn = response.headerForName("X-Auth-Token-Expires-In")?.toInt() ?: return
            val newSess = Session(
                accessToken = token, tokenType =  "Bearer", expiresIn = expiresIn, refreshToken = refreshToken
                )
            // The expiry date is set before storing, so readers see a session with a valid
            // hasExpired().
            newSess.updateExpiryDate()
            accountStore.putSession(newSess)
        }
    }

    /**
     * applicantProvider and accountStore are not cleared here.
     */
    private fun clearSessions()
    {
        firstStepSessionStore.clearSession()
        secondStepSessionStore.clearSession()
        sessionCache.clearSession()
        sessionCache2.clearSession()
    }

    private fun transferSession(source: SessionRepository,
                                destination: SessionRepository)
    {
        val sess = source.getSession()
        // A null session leaves the destination's session in place. A null id, however, clears the
        // destination's id.
        if (sess != null) {
            destination.putSession(sess)
        }
        val tempId = source.getUniqueId()
        if (tempId == null) {
            destination.clearUniqueId()
        }
        else {
            destination.putUniqueId(tempId)
        }
    }

    private fun getSavedState(): String
    {
        // This stays "" until correlationId is assigned.
        return correlationId
    }


    // ===============================================================================================
    // Mobile Web API Calls
    // ===============================================================================================


    override suspend fun getInterstitial(): APIResponse
    {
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

    override fun sessionHasExpired(): APIResponse
    {
        clearSession()
        // This is marked successful even though the session is unusable. Callers must check code
        // 701.
        return APIResponse(
            code = 701, isSuccessful = true, exception = null, data = null,
            body = "The session has expired and needs refreshing"
        )
    }

    override fun sessionRefreshNotRequired(): APIResponse
    {
        clearSession()
        // This is also marked successful. Code 702 is what separates it from a normal response.
        return APIResponse(
            code = 702, isSuccessful = true, exception = null, data = null,
            body = "The session does not need refreshing"
        )
    }
}
