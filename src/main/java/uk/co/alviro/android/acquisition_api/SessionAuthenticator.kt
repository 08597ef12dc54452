/*
 * Acts as an OkHttp Authenticator: when a request fails with 401 or 403, it refreshes the stored
 * session once and replays the request with the new bearer token. authenticate decides which
 * responses qualify, and refreshRequest does the refresh under a lock, reading and writing the
 * shared SessionRepository. Returning null at any point makes OkHttp hand the failing response
 * back to the caller.
 */
package uk.co.alviro.android.acquisition_api

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.session.SessionRepository
import uk.co.alviro.android.SessionApi
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.dataclasses.Session

class SessionAuthenticator(private val sessionRepository: SessionRepository, private val deviceDetails: DeviceDetails, private val refreshClient: SessionApi) : Authenticator {

    /**
     * Synchronized so that concurrent 401s wait here; once the first thread stores a new session,
     * the others take the early replay path instead of refreshing again.
     */
    @Synchronized
    private fun refreshRequest(response: Response): Request? {
        val previousSession = sessionRepository.getSession() ?: return null

        // Another thread may already have refreshed the session; replay with the stored token.
        val usedAuthorization = response.request.header("Authorization")
        if (usedAuthorization != null && usedAuthorization != "Bearer ${previousSession.accessToken}") {
            return response.request.newBuilder().header("Authorization", "Bearer ${previousSession.accessToken}").build()
        }

        try {

            val refreshResponse = refreshClient.fetchSessionData(deviceDetails.deviceId, deviceDetails.deviceModel, previousSession)

            if (!refreshResponse.isSuccessful) return null

            val accessToken = refreshResponse.headerForName("X-Auth-Token") ?: return null

            val refreshToken = refreshResponse.headerForName("X-Refresh-Token") ?: return null

            // A non-numeric expiry header throws here, and the catch below turns that into null
            // like every other refresh failure.
            val expiresIn = refreshResponse.headerForName("X-Auth-Token-Expires-In")?.toInt() ?: return null

            val session = Session(
                    accessToken,
                    "Bearer",
                    expiresIn,
                    refreshToken).apply {
                updateExpiryDate()
            }

            sessionRepository.putSession(session)

        } catch (e: Exception) {
            return null
        }

        val bearerToken = sessionRepository.getSession()?.accessToken ?: return null
        return response.request.newBuilder().header("Authorization", "Bearer $bearerToken").build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null || (response.code != 401 && response.code != 403)) {
            // We give up after one retry.
            return null
        }

        return refreshRequest(response)
    }
}
