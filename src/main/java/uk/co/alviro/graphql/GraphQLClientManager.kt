/*
 * Holds the current GraphQL client and builds a new one whenever a different server URL string is
 * set. Each client gets its own OkHttp client with an authorisation interceptor and a
 * refresh-token authenticator, and both share one token container and session listener. The client
 * reference is replaced, not changed, so callers should read getClient after setConfiguration.
 */
package uk.co.alviro.graphql

import app.auth.SessionListener
import app.auth.TokenContainer
import okhttp3.OkHttpClient

class GraphQLClientManager(
    defaultGraphQLConfiguration: String,
    private val tokenContainer: TokenContainer,
    private val refreshHandler: SessionListener
) : GraphQLClientProvider {
    private var configuration = defaultGraphQLConfiguration

    var client = GraphQLClient(
        configuration = buildConfiguration(defaultGraphQLConfiguration)
    )

    private fun buildConfiguration(serverUrl: String) = GraphQLConfiguration(
        serverUrl = serverUrl,
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                GraphQLAuthorisationInterceptor(tokenContainer, refreshHandler)
            )
            .authenticator(
                GraphQLRefreshTokenAuthenticator(tokenContainer, refreshHandler)
            )
            .build()
    )

    override fun setConfiguration(graphQLConfiguration: String) {
        // Setting the same URL again does nothing, so the existing client and its OkHttp instance
        // stay in use.
        if (graphQLConfiguration != configuration) {
            configuration = graphQLConfiguration
            client = GraphQLClient(
                configuration = buildConfiguration(graphQLConfiguration)
            )
        }
    }

    override val getClient: GraphQLClient
        get() = client
}
