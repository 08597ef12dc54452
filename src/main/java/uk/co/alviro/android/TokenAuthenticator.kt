/*
 * Acts as an OkHttp authenticator that refreshes the bearer token when a response signals an
 * unauthorised or invalid token, then retries the request. It matches the sent token against the
 * second-step session and then the first-step one, and refreshes the match through the refresh
 * API. It stores the result, with second-step sessions also going to the key store, and rebuilds
 * the request. A map of each repository's previous token lets requests that raced a refresh retry
 * with the current token, and the refresh path is synchronized so concurrent failures see each
 * other's results.
 */
package uk.co.alviro.android

import app.session.SessionRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import uk.co.alviro.android.dataclasses.Session

class TokenAuthenticator(private val firstStepSessionRepository: SessionRepository,
                         private val secondStepSessionRepository: SessionRepository,
                         private val keyStoreSessionRepository: SessionRepository,
                         private val refreshClient: SessionApi): Authenticator {
    private val authHeaderName = "Authorization"
    private val bearerPrefix = "Bearer "
    // Access token each repository held before its last refresh, so a request sent with it can be
    // retried with the current token instead of refreshing again.
    private val replacedTokens = mutableMapOf<SessionRepository, String?>()

    /**
     * Checks only the first 500 bytes of the body, and peekBody leaves the body readable for later
     * use.
     */
    private fun isUnauthorisedResponse(response: Response): Boolean =
        response.peekBody(500).string().contains("UnauthorisedException", true)

    private fun hasInvalidTokenChallenge(response: Response): Boolean =
        response.header("www-authenticate", null)?.contains("invalid_token", true) == true

    @Synchronized
    private fun retryWithRefreshedToken(response: Response): Request? {
        val requestSessionToken = response.request.header(authHeaderName)?.removePrefix(bearerPrefix)
            ?: return null
        // Second-step is checked first, so it wins if both sessions hold the same token.
        val secondStepSession = secondStepSessionRepository.getSession()
        val firstStepSession = firstStepSessionRepository.getSession()
        val session: Session?
        val repository: SessionRepository?

        if (secondStepSession?.accessToken == requestSessionToken) {
            session = secondStepSession
            repository = secondStepSessionRepository
        } else if (firstStepSession?.accessToken == requestSessionToken) {
            session = firstStepSession
            repository = firstStepSessionRepository
        } else {
            session = null
            repository = null
        }
        if (session == null) {
            // The session this token came from may already have been refreshed by another request.
            val refreshedRepository = replacedTokens.entries
                .firstOrNull { it.value == requestSessionToken }?.key ?: return null
            val currentToken = refreshedRepository.getSession()?.accessToken ?: return null
            return response.request.newBuilder()
                .header(authHeaderName, bearerPrefix + currentToken)
                .build()
        }

        // A refreshed second-step session is also persisted to the key store.
        val secondStepSessionStore = if (repository == secondStepSessionRepository) {
            keyStoreSessionRepository
        } else {
            null
        }

        try {
            val refreshSessionResponse = refreshClient.refreshSession(session)
            val newSession = refreshSessionResponse.data as? Session
            // A failed or non-Session response stores nothing, so the retry below carries the
            // token the repository still holds.
            if (refreshSessionResponse.isSuccessful && newSession != null) {
                newSession.updateExpiryDate()
                // The old token is recorded so a later request carrying it is mapped back to this
                // repository.
                repository?.let { replacedTokens[it] = session.accessToken }
                secondStepSessionStore?.putSession(newSession)
                repository?.putSession(newSession)
            }
        } catch (ex: Exception) {
            // Any exception during the refresh abandons the retry, and the unauthorised response
            // is delivered as is.
            return null
        }
        val refreshedToken = repository?.getSession()?.accessToken ?: return null
        return response.request.newBuilder()
            .header(authHeaderName, bearerPrefix + refreshedToken)
            .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only the first failure of a call is handled; a response produced by an earlier retry has
        // priorResponse set and is given up on.
        if (response.priorResponse != null) {
            return null
        }

        if (isUnauthorisedResponse(response) || hasInvalidTokenChallenge(response)) {
            return retryWithRefreshedToken(response)
        }

        return null
    }
}
