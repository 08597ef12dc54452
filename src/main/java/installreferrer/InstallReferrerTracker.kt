/*
 * Fetches the install referrer through InstallReferrerClient and stores it as secondaryId in the
 * applicant store, but only while the applicant is not registered. connectIfNeeded starts the
 * connection with this object as its listener. The client then reports setup: OK leads to a fetch,
 * which disconnects in finally, while FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE disconnect at
 * once. Errors from connecting or fetching are reported, not rethrown.
 */
package installreferrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import app.logging.MultiLogger
import reporting.ErrorReporting
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

class InstallReferrerTracker(private val database: ApplicantLocalStore,
                             private val errorReporting: ErrorReporting,
                             private val referrerClient: InstallReferrerClient) : InstallReferrerStateListener {

    private fun connect() {
        try {
            // This object receives the setup callbacks, so any work after connecting happens in
            // onInstallReferrerSetupFinished.
            referrerClient.startConnection(this)
        } catch (e: Exception) {
            errorReporting.report(e)
        }
    }

    private fun disconnect() {
        MultiLogger.e("InstallReferrer: Ending connection")
        referrerClient.endConnection()
    }

    private fun fetchInstallReferrer() {
        try {
            // Reading the referrer can throw; the error is reported, nothing is saved, and the
            // finally block still ends the connection.
            val response = referrerClient.installReferrer
            val referralUrl = response.installReferrer

            MultiLogger.e("InstallReferrer: Saving referralUrl: $referralUrl")
            database.secondaryId = referralUrl
        } catch (e: Exception) {
            errorReporting.report(e)
        } finally {
            disconnect()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Only logged; no reconnect is attempted here.
        MultiLogger.e("onInstallReferrerServiceDisconnected()")
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                MultiLogger.e("InstallReferrerResponse.OK")
                fetchInstallReferrer()
            }
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                MultiLogger.e("InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                disconnect()
            }
            InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                MultiLogger.e("InstallReferrerResponse.SERVICE_UNAVAILABLE")
                disconnect()
            }
        }
    }

    fun connectIfNeeded() {
        // Registered applicants skip the lookup entirely.
        if (!database.isRegistered()) {
            connect()
        }
    }
}
