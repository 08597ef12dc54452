package uk.co.alviro.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import app.auth.SessionListener
import app.auth.TokenContainer
import app.session.InMemorySessionRepository
import app.session.ToggleableSessionRepository
import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient

// Wraps the mobile and acquisition API clients and supplies each call with a valid session.
class ConnectionClient(
    private val context: Context,
    private val tokenContainer: TokenContainer,
    private val sessionStore: InMemorySessionRepository =
        InMemorySessionRepository(InMemoryDataSource(), "ACQUISITION"),
    private val accountStore: InMemorySessionRepository =
        InMemorySessionRepository(InMemoryDataSource(), "ACCOUNT"),
    sessionStore2: InMemorySessionRepository = InMemorySessionRepository(
        InMemoryDataSource(),
        "FIRSTSTEP",
    ),
    private val sessionStore3: InMemorySessionRepository =
        InMemorySessionRepository(InMemoryDataSource(), "FULL"),
): ApiService, SessionListener {

    /**
     * The http.agent property can be null, so a fixed user agent string is used instead.
     */
    private val userAgent: String = System.getProperty("http.agent")
        ?: "Mozilla/5.0 (Linux; U; Android 5.0.2; en-us; Galaxy Nexus Build/ICL53F) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"

    private val mobileAPIHostname = "${exampleVar}/mobileAPI"
    private val acquisitionHostname = "ACQ/Acquisition.ashx/"

    /**
     * Suppresses the lint warning for reading ANDROID_ID, which is used as the device id.
     */
    @SuppressLint("HardwareIds")
    private val deviceDetails: DeviceDetails =
        DeviceDetails(
            deviceName = Build.MODEL,
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            ),
            systemVersion = Build.VERSION.RELEASE, // eg: 5.5.2
            systemName = "Android",
            hardware = Build.HARDWARE,
            osVersion = Build.VERSION.SDK_INT, // API Level
            appVersion = appVersion, // eg: 1.0.0
        )

    /**
     * Combines the "User" store with the first-step and full-session stores. Both API clients take
     * their applicant provider from it.
     */
    private val applicantProvider: ToggleableSessionRepository =
        ToggleableSessionRepository(
            InMemorySessionRepository(InMemoryDataSource(), "User"),
            sessionStore2,
            sessionStore3)

    private val acquisitionAuthenticator: Authenticator = object : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // Returning null tells OkHttp not to retry, so a 401 from the acquisition API reaches
            // the caller unchanged.
            return  null
        }
    }

    private var acquisitionApiClient = AcquisitionAPIClient(
        context,
        languageCode = languageCode,
        userAgent = userAgent,
        hostname = acquisitionHostname,
        appVersion = appVersion,
        acquisitionAPIKey = acquisitionAPIKey,
        sessionStore = sessionStore,
        applicantProvider = applicantProvider.applicantProvider,
        sessionListener = this,
        authenticator = acquisitionAuthenticator,
    )

    /**
     * It is a var with a test-visible getter so tests can reach or swap the client.
     */
    @get:VisibleForTesting
    var mobileApiClient = MobileAPIClient(
        context, languageCode = languageCode,
        userAgent = userAgent,
        hostname = mobileAPIHostname,
        appVersion = appVersion,
        apiKey = acquisitionAPIKey,
        sessionStore = sessionStore,
        applicantProvider = applicantProvider.applicantProvider,
        sessionListener = this,
        loggingLevel = if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    )

    /**
     * These mobile API calls need a second-step session. Without one they return the no-session
     * response and make no request.
     */
    override suspend fun updateEmail(email: String): APIResponse {
        val sessionCopy = getAndRefreshSecondStepSession()
        return if (sessionCopy != null) {
            val apiRequest = UpdateEmailRequest(
                email = email,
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
        return if (sessionCopy == null) {
            noSessionResponse()
        } else {
            val result = mobileApiClient.bindDevice(sessionCopy, bindInfo)

            // The data is cast to BindDeviceResponseData only on success. Its unique id is stored
            // in the "FULL" store so later sessions can use it.
            if (result.isSuccessful()) {
                val response = (result.data as BindDeviceResponseData)
                val uniqueId = response.uniqueId
                sessionStore3.putUniqueId(uniqueId)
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
        // Tries to refresh an existing acquisition session first, then to start a new one. Only
        // when both yield null does it return the no-session response without a network call.
        val session = getAndRefreshAcquisitionSession() ?: initiateAcquisitionSession() ?: return noSessionResponse()
        return acquisitionApiClient.getDocument(
            creds = session.authorizationHeader(),
            state = getSavedState(),
            op = op,
            oc = oc,
        )
    }

    /**
     * This is not a suspend function, so the token refresh runs on the calling thread.
     */
    override fun refreshSession(session: Session): APIResponse {
        val apiResponse = mobileApiClient.refreshToken(session)
        return apiResponse
    }

    /**
     * The session is read before clearSessions() so logout can still send it. After the clear, no
     * session would be left to send. The server logout is skipped when there was no session.
     */
    override suspend fun switchUser(username: String) {
        // 1: clean up
        val sessionCopy = getAndRefreshSecondStepSession()
        clearSessions()

        // 2: call the remote api with whatever sessions we currently have.
        sessionCopy?.let { session ->
            mobileApiClient.logout(session, username)
        }
    }

    /**
     * A first-step session is enough here, unlike the other mobile calls.
     */
    override suspend fun getPasscodeDigits(): APIResponse {
        val sessionCopy = getAndRefreshFirstStepSession()
        return if (sessionCopy != null) {
            mobileApiClient.getPasscodeDigits(sessionCopy)
        } else {
            noSessionResponse()
        }
    }

    companion object {
        private const val exampleVar = "https://api.bank.example"
        private const val appVersion = BuildConfig.VERSION_NAME
        private const val acquisitionAPIKey = "YOUR_ACQUISITION_API_KEY"
        private const val languageCode = "EN"
    }

}
