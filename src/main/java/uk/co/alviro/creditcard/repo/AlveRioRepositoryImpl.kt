/*
 * Exposes credit-view registration, consent, summary and link operations, each routed through the
 * inherited runAsync helper with three lambdas: a local value supplier, the ApiService call, and a
 * mapper from the response. getCreditSummary and getUserRegistration may offer a value from
 * ApplicantLocalStore and save each freshly mapped result back to it. The other calls offer null.
 * Session state lives in the same store through its first-launch flag.
 */
package uk.co.alviro.creditcard.repo

import account.AlveRioSummary
import account.AlveRioUserConsent
import analytics.Analytics
import app.resources2.Dispatchers
import app.account.ApiErrorMapper
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioRegisterUserResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioResponseURL
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import java.net.URL

class AlveRioRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers),
    AlveRioRepository {

    override suspend fun registerUser(): Boolean {
        return runAsync(
            { null },
            { connectionClient.alveRioRegisterUser() },
            { response ->
                val registerUserResponse = response.data as AlveRioRegisterUserResponse
                // The cast throws if the response data is null or not a
                // AlveRioRegisterUserResponse.
                registerUserResponse.success
            }
        )
    }

    override suspend fun getCreditViewUrl(page: AlveRioPage): URL {
        return runAsync(
            { null },
            { connectionClient.alveRioGetCreditViewUrl(page) },
            { response ->
                val responseUrl = response.data as AlveRioResponseURL
                // java.net.URL's constructor throws MalformedURLException when responseUrl has no
                // known protocol or cannot be parsed.
                URL(responseUrl.responseUrl)
            }
        )
    }

    /**
     * With forceUpdate false the first lambda offers database.getLoginState(), and with true it
     * offers null. A summary mapped from the response is stored with saveLoginState before it is
     * returned.
     */
    override suspend fun getCreditSummary(forceUpdate: Boolean): AlveRioSummary {
        return runAsync(
            { if (forceUpdate) null else database.getLoginState() },
            { connectionClient.alveRioGetCreditSummary() },
            { response ->
                modelMapper.mapAlveRioSummary(response).also { summary ->
                    database.saveLoginState(summary)
                }
            }
        )
    }

    override suspend fun unregisterUser(): Boolean {
        return runAsync(
            { null },
            { connectionClient.alveRioUnregisterUser() },
            { response ->
                val registerUserResponse = response.data as AlveRioRegisterUserResponse
                // Unregistering reads the same AlveRioRegisterUserResponse type as registerUser,
                // so the result is that response's success flag.
                registerUserResponse.success
            }
        )
    }

    // True once the first promotion has been shown, which clearSession records.
    override fun hasSession(): Boolean = !database.isFirstLaunch()

    /**
     * resetState runs before setFirstLaunch(false), and hasSession returns true only while
     * isFirstLaunch() is false.
     */
    override fun clearSession() {
        database.resetState()
        database.setFirstLaunch(false)
    }

    /**
     * Follows the same pattern as getCreditSummary, using getProfile as the local value and
     * saveProfileInfo to store the mapped consent.
     */
    override suspend fun getUserRegistration(forceUpdate: Boolean): AlveRioUserConsent {
        return runAsync(
            { if (forceUpdate) null else database.getProfile() },
            { connectionClient.alveRioGetUserRegistration() },
            { response ->
                modelMapper.mapAlveRioConsent(response).also { consent ->
                    database.saveProfileInfo(consent)
                }
            }
        )
    }

    /**
     * The mapper ignores the response and returns true, so the result never reflects the response
     * body. The consent value only travels in the request.
     */
    override suspend fun updateUserRegistration(consent: Boolean): Boolean {
        return runAsync(
            { null },
            { connectionClient.alveRioUpdateUserRegistration(consent) },
            { true }
        )
    }
}
