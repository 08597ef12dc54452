package uk.co.alviro.graphql

/**
 * Hands out the GraphQL client for the configured server URL.
 */
interface GraphQLClientProvider {
    fun setConfiguration(graphQLConfiguration: String)

    val getClient: GraphQLClient
}
