package uk.co.alviro.graphql

import app.auth.SessionListener
import app.auth.TokenContainer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the current access token with every GraphQL request; a rejected token is refreshed by
 * [GraphQLRefreshTokenAuthenticator] through the same refresh handler.
 */
class GraphQLAuthorisationInterceptor(
    private val tokenContainer: TokenContainer,
    private val refreshHandler: SessionListener,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Bearer ${tokenContainer.jwt.getToken()}")
                .build()
        )
}
