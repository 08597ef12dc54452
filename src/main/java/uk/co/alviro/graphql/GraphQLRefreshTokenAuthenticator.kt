/*
 * OkHttp calls this authenticator when a request is challenged. It reads the bearer token from the
 * failed request and retries only when that token is expired within a 30 margin. Before retrying
 * it refreshes the session, blocking the calling OkHttp thread with runBlocking.
 */
package uk.co.alviro.graphql

import app.auth.JwtToken
import app.auth.SessionListener
import app.auth.TokenContainer
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class GraphQLRefreshTokenAuthenticator(
    private val tokenContainer: TokenContainer,
    private val refreshHandler: SessionListener,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? = 
        runBlocking {
            // Without an Authorization header it returns null, so OkHttp does not retry.
            val accessToken = response.request.header("Authorization")
                ?: return@runBlocking null

            val accessTokenIntercepted = accessToken.replace("Bearer ", "")
            val jwt = JwtToken(accessTokenIntercepted)
            if (!jwt.isExpired(30)) {
                return@runBlocking null
            }

            refreshHandler.refresh()

            // The retry uses whatever token the container holds once refresh returns.
            val accessTokenUpdated = tokenContainer.jwt.getToken()

            response.request.newBuilder()
                .header("Authorization", "Bearer $accessTokenUpdated")
                .build()
        }
}
